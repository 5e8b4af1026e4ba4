/*
 * Describes one line of measured children. The constructor finds the largest cross-axis size and
 * adds spacing. distribute places each child at the offset-table entry for a running position that
 * advances by each child's span.
 */
package unnamed;

import java.util.List;

public final class ChunkLayout {
    public final int lineIndex;
    public final ChildMeasure[] items;
    public final OffsetTable offsetTable;
    public final List spans;
    public final int spacing;
    public final int maxCrossSize;
    public final int mainAxisSize;

    public ChunkLayout(int lineIndex, ChildMeasure[] childMeasureArr, OffsetTable offsetTable, List list, int spacing) {
        this.lineIndex = lineIndex;
        this.items = childMeasureArr;
        this.offsetTable = offsetTable;
        this.spans = list;
        this.spacing = spacing;
        int maxSize = 0;
        for (ChildMeasure childMeasure : childMeasureArr) {
            maxSize = Math.max(maxSize, childMeasure.crossAxisSize);
        }
        this.maxCrossSize = maxSize;
        int total = maxSize + this.spacing;
        // A negative sum can occur with negative spacing, and it is clamped to 0. For example, a
        // maximum of 10 with spacing -15 gives 0.
        this.mainAxisSize = total >= 0 ? total : 0;
    }

    public final ChildMeasure[] distribute(int offset, int width, int height) {
        int position = 0;
        int index = 0;
        for (ChildMeasure childMeasure : this.items) {
            // spans is read by item index, so it needs at least as many entries as items. With
            // spans 1 and 2, the children are placed at positions 0 and 1.
            int span = (int) ((SizeEntry) this.spans.get(index)).size;
            childMeasure.place(offset, ((int[]) this.offsetTable.offsets)[position], width, height, this.lineIndex, position);
            position += span;
            index++;
        }
        return this.items;
    }
}
