/*
 * Holds an item, start and end offsets and a tag in final fields, with field-wise equality,
 * hashing and a readable toString. copy builds variants through the same validating constructor.
 */
package unnamed;

/**
 * A range from {@code start} to {@code end} that carries an item and a string tag.
 * A reversed range is reported through {@link RangeErrors}.
 */
public final class TaggedRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;
        
    public TaggedRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;

        if ( !(start <= end) ) {
            RangeErrors.illegalArgument("Reversed range is not supported");
        }
    }

    // bit 1 of the mask keeps the old item, bit 4 keeps the old end
    public static TaggedRange copy(TaggedRange range, RangeItem newItem, int newEnd, int mask) {
        // Start and tag always come from the source. Mask 5 keeps both item and end, while mask 0
        // takes newItem and newEnd. Since the result passes through the constructor, a newEnd
        // below start is reported as a reversed range.
        Object item = (mask & 1) != 0 ? range.item : newItem;
        int start = range.start;
        int end = (mask & 4) != 0 ? range.end : newEnd;
        String tag = range.tag;
        return new TaggedRange(item, start, end, tag);
    }
        
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (!(o instanceof TaggedRange)) {
            return false;
        }
        TaggedRange other = (TaggedRange)o;

        if (!CoreUtils.areEqual(this.item, other.item)) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        if (!CoreUtils.areEqual(this.tag, other.tag)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        // A null item contributes 0; start and end are folded in with mixHash, and the tag hash is
        // added last.
        int result = (item == null ? 0 : item.hashCode()) * 31;
        result = SharedHelpers.mixHash(this.start, result, 31);
        result = SharedHelpers.mixHash(this.end, result, 31);
        return this.tag.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    /**
     * This short form takes the item last and leaves the tag empty.
     */
    public TaggedRange(int start, int end, Object item) {
        this(item, start, end, "");
    }
}
