/*
 * Presents a LazyLayout's current state through the LayoutInfo interface. It reports the item
 * count, a capped last index, whether any items are laid out, an estimate of how many
 * average-sized items fit the viewport, and a start offset taken from the measurer's spacing.
 */
package unnamed;

import java.util.List;

public final class LazyLayoutInfoAdapter implements LayoutInfo {
    public final LazyLayout adapted;

    public LazyLayoutInfoAdapter(LazyLayout adapted) {
        this.adapted = adapted;
    }

    @Override
    public final int itemCount() {
        return this.adapted.getState().totalItems;
    }

    @Override
    public final int lastIndex() {
        // Caps the index of the item that Lists.peek returns from the laid-out items at itemCount
        // minus 1.
        return Math.min(itemCount() - 1, ((ItemInfo) Lists.peek(this.adapted.getState().items)).index);
    }

    @Override
    public final boolean hasItems() {
        return !this.adapted.getState().items.isEmpty();
    }

    @Override
    public final int averageItemSize() {
        if (this.adapted.getState().items.isEmpty()) {
            return 0;
        }
        LayoutState state = this.adapted.getState();
        // The packed size holds two 32-bit halves. Vertical layouts use the low half and all other
        // orientations use the high half.
        int viewportSize = (int) (state.orientation == Orientation.Vertical ? state.packedSize() & 0xffffffffL : state.packedSize() >> 32);
        LayoutState state2 = this.adapted.getState();
        List list = state2.items;
        int average = 0;
        if (!list.isEmpty()) {
            int size = list.size();
            int total = 0;
            for (int index = 0; index < size; index++) {
                total += ((ItemInfo) list.get(index)).mainSize;
            }
            // The average is the integer mean of the main sizes plus spacing. For example, sizes
            // 100 and 51 with spacing 8 give 75 + 8 = 83, and a viewport of 500 then gives 6.
            average = (total / list.size()) + state2.spacing;
        }
        if (average != 0) {
            int count = viewportSize / average;
            if (count >= 1) {
                return count;
            }
        }
        // Returns at least 1 whenever items exist, even when the average is 0 or larger than the
        // viewport.
        return 1;
    }

    @Override
    public final int startOffset() {
        // Negative spacing is clamped to 0.
        return Math.max(0, this.adapted.measurer.scope.getSpacing());
    }
}
