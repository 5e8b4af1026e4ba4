/*
 * Orders KeyedItem objects by where each item's key sits in a KeyIndexMap: ascending for order 0
 * and 1, and descending for order 2 or any other value.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {

    public final KeyIndexMap keySelector;
    public final byte order;

    public KeyComparator(final KeyIndexMap keySelector, final byte order) {
        this.order = order;
        this.keySelector = keySelector;
    }

    /**
     * Both arguments must be KeyedItem instances, or the casts throw ClassCastException. Example:
     * with keys at indexes 3 and 5, orders 0 and 1 return a negative value and put the first item
     * earlier, while order 2 returns a positive value.
     */
    @Override
    public final int compare(final Object t, final Object t2) {
        switch (this.order) {
            case 0:
                final var first = this.keySelector.indexOf(((KeyedItem) t).getKey());
                final Integer second = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                return ((Comparable) first).compareTo(second);
            case 1:
                final Integer firstIndex = this.keySelector.indexOf(((KeyedItem) t).getKey());
                final Integer secondIndex = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                return firstIndex.compareTo(secondIndex);
            case 2:
                // Descending order comes from reading t2 before t rather than from negating the
                // result.
                final var firstKeyIndex = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                final var secondKeyIndex = this.keySelector.indexOf(((KeyedItem) t).getKey());
                return ((Comparable) firstKeyIndex).compareTo(secondKeyIndex);
            default:
                final var left = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                final var right = this.keySelector.indexOf(((KeyedItem) t).getKey());
                return ((Comparable) left).compareTo(right);
        }
    }
}
