/*
 * Holds a key, a Store created for this entry, and a mutable disposable flag. Equality and hashing
 * cover all three.
 */
package unnamed;

public final class CacheEntry {
    public final Object key;
    public final Store store;
    public boolean isDisposable;

    public CacheEntry(Object key) {
        Store store = new Store((byte) 0);
        this.key = key;
        this.store = store;
        this.isDisposable = false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) other;
        if (!this.key.equals(cacheEntry.key)) {
            return false;
        }
        // Stores compare by reference, and each constructor call makes a new Store, so an entry
        // equals only itself.
        if (this.store != cacheEntry.store) {
            return false;
        }
        if (this.isDisposable == cacheEntry.isDisposable) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Expands to key hash times 29791, plus store hash times 961, plus the flag's hash,
        // because (store + key*31)*961 + flag.
        return Boolean.hashCode(this.isDisposable) + ((this.store.hashCode() + (this.key.hashCode() * 31)) * 961);
    }

    public final String toString() {
        return "Entry(key=" + this.key + ", store=" + this.store + ", refCount=0, isDisposable=" + this.isDisposable + ")";
    }
}
