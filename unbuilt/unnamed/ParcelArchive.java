/*
 * Reads and writes numbered fields inside a region of a Parcel, each stored as an int size, an int
 * field id, then its payload. Writing places a header and back-fills the size of the header before
 * it. Reading walks headers forward from currentPosition with hasField, which leaves the parcel
 * positioned at the payload of a matching field. createNested then opens a child archive from that
 * position, sharing the three caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelArchive extends FieldArchive {

    public final String indent;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int currentPosition;

    public final SparseIntArray offsets = new SparseIntArray();
    public int currentKey = -1;
    public int nextFieldId = -1;

    public ParcelArchive(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(),
             new CacheMap());
    }

    public ParcelArchive(final Parcel parcel, final int startPosition, final int endPosition,
                         final String indent, final CacheMap readCache,
                         final CacheMap writeCache, final CacheMap preserializedObjects) {
        super(readCache, writeCache, preserializedObjects);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelArchive createNested() {
        final var parcel = this.parcel;
        final var startPosition = parcel.dataPosition();
        // If no header has been read yet the child inherits the parent's end; otherwise it ends
        // where the last read field ends.
        final var endPosition = this.currentPosition == this.startPosition ? this.endPosition : this.currentPosition;
        return
                new ParcelArchive(parcel, startPosition, endPosition,
                        StringHelpers.concat(new StringBuilder(), this.indent, "  "),
                        this.readCache, this.writeCache, this.preserializedObjects);
    }

    @Override
    public final boolean hasField(final int fieldId) {
        for (; ; ) {
            // reached the end of this region
            if (this.currentPosition >= this.endPosition) {
                return this.nextFieldId == fieldId;
            }
            if (this.nextFieldId == fieldId) {
                return true;
            }
            // fields are stored in the order of their string form
            if (String.valueOf(this.nextFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                // With nextFieldId 2 and fieldId 12, "2" sorts after "12", so the scan stops with
                // false.
                return false;
            }
            final var parcel = this.parcel;
            parcel.setDataPosition(this.currentPosition);
            final var fieldSize = parcel.readInt();
            this.nextFieldId = parcel.readInt();
            // currentPosition jumps to the next header while the parcel stays just past this
            // header, where the payload begins.
            this.currentPosition += fieldSize;
        }
    }

    @Override
    public final void writeFieldHeader(final int fieldId) {
        final var parcel = this.parcel;
        // The previous field's size is filled in only now: a header at offset 100 followed by data
        // up to 140 gets 40, which counts its own eight header bytes.
        if (this.currentKey >= 0) {
            final var offset = this.offsets.get(this.currentKey);
            final var position = parcel.dataPosition();
            parcel.setDataPosition(offset);
            parcel.writeInt(position - offset);
            parcel.setDataPosition(position);
        }
        this.currentKey = fieldId;
        this.offsets.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }


}
