/*
 * A collection view over a MapStorage whose kind picks what it shows: kind 0 acts as the map's
 * entry set and any other kind as its key set. Size, emptiness and clear go straight to the map,
 * and adding always throws UnsupportedOperationException. Removing methods call map.ensureMutable
 * before they change the map, so the view can read and remove but never insert.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapCollectionView extends CollectionBase {
    public final byte kind;

    public final MapStorage map;

    public MapCollectionView(MapStorage map, byte kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    /**
     * Both kinds report map.length.
     */
    @Override
    public final int getSize() {
        return switch (kind) {
            case 0 -> map.length;
            default -> map.length;
        };
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0 -> {
                // Kind 0 casts first, so an element that is not an entry throws ClassCastException
                // rather than UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();
            }
            default -> throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (kind) {
            case 0 -> {
                // A null collection throws NullPointerException before the unsupported-operation
                // error.
                Objects.requireNonNull(elements);
                throw new UnsupportedOperationException();
            }
            default -> {
                Objects.requireNonNull(elements);
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0 -> map.clear();
            default -> map.clear();
        }
    }

    @Override
    public final boolean contains(Object element) {
        return switch (kind) {
            case 0 -> {
                // An entry matches only when its key is present and the stored value at that index
                // is equivalent to the entry's value: a map holding a→1 contains (a,1) but not
                // (a,2), and anything that is not an entry gives false.
                if (element instanceof Map.Entry entry) {
                    Object key = entry.getKey();
                    int index = map.indexOf(key);
                    if (index >= 0) {
                        Object value = map.valuesArray[index];
                        yield CoroutineUtils.equivalent(value, entry.getValue());
                    }
                }
                yield false;
            }
            // In the key view, membership is only key presence.
            default -> map.containsKey(element);
        };
    }

    @Override
    public final boolean containsAll(Collection elements) {
        return switch (kind) {
            case 0 -> {
                Objects.requireNonNull(elements);
                // The entry view checks all entries through the map, while the key view falls back
                // to CollectionBase.containsAll.
                yield map.containsAllEntries(elements);
            }
            default -> super.containsAll(elements);
        };
    }

    @Override
    public final boolean isEmpty() {
        return switch (kind) {
            case 0 -> map.isEmpty();
            default -> map.isEmpty();
        };
    }

    @Override
    public final Iterator iterator() {
        return switch (kind) {
            case 0 -> new EntryIterator(map, (byte) 0);
            default -> new KeyIterator(map);
        };
    }

    @Override
    public final boolean remove(Object element) {
        return switch (kind) {
            case 0 -> {
                if (element instanceof Map.Entry entry) {
                    // ensureMutable runs before the lookup, even when nothing ends up removed.
                    map.ensureMutable();
                    Object key = entry.getKey();
                    int index = map.indexOf(key);
                    if (index >= 0) {
                        Object value = map.valuesArray[index];
                        // Both key and value must match, so removing (a,2) from a→1 returns false
                        // and leaves the map unchanged.
                        if (CoroutineUtils.equivalent(value, entry.getValue())) {
                            map.removeAt(index);
                            yield true;
                        }
                    }
                }
                yield false;
            }
            default -> {
                // The key view removes by key whatever its value; a missing key returns false.
                map.ensureMutable();
                int index = map.indexOf(element);
                if (index < 0) {
                    yield false;
                } else {
                    map.removeAt(index);
                    yield true;
                }
            }
        };
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0 -> {
                Objects.requireNonNull(elements);
                // Both kinds check mutability first and then hand the bulk removal to
                // CollectionBase.
                map.ensureMutable();
                return super.removeAll(elements);
            }
            default -> {
                Objects.requireNonNull(elements);
                map.ensureMutable();
                return super.removeAll(elements);
            }
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0 -> {
                Objects.requireNonNull(elements);
                map.ensureMutable();
                return super.retainAll(elements);
            }
            default -> {
                Objects.requireNonNull(elements);
                map.ensureMutable();
                return super.retainAll(elements);
            }
        }
    }
}
