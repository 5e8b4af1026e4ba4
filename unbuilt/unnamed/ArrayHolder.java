/*
 * Wraps a fixed array of Node values and returns that same array reference to ArrayOwner callers.
 */
package unnamed;

public final class ArrayHolder implements ArrayOwner {
	public final Node[] items;

	public ArrayHolder(Node[] items) {
		this.items = items;
	}

	public final Node[] getItems() {
		return this.items;
	}
}
