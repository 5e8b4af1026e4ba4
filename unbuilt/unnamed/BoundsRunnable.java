/*
 * Runnable that checks an index range given at construction, with the kind byte choosing whether
 * targetValues is read. When start is not below end, run returns without effect. When it is, every
 * branch ends in throw null, which raises a NullPointerException.
 */
package unnamed;

public final class BoundsRunnable implements Runnable {
    public final byte kind;
    public final int step;
    public final int start;
    public final int end;
    public final float[] sourceValues;
    public final float[] targetValues;
    public final BoundsTracker tracker;

    public BoundsRunnable(BoundsTracker tracker, int step, int start, int end, float[] sourceValues, float[] targetValues, byte kind) {
        this.kind = kind;
        this.step = step;
        this.start = start;
        this.end = end;
        this.sourceValues = sourceValues;
        this.targetValues = targetValues;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int start = this.start;
        int step = this.step;
        int end = this.end;
        if(kind != 0) {
            if(step > 0) {
                if(start < end) {
                    throw null;
                }
            } else if(start < end) {
                throw null;
            }
        } else {
            float[] values = this.targetValues;
            if(step > 0) {
                if(start < end) {
                    // Values are laid out in pairs, so the item at start is read at start << 1.
                    // For example, start 3 reads index 6.
                    float value = values[start << 1];
                    throw null;
                }
            } else if(start < end) {
                float value = values[start << 1];
                throw null;
            }
        }

    }
}
