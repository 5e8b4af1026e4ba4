/*
 * Walks an IndexedSet's slots by position, skipping negative slots, and detects outside changes by
 * comparing the set's modCount with a snapshot taken at construction and after each remove.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class IndexedIterator {
    public Object source;
    public int index = 0;
    public int lastReturned;
    public int expectedModCount;

    public IndexedIterator(IndexedSet source) {
        this.source = source;
        this.lastReturned = -1;
        this.expectedModCount = source.modCount;
        this.skipInvalidIndices();
    }

    // Reads a short relative to lastReturned from a buffer source, or 0 past the bound.
    public final int readShort(int offset) {
        return offset < this.expectedModCount ? ((ByteBuffer)this.source).getShort(this.lastReturned + offset) : 0;
    }

    public final void checkForComodification() {
        if (((IndexedSet)this.source).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void skipInvalidIndices() {
        IndexedSet source;
        // For example, slots [-1, -1, 5] with index 0 stop at index 2; when no slot is left, index
        // stops at size, so hasNext turns false.
        while (this.index < (source = (IndexedSet)this.source).size && source.slots[this.index] < 0) {
            ++this.index;
        }
    }

    public final boolean hasNext() {
        return this.index < ((IndexedSet)this.source).size;
    }

    public final void remove() {
        checkForComodification();
        int lastReturned = this.lastReturned;
        // A value of -1 means there is nothing to remove, which blocks a second remove; resyncing
        // expectedModCount afterwards keeps this iterator's own removal from tripping the check.
        if (lastReturned != -1) {
            IndexedSet source = (IndexedSet)this.source;
            source.removeAt(lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = source.modCount;
        } else {
            ErrorUtils.fail("Call next() before removing element from the iterator.");
        }
    }

    public IndexedIterator() {
        // The shared DefaultProvider is created only once, by the first no-argument construction.
        if (DefaultProvider.instance == null) {
            DefaultProvider.instance = new DefaultProvider((byte) 22);
        }
    }
}
