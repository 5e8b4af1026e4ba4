/*
 * Splits a list of number pairs into two parallel float lists, putting the first of each pair in
 * xs and the second in ys, in the given order.
 */
package unnamed;

public final class DoubleMapper {
    public final FloatListBuilder xs;
    public final FloatListBuilder ys;

    static {
        Float zero = Float.valueOf(0.0f);
        ValuePair[] stops = new ValuePair[2];
        stops[0] = new ValuePair(zero, zero);
        Float half = Float.valueOf(0.5f);
        stops[1] = new ValuePair(half, half);
        new DoubleMapper(stops);
    }

    public DoubleMapper(ValuePair... stops) {
        this.xs = new FloatListBuilder(stops.length);
        this.ys = new FloatListBuilder(stops.length);
        int length = stops.length;
        int i = 0;
        while (true) {
            FloatListBuilder xsList = this.xs;
            if (i < length) {
                // Both values of every pair must be Numbers, or the cast throws
                // ClassCastException.
                this.xs.add(((Number) stops[i].first).floatValue());
                this.ys.add(((Number) stops[i].second).floatValue());
                i++;
            } else {
                // Both lists are finished only after every stop is added, and an empty stops array
                // yields two empty finished lists.
                FlowCollectors.finishList(xsList);
                FlowCollectors.finishList(this.ys);
                return;
            }
        }
    }
}
