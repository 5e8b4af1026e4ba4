package unnamed;

import java.util.Comparator;

/**
 * Orders KeyedItems by the index keySelector gives their keys. Orders 0 and 1 sort ascending; 2
 * and any other value sort descending.
 */
public final class KeyComparator implements Comparator {

    public final KeyIndexMap keySelector;
    public final byte order;

    public KeyComparator(final KeyIndexMap keySelector, final byte order) {
        this.order = order;
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(final Object t, final Object t2) {
        switch (this.order) {
            case 0:
                final var result = this.keySelector.indexOf(((KeyedItem) t).getKey());
                final Integer value6 = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                // This case uses Comparable, while case 1 uses Integer directly. Both give
                // ascending order, so indices 2 and 5 compare negative.
                final int deletedItemIndex = ((Comparable) result).compareTo(value6);
                return deletedItemIndex;
            case 1:
                final Integer value3 = this.keySelector.indexOf(((KeyedItem) t).getKey());
                final Integer value4 = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                final int deletedItemIndex2 = value3.compareTo(value4);
                return deletedItemIndex2;
            case 2:
                // The arguments are swapped to get descending order. Indices 2 and 5 now compare
                // positive.
                final var c = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                final var c2 = this.keySelector.indexOf(((KeyedItem) t).getKey());
                final int deletedItemIndex3 = ((Comparable) c).compareTo(c2);
                return deletedItemIndex3;
            default:
                final var value = this.keySelector.indexOf(((KeyedItem) t2).getKey());
                final var value2 = this.keySelector.indexOf(((KeyedItem) t).getKey());
                final int deletedItemIndex4 = ((Comparable) value).compareTo(value2);
                return deletedItemIndex4;
        }
    }
}
