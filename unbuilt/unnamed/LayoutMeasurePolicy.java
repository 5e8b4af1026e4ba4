/*
 * Measures a node's children in a way picked by kind and returns the layout size together with a
 * block that places them. Most kinds measure every child with the incoming constraints and size
 * the layout to the largest child or to a constraint bound. Kind 3 matches a child with layout id
 * "badge" to one with id "anchor". Kind 7 wraps children into spaced lines through flushLine. Any
 * other kind either splits a fixed width evenly or gives each child one exact height. The static
 * fields are shared instances for kinds 0 to 6.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public final byte kind;

    public LayoutMeasurePolicy(byte kind){
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return switch (kind) {
            // Each child gets the same constraints, and the layout is as wide as the widest child
            // and as tall as the tallest: 30×10 and 20×40 give 30×40.
            case 0 -> {
                ArrayList placeables = new ArrayList(measurables.size());
                int width = 0;
                int height = 0;
                for (int i = 0, size = measurables.size(); i < size; i++) {
                    Measurable measurable = (Measurable) measurables.get(i);
                    Placeable placeable = measurable.measure(constraints);
                    width = Math.max(width, placeable.width);
                    height = Math.max(height, placeable.height);
                    placeables.add(placeable);
                }
                // With no children the loop leaves 0×0, so the minimum constraints are used
                // instead.
                if (measurables.isEmpty()) {
                    width = Constraints.getMinWidth(constraints);
                    height = Constraints.getMinHeight(constraints);
                }
                yield scope.layout(width, height, AlignmentMap.empty, new LayoutBlock(placeables, (byte) 0));
            }
            case 1 -> {
                // Unlike kind 0, no children gives 0×0 even when the constraints have a minimum. A
                // single child skips the list and is placed on its own.
                int count = measurables.size();
                if (count != 0) {
                    if (count != 1) {
                        ArrayList placeables = new ArrayList(measurables.size());
                        int width = 0;
                        int height = 0;
                        for (int i = 0, size = measurables.size(); i < size; i++) {
                            Measurable measurable = (Measurable) measurables.get(i);
                            Placeable placeable = measurable.measure(constraints);
                            width = Math.max(width, placeable.width);
                            height = Math.max(height, placeable.height);
                            placeables.add(placeable);
                        }
                        yield scope.layout(width, height, AlignmentMap.empty, new BoxBlock(placeables, (byte) 1));
                    } else {
                        Measurable measurable = (Measurable) measurables.get(0);
                        Placeable placeable = measurable.measure(constraints);
                        yield scope.layout(placeable.width, placeable.height, AlignmentMap.empty, new BoxBlock(placeable, (byte) 0));
                    }
                } else {
                    yield scope.layout(0, 0, AlignmentMap.empty, EmptyBlock.EMPTY);
                }
            }
            // Same sizing as kind 0 but without the empty-list fallback, so no children yields
            // 0×0.
            case 5 -> {
                ArrayList placeables = new ArrayList(measurables.size());
                int width = 0;
                int height = 0;
                for (int i = 0, size = measurables.size(); i < size; i++) {
                    Measurable measurable = (Measurable) measurables.get(i);
                    Placeable placeable = measurable.measure(constraints);
                    width = Math.max(width, placeable.width);
                    height = Math.max(height, placeable.height);
                    placeables.add(placeable);
                }
                yield scope.layout(width, height, AlignmentMap.empty, new LayoutBlock(placeables, (byte) 3));
            }
            case 3 -> {
                // The first child tagged "badge" is measured with altered constraints, then the
                // first child tagged "anchor". The layout takes the anchor's size and exposes the
                // anchor's horizontal and vertical alignment lines.
                for (int i = 0, size = measurables.size(); i < size; i++) {
                    Measurable measurable = (Measurable) measurables.get(i);
                    if (CoroutineUtils.equivalent(LayoutIdUtils.idOf(measurable), "badge")) {
                        Placeable badge = measurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 11));
                        for (int j = 0, count = measurables.size(); j < count; j++) {
                            Measurable anchorMeasurable = (Measurable) measurables.get(j);
                            if (CoroutineUtils.equivalent(LayoutIdUtils.idOf(anchorMeasurable), "anchor")) {
                                LinePair[] linePairs = new LinePair[2];
                                Placeable anchor = anchorMeasurable.measure(constraints);
                                AlignmentLine horizontal = AlignmentLines.horizontal;
                                int horizontalPosition = anchor.get(horizontal);
                                AlignmentLine vertical = AlignmentLines.vertical;
                                int verticalPosition = anchor.get(vertical);
                                linePairs[0] = new LinePair(horizontal, Integer.valueOf(horizontalPosition));
                                linePairs[1] = new LinePair(vertical, Integer.valueOf(verticalPosition));
                                yield scope.layout(anchor.width, anchor.height, MapUtils.mapOf(linePairs), new AnchorBlock(badge, scope, anchor, (byte) 1));
                            }
                        }
                        // A badge with no anchor fails here; a missing badge fails below with the
                        // same message.
                        throw ErrorUtils.noSuchElement("Collection contains no element matching the predicate.");
                    }
                }
                throw ErrorUtils.noSuchElement("Collection contains no element matching the predicate.");
            }
            // No child is measured; each side takes its maximum constraint when bounded and 0
            // otherwise.
            case 6 -> scope.layout(Constraints.hasBoundedWidth(constraints) ? Constraints.getMaxWidth(constraints) : 0, Constraints.hasBoundedHeight(constraints) ? Constraints.getMaxHeight(constraints) : 0, AlignmentMap.empty, new SizeBlock((byte) 12));

            case 2 -> {
                // Every child is measured, but the layout fills the maximum constraints whatever
                // the children's sizes.
                ArrayList placeables = new ArrayList(measurables.size());
                for (int i = 0, size = measurables.size(); i < size; i++) {
                    Measurable measurable = (Measurable) measurables.get(i);
                    placeables.add(measurable.measure(constraints));
                }
                yield scope.layout(Constraints.getMaxWidth(constraints), Constraints.getMaxHeight(constraints), AlignmentMap.empty, new LayoutBlock(placeables, (byte) 1));
            }

            // No child is measured, and the layout takes the smallest size the constraints allow.
            case 4 -> scope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), AlignmentMap.empty, new LoopState((byte) 23));

            case 7 -> {
                // Children run along a line and wrap. If scope.toPx(8.0f) is 8, the maximum width
                // is 100 and the widths are 40, 40 and 30, then the second child fits (8+40+40=88)
                // but the third does not (8+88+30=126), so it starts a second line.
                ArrayList lines = new ArrayList();
                ArrayList lineHeights = new ArrayList();
                ArrayList lineTops = new ArrayList();
                MutableInt maxWidth = new MutableInt();
                MutableInt totalHeight = new MutableInt();
                ArrayList currentLine = new ArrayList();
                MutableInt lineWidth = new MutableInt();
                MutableInt lineHeight = new MutableInt();
                for (int i = 0, size = measurables.size(); i < size; i++) {
                    Placeable placeable = ((Measurable) measurables.get(i)).measure(constraints);
                    // Wrapping only happens when the line already has a child, so a child wider
                    // than the maximum still gets a line of its own.
                    if (!currentLine.isEmpty()) {
                        int currentWidth = lineWidth.value;
                        // Wrap when the next item plus spacing would exceed the max width
                        if (scope.toPx(8.0f) + currentWidth + placeable.width > Constraints.getMaxWidth(constraints)) {
                            flushLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineTops, maxWidth, lineWidth);
                        }
                    }
                    // Checked again after a possible flush, so the gap goes only between children
                    // and never before the first one on a line.
                    if (!currentLine.isEmpty()) {
                        int currentWidth = lineWidth.value;
                        lineWidth.value = scope.toPx(8.0f) + currentWidth;
                    }
                    currentLine.add(placeable);
                    lineWidth.value += placeable.width;
                    lineHeight.value = Math.max(lineHeight.value, placeable.height);
                }
                // Flushes the last unfinished line; with no children nothing is flushed and the
                // size comes from the minimum constraints.
                if (!currentLine.isEmpty()) {
                    flushLine(lines, totalHeight, scope, currentLine, lineHeights, lineHeight, lineTops, maxWidth, lineWidth);
                }
                // Width is the widest line and height is the stacked lines plus their gaps, each
                // raised to its minimum constraint.
                int width = Math.max(maxWidth.value, Constraints.getMinWidth(constraints));
                yield scope.layout(width, Math.max(totalHeight.value, Constraints.getMinHeight(constraints)), AlignmentMap.empty, new FlowBlock(lines, scope, width, lineTops));
            }

            default -> {
                // Other kinds fill the maximum width and start the height at the minimum height.
                int width = Constraints.getMaxWidth(constraints);
                int height = Constraints.getMinHeight(constraints);
                int count = measurables.size();
                // With no children the layout still fills the maximum width at the minimum height.
                if (count < 1) {
                    yield scope.layout(width, height, AlignmentMap.empty, new LoopState((byte) 17));
                } else if (Constraints.hasFixedWidth(constraints)) {
                    // Integer division gives each child the same width and drops the remainder:
                    // 100 across 3 children gives 33 each, leaving 1 px unused.
                    int itemWidth = width / count;
                    // Height grows to the tallest minimum intrinsic height at that width, capped
                    // at the maximum height and never below the starting minimum.
                    for (int i = 0, size = measurables.size(); i < size; i++) {
                        height = Math.max(height, Math.min(((Measurable) measurables.get(i)).minIntrinsicHeight(itemWidth), Constraints.getMaxHeight(constraints)));
                    }
                    ArrayList placeables = new ArrayList(measurables.size());
                    for (int i = 0, size = measurables.size(); i < size; i++) {
                        Measurable measurable = (Measurable) measurables.get(i);
                        // Negative sizes are reported through Checks.require before any exact
                        // constraints are built.
                        if (!((itemWidth >= 0) & (height >= 0))) {
                            Checks.require("width and height must be >= 0");
                        }
                        // Each child gets exactly itemWidth by height, clamped into the incoming
                        // constraints.
                        Placeable placeable = measurable.measure(ConstraintFactory.constrain(constraints, ConstraintFactory.constraints(itemWidth, itemWidth, height, height)));
                        placeables.add(placeable);
                    }
                    yield scope.layout(width, height, AlignmentMap.empty, new LayoutBlock(placeables, (byte) 2));
                } else {
                    ArrayList placeables = new ArrayList(measurables.size());
                    for (int i = 0, size = measurables.size(); i < size; i++) {
                        Measurable measurable = (Measurable) measurables.get(i);
                        if (height < 0) {
                            Checks.require("height must be >= 0");
                        }
                        // Without a fixed width, each child may take any width but exactly the
                        // current height, again clamped into the incoming constraints.
                        Placeable placeable = measurable.measure(ConstraintFactory.constrain(constraints, ConstraintFactory.constraints(0, Integer.MAX_VALUE, height, height)));
                        placeables.add(placeable);
                    }
                    yield scope.layout(width, height, AlignmentMap.empty, new LayoutBlock(placeables, (byte) 2));
                }
            }
        };
    }

    /**
     * Kind 3 is the badge-and-anchor layout, 4 the minimum-size one, 5 the largest-child one
     * without the empty fallback, and 6 the maximum-size one.
     */
    public static final LayoutMeasurePolicy rowPolicy = new LayoutMeasurePolicy((byte) 0);

    public static final LayoutMeasurePolicy columnPolicy = new LayoutMeasurePolicy((byte) 1);

    public static final LayoutMeasurePolicy boxPolicy = new LayoutMeasurePolicy((byte) 2);

    public static final LayoutMeasurePolicy spacedRowPolicy = new LayoutMeasurePolicy((byte) 3);

    public static final LayoutMeasurePolicy spacedColumnPolicy = new LayoutMeasurePolicy((byte) 4);

    public static final LayoutMeasurePolicy fixedPolicy = new LayoutMeasurePolicy((byte) 5);

    public static final LayoutMeasurePolicy flowPolicy = new LayoutMeasurePolicy((byte) 6);

    // Ends the current line: records it with its height and top offset, then resets the line state.
    public static final void flushLine(ArrayList lines, MutableInt totalHeight, MeasureScope scope, ArrayList currentLine, ArrayList lineHeights, MutableInt lineHeight, ArrayList lineTops, MutableInt maxWidth, MutableInt lineWidth) {
        // The gap of 12 (through scope.toPx) goes only between lines, so the first line starts at
        // the running total with nothing added before it.
        if (!lines.isEmpty()) {
            int previousHeight = totalHeight.value;
            float spacing = 12;
            totalHeight.value = previousHeight + scope.toPx(spacing);
        }
        // Lines, their heights and their tops are all kept in insertion order.
        lines.add(ListUtils.copy(currentLine));
        lineHeights.add(Integer.valueOf(lineHeight.value));
        lineTops.add(Integer.valueOf(totalHeight.value));
        // With a gap of 12 px and the total starting at 0, lines of height 20 and 30 get tops 0
        // and 32, and the total ends at 62.
        totalHeight.value += lineHeight.value;
        // measure uses this widest line as the layout width.
        maxWidth.value = Math.max(maxWidth.value, lineWidth.value);
        currentLine.clear();
        // The reset lets the caller's next child start a fresh line at zero width and height.
        lineWidth.value = 0;
        lineHeight.value = 0;
    }
}
