/*
 * A cache subclass whose constructor passes byte 0 to AbstractCache.
 */
package unnamed;

public final class DefaultStateBase extends AbstractCache {
    public DefaultStateBase(Object value) {
        super((byte) 0);
    }
}
