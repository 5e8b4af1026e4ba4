/*
 * Lays out one line of a flow. The constructor stores the line's children and sizes an int array
 * with one (x, y) pair per child. place then fills those pairs by walking the children along the
 * main axis from a starting offset, and shiftBy later moves the whole line along that axis. place
 * overwrites mainAxisPosition and every pair, so a shiftBy made before place is lost.
 */
package unnamed;

import java.util.List;

public final class FlowLine {

    public final int lineIndex;

    public final List placeables;

    public final long constraints;

    public final Object parentData;

    public final VerticalAlignment verticalAlignment;

    public final LayoutDirection layoutDirection;

    public FlowLine(int lineIndex, int totalSize, List placeables, long constraints, Object parentData, VerticalAlignment verticalAlignment, LayoutDirection layoutDirection) {
        this.lineIndex = lineIndex;
        this.placeables = placeables;
        this.constraints = constraints;
        this.parentData = parentData;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        this.reversed = false;
        // Despite its name, sum keeps the largest child height (width if reversed): children of
        // heights 10, 24 and 16 give mainAxisSize 24.
        int sum = 0;
        for (int i = 0, size = placeables.size(); i < size; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            sum = Math.max(sum, !reversed ? placeable.height : placeable.width);
        }
        this.mainAxisSize = sum;
        // Index 2i holds a child's x and 2i+1 its y, so three children need six slots.
        this.positions = new int[this.placeables.size() << 1];
        // Stays Integer.MIN_VALUE until place sets it.
        this.crossAxisPosition = Integer.MIN_VALUE;
    }

    /**
     * Adds delta to mainAxisPosition and to each main-axis coordinate: with reversed false, x
     * values 0 and 50 become 10 and 60 for a delta of 10.
     */
    public final void shiftBy(int delta) {
        this.mainAxisPosition += (delta);
        int[] positions = this.positions;
        int i = 0;
        for (int j = positions.length; i < j; i++) {
            // Only the main-axis coordinate of each (x, y) pair is shifted
            if (reversed ? i % 2 != 1 : i % 2 != 0) {
                continue;
            }
            positions[i] = positions[i] + delta;
        }
    }

    /**
     * Children are placed in list order from totalSize, each advancing the offset by its width
     * (height if reversed): widths 30 and 20 from offset 5 give x values 5 and 35.
     * crossAxisPosition takes childMainAxisSize unless reversed.
     */
    public final void place(int totalSize, int childMainAxisSize, int childCrossAxisSize) {
        this.mainAxisPosition = totalSize;
        boolean reversed = this.reversed;
        this.crossAxisPosition = reversed ? childCrossAxisSize : childMainAxisSize;
        List placeables = this.placeables;
        for (int i = 0, size = placeables.size(); i < size; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            int index = i << 1;
            if (reversed) {
                int[] positions = this.positions;
                // The child is centred in the free space: with bias 0, x is round(free / 2), so a
                // 40-wide child in 100 gets 30.
                float freeSpace = childMainAxisSize - placeable.width;
                float base = 1.0f;
                LayoutDirection layoutDirection = this.layoutDirection;
                float bias = 0.0f;
                if (layoutDirection != LayoutDirection.Ltr) {
                    bias *= -1;
                }
                float position = (bias + base) * (freeSpace / 2.0f);
                positions[index] = Math.round(position);
                int nextIndex = index + 1;
                positions[nextIndex] = totalSize;
                totalSize += placeable.height;
            } else {
                int[] positions = this.positions;
                positions[index] = totalSize;
                int nextIndex = index + 1;
                VerticalAlignment verticalAlignment = this.verticalAlignment;
                // A null alignment throws after this child's x has already been written.
                if (verticalAlignment == null) {
                    throw ErrorUtils.nullValue("null verticalAlignment");
                }
                // y comes from aligning the child's height within childCrossAxisSize.
                positions[nextIndex] = verticalAlignment.align(placeable.height, childCrossAxisSize);
                totalSize += placeable.width;
            }
        }
    }

    /**
     * Tallest child height, fixed at construction.
     */
    public final int mainAxisSize;

    /**
     * Set to false by the constructor, so place and shiftBy always take their non-reversed paths.
     */
    public final boolean reversed;

    public final int[] positions;

    /**
     * Main-axis offset of the line: set by place and moved by shiftBy.
     */
    public int mainAxisPosition;

    public int crossAxisPosition;
}
