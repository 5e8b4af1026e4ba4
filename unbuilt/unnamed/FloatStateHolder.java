/*
 * Mutable float state kept as a chain of FloatRecord entries managed by Snapshots. Reads resolve
 * the record visible to the current snapshot, and writes obtain a writable record under
 * Snapshots.lock and then report the write. Merging accepts only identical values. The same value
 * is exposed boxed through getValue and setValue, and it is written as a single float when
 * parceled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatStateHolder extends StateObjectBase implements Parcelable, MutableStateObject, PolicyState, PageQuery {

    public static final Parcelable.Creator<FloatStateHolder> CREATOR = new ParcelCreator((byte) 1);

    public FloatRecord next;

    public FloatStateHolder(float f) {
        StateSnapshot current = Snapshots.current();
        FloatRecord floatRecord = new FloatRecord(f, current.getId());
        // Outside the global snapshot, a second record holding the same value with snapshot id 1
        // is chained behind the first.
        if (!(current instanceof GlobalSnapshot)) {
            floatRecord.next = new FloatRecord(f, 1L);
        }
        this.next = floatRecord;
    }

    @Override
    public final PolicyHolder getPolicy() {
        return PolicyHolder.STRUCTURAL;
    }

    @Override
    public final SnapshotRecord getFirstRecord() {
        return this.next;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final float getFloatValue() {
        return ((FloatRecord) Snapshots.readable(this.next, this)).value;
    }

    @Override
    public final SnapshotRecord mergeRecords(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        FloatRecord currentRecord = (FloatRecord) current;
        FloatRecord appliedRecord = (FloatRecord) applied;
        // Float == never matches NaN, so a NaN in either record always makes this return null.
        if (currentRecord.value == appliedRecord.value) {
            return current;
        }
        return null;
    }

    @Override
    public final void prependRecord(SnapshotRecord value) {
        this.next = (FloatRecord) value;
    }

    public final void setFloatValue(float f) {
        FloatRecord latest = (FloatRecord) Snapshots.latest(this.next);
        // Writing the latest value again returns before the lock is taken and sends no
        // notification; NaN never compares equal, so setting NaN always writes.
        if (latest.value == f) {
            return;
        }
        FloatRecord first = this.next;
        StateSnapshot current;
        synchronized (Snapshots.lock) {
            current = Snapshots.current();
            FloatRecord writable = (FloatRecord) Snapshots.writableRecord(first, this, current, latest);
            writable.value = f;
        }
        // notifyWrite runs after the lock is released, using the snapshot that was read inside the
        // lock.
        Snapshots.notifyWrite(current, this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(getFloatValue());
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatRecord) Snapshots.latest(this.next)).value + ")@" + hashCode();
    }
}
