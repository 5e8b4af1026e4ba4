/*
 * Walks an ArrayStorage by index and returns the item at each position. Every step first checks
 * for concurrent modification, and an index at or past the storage length reports a missing
 * element.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator extends BaseArrayIterator implements Iterator, MappedMarker {
    @Override
    public final Object next() {
        checkForComodification();
        int current = this.index;
        ArrayStorage storage = (ArrayStorage) this.source;
        boolean indexInRange = current < storage.length;
        if (indexInRange) {
            this.index = current + 1;
            this.lastReturned = current;
            Object item = storage.items[current];
            // This runs after the item is read and lastReturned is set, so skipping entries cannot
            // change what this call returns.
            skipInvalidIndices();
            return item;
        }
        ErrorReporter.reportNoSuchElement();
        return null;
    }

    public ArrayIterator(ArrayStorage source) {
        super(source);
    }
}
