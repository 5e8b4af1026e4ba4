/*
 * One Block class serves two actions on a ListScrollState, chosen by variant. Variant 0 consumes a
 * scroll delta, moves the list position within its bounds and returns the amount consumed. Any
 * other variant runs a PrefetchScope against the state's prefetch target with snapshot read
 * observation switched off.
 */
package unnamed;

public final class SliderDragAction implements Block {
    public final byte variant;
    public final ListScrollState state;

    public SliderDragAction(ListScrollState listScrollState, byte variant) {
        this.variant = variant;
        this.state = listScrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutSnapshot pending;
        Unit unit = Unit.INSTANCE;
        ListScrollState listScrollState = this.state;
        switch (this.variant) {
            case 0:
                // Applies a scroll delta, clamped to the allowed position range.
                Float number = (Float) obj;
                float floatValue = number.floatValue();
                long position = ScrollPositions.currentPosition(listScrollState);
                // The remainder carried from earlier calls is added first, and the new remainder
                // is stored before the small-delta check, so even ignored deltas keep
                // accumulating. For example, a delta of 2.7 with a remainder of 0.4 totals 3.1,
                // and if that rounds to 3 the remainder becomes about 0.1.
                float total = floatValue + listScrollState.scrollRemainder;
                long rounded = MathUtils.roundToLong(total);
                listScrollState.scrollRemainder = total - rounded;
                // Deltas under 1e-4 in magnitude are returned as they are, without moving
                // anything.
                if (Math.abs(floatValue) < 1.0E-4f) {
                    return number;
                }
                long target = position + rounded;
                // With position 10, max 12 and rounded 5, the target is 15, the clamped value is
                // 12 and moved is 2, so the call returns 2.0 instead of the original delta.
                long clamped = RangeUtils.coerceIn(target, listScrollState.minPosition, listScrollState.maxPosition);
                boolean wasClamped = target != clamped;
                long moved = clamped - position;
                listScrollState.lastScrolled = (float) moved;
                // The direction flags change only on a real move: forward becomes true for a
                // positive move and backward for a negative one.
                if (Math.abs(moved) != 0) {
                    listScrollState.canScrollForward.setValue(Boolean.valueOf(((float) moved) > 0.0f));
                    listScrollState.canScrollBackward.setValue(Boolean.valueOf(((float) moved) < 0.0f));
                }
                int i = (int) moved;
                LayoutSnapshot shifted = ((LayoutSnapshot) listScrollState.layoutState.getValue()).shiftedBy(-i);
                // When a pending layout exists it must shift too; if it cannot, the shifted
                // current layout is dropped and the fallback path runs.
                if (shifted != null && (pending = listScrollState.pendingLayout) != null) {
                    LayoutSnapshot pendingShifted = pending.shiftedBy(-i);
                    if (pendingShifted != null) {
                        listScrollState.pendingLayout = pendingShifted;
                    } else {
                        shifted = null;
                    }
                }
                if (shifted != null) {
                    listScrollState.applyLayout(shifted, listScrollState.measureContext, true);
                    listScrollState.layoutInvalidation.setValue(unit);
                } else {
                    // In the fallback, the offset tracker's float moves by the moved amount
                    // divided by the item count, or by 0 when there are no items, and a remeasure
                    // is forced if a handle is set.
                    ValueTracker valueTracker = listScrollState.offsetTracker;
                    ListScrollState host = valueTracker.host;
                    FloatStateHolder floatStateHolder = valueTracker.floatAnim;
                    float fraction = host.itemCount() != 0 ? ((float) i) / host.itemCount() : 0.0f;
                    floatStateHolder.setFloatValue(floatStateHolder.getFloatValue() + fraction);
                    RemeasureHandle remeasureHandle = (RemeasureHandle) listScrollState.remeasurement.getValue();
                    if (remeasureHandle != null) {
                        remeasureHandle.forceRemeasure();
                    }
                }
                if (wasClamped) {
                    return Float.valueOf((float) moved);
                }
                return number;
            default:
                PrefetchScope prefetchScope = (PrefetchScope) obj;
                Block readObserver = null;
                StateSnapshot current = SnapshotScope.currentSnapshot();
                if (current != null) {
                    readObserver = current.getReadObserver();
                }
                StateSnapshot previous = SnapshotScope.makeCurrentNonObservable(current);
                try {
                    prefetchScope.apply(listScrollState.prefetchTarget);
                } finally {
                    // The saved read observer is restored in finally, so an exception from apply
                    // still leaves the previous snapshot current.
                    SnapshotScope.restoreNonObservable(current, previous, readObserver);
                }
                return unit;
        }
    }
}
