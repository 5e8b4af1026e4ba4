/*
 * Measures and places children side by side in a row, with width as the main axis and height as
 * the cross axis. Weight-zero children take their intrinsic width, and children with a positive
 * weight share whatever width is left after them and the spacing. The intrinsic methods apply this
 * same split without measuring. measure passes the unpacked constraint bounds and the spacing in
 * pixels to RowColumnMeasure, and layout places the results through RowPlacementBlock.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements LayoutMeasurePolicy, RowColumnPolicy {
    public final NavItemDrawScope horizontalArrangement;
    public final VerticalAlignmentSpec verticalAlignment;

    public RowMeasurePolicy(NavItemDrawScope horizontalArrangement, VerticalAlignmentSpec verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final MeasureResult layout(PlacedItem[] placeables, MeasureScopeRef measureScope, int[] measuredCrossAxisSizes, int width, int height) {
        // Placement is handed to RowPlacementBlock, which receives this policy, the row height and
        // the cross-axis sizes measured earlier.
        RowPlacementBlock placement = new RowPlacementBlock(placeables, this, height, measuredCrossAxisSizes);
        return measureScope.layout(width, height, EmptyMaps.EMPTY, placement);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionOwner scope, List measurables, int availableWidth) {
        // Spacing is resolved before the empty check, so roundToPx runs even for an empty row.
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        // n children have n - 1 gaps, and this is capped at the available width so the first
        // remaining width cannot drop below zero.
        int fixedSpace = Math.min((measurables.size() - 1) * spacing, availableWidth);
        int size = measurables.size();
        int crossAxisMax = 0;
        float totalWeight = 0.0F;
        for (int i = 0; i < size; i++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i);
            float weight = UiHelpers.weight(UiHelpers.parentData(measurable));
            if (weight == 0.0F) {
                // Fixed children are fitted left to right, each getting at most the width the
                // earlier ones left. Example: available 100, spacing 10 and two children of
                // intrinsic width 60 start from 10; the first gets 60 and the second only 30, and
                // each child's height at its width feeds the maximum.
                int remaining = availableWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : availableWidth - fixedSpace;
                int childWidth = Math.min(measurable.minIntrinsicWidth(Integer.MAX_VALUE), remaining);
                fixedSpace += childWidth;
                crossAxisMax = Math.max(crossAxisMax, measurable.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0F) {
                // Negative weights match neither branch and are left out of both passes.
                totalWeight += weight;
            }
        }

        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (availableWidth == Integer.MAX_VALUE) {
            // An unbounded width keeps weighted children unbounded rather than dividing
            // Integer.MAX_VALUE by the weight.
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Each unit of weight gets the leftover width divided by the total weight, e.g. 100
            // left over with weights 1 and 3 gives 25 per unit, so those children are asked for
            // their height at widths 25 and 75.
            weightUnitSpace = Math.round(Math.max(availableWidth - fixedSpace, 0) / totalWeight);
        }

        int weightedSize = measurables.size();
        for (int i = 0; i < weightedSize; i++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i);
            float weight = UiHelpers.weight(UiHelpers.parentData(measurable));
            if (weight > 0.0F) {
                crossAxisMax = Math.max(crossAxisMax, measurable.maxIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }

        return crossAxisMax;
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionOwner scope, List measurables, int availableHeight) {
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int size = measurables.size();
        int maxWeightUnitSpace = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int i = 0; i < size; i++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i);
            float weight = UiHelpers.weight(UiHelpers.parentData(measurable));
            int childWidth = measurable.minIntrinsicWidth(availableHeight);
            if (weight == 0.0F) {
                fixedSpace += childWidth;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                // A weighted child needs childWidth / weight per unit of weight, and the largest
                // need wins, e.g. weights 1 and 2 with widths 30 and 40 need 30 and 20, so 30 is
                // kept.
                maxWeightUnitSpace = Math.max(maxWeightUnitSpace, Math.round(childWidth / weight));
            }
        }

        // The largest per-unit need times the total weight lets every weighted child reach its
        // intrinsic width: 30 × 3 = 90 in the example above, plus the fixed children's widths.
        int contentWidth = Math.round(maxWeightUnitSpace * totalWeight) + fixedSpace;
        // Spacing for the n - 1 gaps is added uncapped here, unlike the height intrinsics, which
        // cap it at the available width.
        return (measurables.size() - 1) * spacing + contentWidth;
    }

    @Override
    public final void placeHorizontally(int totalSize, int[] size, int[] outPosition, MeasureScopeRef measureScope) {
        this.horizontalArrangement.arrange(measureScope, totalSize, size, measureScope.getLayoutDirection(), outPosition);
    }

    @Override
    public final long childConstraints(int availableWidth, int availableHeight, int crossAxisSize, boolean isVertical) {
        // The same four values go to ConstraintsFactory for a horizontal call and to
        // CoroutineUtils.createConstraints for a vertical one.
        if (!isVertical) {
            return ConstraintsFactory.create(availableWidth, availableHeight, 0, crossAxisSize);
        }

        return CoroutineUtils.createConstraints(availableWidth, availableHeight, 0, crossAxisSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RowMeasurePolicy) {
                RowMeasurePolicy policy = (RowMeasurePolicy) other;
                if (this.horizontalArrangement.equals(policy.horizontalArrangement) && CoroutineUtils.areEqual(this.verticalAlignment, policy.verticalAlignment)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int mainAxisSize(PlacedItem placeable) {
        return placeable.width;
    }

    @Override
    public final MeasureResult measure(MeasureScopeRef measureScope, List measurables, long constraints) {
        // The packed constraints are split into min and max width and height, spacing is rounded
        // to pixels, and a new placeable array sized to the child count is passed along with that
        // count.
        return RowColumnMeasure.measure(this, PackedConstraints.minWidth(constraints), PackedConstraints.minHeight(constraints), PackedConstraints.maxWidth(constraints), PackedConstraints.maxHeight(constraints), measureScope.roundToPx(this.horizontalArrangement.getSpacing()), measureScope, measurables, new PlacedItem[measurables.size()], measurables.size());
    }

    @Override
    public final int hashCode() {
        // Combines the arrangement's hash, multiplied by 31, with the hash of the vertical
        // alignment's bias.
        int hash = this.horizontalArrangement.hashCode() * 31;
        return Float.hashCode(this.verticalAlignment.bias) + hash;
    }

    @Override
    public final int crossAxisSize(PlacedItem placeable) {
        return placeable.height;
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionOwner scope, List measurables, int availableWidth) {
        // Fits children exactly as maxIntrinsicHeight does, but asks each child for its minimum
        // height at the width it would get.
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int fixedSpace = Math.min((measurables.size() - 1) * spacing, availableWidth);
        int size = measurables.size();
        int crossAxisMax = 0;
        float totalWeight = 0.0F;
        for (int i = 0; i < size; i++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i);
            float weight = UiHelpers.weight(UiHelpers.parentData(measurable));
            if (weight == 0.0F) {
                int remaining = availableWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : availableWidth - fixedSpace;
                int childWidth = Math.min(measurable.minIntrinsicWidth(Integer.MAX_VALUE), remaining);
                fixedSpace += childWidth;
                crossAxisMax = Math.max(crossAxisMax, measurable.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }

        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (availableWidth == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(availableWidth - fixedSpace, 0) / totalWeight);
        }

        int weightedSize = measurables.size();
        for (int i = 0; i < weightedSize; i++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i);
            float weight = UiHelpers.weight(UiHelpers.parentData(measurable));
            if (weight > 0.0F) {
                crossAxisMax = Math.max(crossAxisMax, measurable.minIntrinsicHeight(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }

        return crossAxisMax;
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionOwner scope, List measurables, int availableHeight) {
        // Uses the same per-unit weight calculation as minIntrinsicWidth, but with each child's
        // maximum intrinsic width.
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }

        int size = measurables.size();
        int maxWeightUnitSpace = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int i = 0; i < size; i++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i);
            float weight = UiHelpers.weight(UiHelpers.parentData(measurable));
            int childWidth = measurable.maxIntrinsicWidth(availableHeight);
            if (weight == 0.0F) {
                fixedSpace += childWidth;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightUnitSpace = Math.max(maxWeightUnitSpace, Math.round(childWidth / weight));
            }
        }

        int contentWidth = Math.round(maxWeightUnitSpace * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * spacing + contentWidth;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
