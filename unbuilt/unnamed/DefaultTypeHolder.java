/*
 * Holds a singleton instance and exposes DefaultType.INSTANCE as a shared default value.
 */
package unnamed;

public final class DefaultTypeHolder {
    public static final DefaultTypeHolder INSTANCE = new DefaultTypeHolder();
    public static final DefaultType DEFAULT_VALUE = DefaultType.INSTANCE;
}
