/*
 * A key pairing an inner key with an index; two keys are equal only when both parts match.
 */
package unnamed;

public final class CacheKey extends BaseKey {
    public final int index;
    public final BaseKey inner;

    public CacheKey(BaseKey baseKey, int i) {
        this.inner = baseKey;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            return cacheKey.inner.equals(this.inner) && cacheKey.index == this.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 adds 62 to the inner key's hash.
        return this.inner.hashCode() + (this.index * 31);
    }
}
