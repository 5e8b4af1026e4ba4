/*
 * A Measure whose count is read live from a snapshot state holding a parsed value, not from the
 * count given to the super constructor. Its saver pairs save kind 19 with restore kind 22.
 */
package unnamed;

public final class TrackedMeasure extends Measure {
    public final SnapshotState spec;
    public static final ObjectHolder SAVER = StateUtils.saver(new SaveFunction((byte) 19), new RestoreFunction((byte) 22));

    public TrackedMeasure(int count, float totalYears, ParsedValue playStyle) {
        super(count, totalYears);
        this.spec = StateUtils.mutableStateOf(playStyle);
    }

    @Override
    public final int getCount() {
        // Unwraps the stored parsed value on each call, so the count follows later writes to the
        // state.
        return ((Number) ((ParsedValue) this.spec.getValue()).get()).intValue();
    }
}
