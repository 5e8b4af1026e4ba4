/*
 * Turns an item index and packed constraints into a MeasuredItem. It pulls the key and content
 * type from the ItemProvider and a parameter list from the inherited getOrComputeList. The main
 * size comes from whichever dimension of the constraints is fixed. Line limits, spacing and the
 * content block of the LayoutConfig are copied into every item.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurer extends AbstractCache {

    public final ItemProvider source;
    public final MeasureContext measureScope;
    public final int layoutId;
    public final LayoutConfig textStyle;
    public final int maxLines;
    public final int minLines;
    public final long spacing;
    public final MeasureContext scope;

    public LayoutMeasurer(final ItemProvider source, final MeasureContext measureScope,
                          final int layoutId, final LayoutConfig textStyle, final int maxLines,
                          final int minLines, final long spacing) {
        super((byte) 1);
        // scope and measureScope receive the same MeasureContext; layout reads the layout
        // direction from scope and passes measureScope to getOrComputeList.
        this.scope
                = measureScope;
        this.textStyle
                = textStyle;
        this.maxLines
                = maxLines;
        this.minLines
                = minLines;
        this.spacing
                = spacing;
        this.source
                = source;
        this.measureScope
                = measureScope;
        this.layoutId
                = layoutId;
    }

    public final MeasuredItem layout(final int index, final long constraints,
                                     final int childrenSize, final int divider, final int contentHeight) {
        final var source = this.source;
        final var key = source.getKey(index);
        final var type = source.items.getContentType(index);

        final List parameters
                = this.getOrComputeList(this.measureScope, index, constraints);

        final int height;
        // A fixed width wins; otherwise a fixed height is required, and Checks.fail is called when
        // neither is fixed. Example: constraints fixed at width 300 give 300 even if the height is
        // also fixed at 50.
        if (ConstraintBits.hasFixedWidth(constraints)) {
            height = ConstraintBits.widthOf(constraints);
        } else {
            if (!ConstraintBits.hasFixedHeight(constraints)) {
                Checks.fail("does not have fixed height");
            }
            height = ConstraintBits.heightOf(constraints);
        }

        return new MeasuredItem(
                index,
                key,
                height,
                contentHeight,
                this.scope.layoutScope.getLayoutDirection(),
                this.maxLines,
                this.minLines,
                parameters,
                this.spacing,
                type,
                this.textStyle.contentBlock,
                constraints,
                childrenSize,
                divider
        );
    }
}
