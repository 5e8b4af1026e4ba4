/*
 * Creates two shared IndexedLambda instances when the class loads, with indices 11 and 10.
 */
package unnamed;

public final class ChannelDefaults {
    public static final IndexedLambda PRIMARY;

    public static final IndexedLambda SECONDARY;

    static {
        PRIMARY = new IndexedLambda((byte) 11);
        SECONDARY = new IndexedLambda((byte) 10);
    }
}
