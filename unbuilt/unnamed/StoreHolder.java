/*
 * Owns a single Store created along with the holder and never replaced.
 */
package unnamed;

public final class StoreHolder {
    public final Store store = new Store();
}
