/*
 * Measures a navigation item with icon and label side by side. The icon is measured first, then
 * the label in the width left over, then a ripple sized to both plus padding, and then an
 * indicator whose width follows the animation progress. The intrinsic width and height use the
 * same sums without the progress factor. measure centers every child in a box the size of the
 * ripple, clamped to the incoming constraints, and hands the positions to a PlacementBlock. The
 * progress is re-read on each pass, so the indicator width tracks that value.
 */
package unnamed;

import java.util.List;

// Lays out the children tagged "icon", "label", "indicatorRipple" and "indicator"
public final class NavItemMeasurePolicy implements MeasurePolicy {
    /**
     * Read once per measure pass; its float value scales the indicator width, so 0.5 halves it.
     */
    public final Producer animationProgress;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float iconLabelSpacing;

    public NavItemMeasurePolicy(Producer animationProgress, float horizontalPadding, float verticalPadding,
            float iconLabelSpacing) {
        this.animationProgress = animationProgress;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.iconLabelSpacing = iconLabelSpacing;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        int size = list.size();
        int labelIndex = 0;
        for (int iconIndex = 0; iconIndex < size; iconIndex++) {
            Measurable icon = (Measurable) list.get(iconIndex);
            if (Intrinsics.areEqual(LayoutIds.layoutIdOf(icon), "icon")) {
                int iconHeight = icon.maxIntrinsicHeight(width);
                int labelCount = list.size();
                for (; labelIndex < labelCount; labelIndex++) {
                    Measurable label = (Measurable) list.get(labelIndex);
                    if (Intrinsics.areEqual(LayoutIds.layoutIdOf(label), "label")) {
                        int labelHeight = label.maxIntrinsicHeight(width);
                        int padding = scope.roundToPx(verticalPadding * 2.0F);
                        return Math.max(iconHeight, labelHeight) + padding;
                    }
                }
                throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
            }
        }
        throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int size = list.size();
        int labelIndex = 0;
        for (int iconIndex = 0; iconIndex < size; iconIndex++) {
            Measurable icon = (Measurable) list.get(iconIndex);
            if (Intrinsics.areEqual(LayoutIds.layoutIdOf(icon), "icon")) {
                int iconWidth = icon.maxIntrinsicWidth(height);
                int labelCount = list.size();
                for (; labelIndex < labelCount; labelIndex++) {
                    Measurable label = (Measurable) list.get(labelIndex);
                    if (Intrinsics.areEqual(LayoutIds.layoutIdOf(label), "label")) {
                        // The width adds both children, padding on both sides and the icon-label
                        // spacing, with the padding sum rounded to pixels once.
                        return iconWidth + label.maxIntrinsicWidth(height)
                                + scope.roundToPx(horizontalPadding * 2.0F + iconLabelSpacing);
                    }
                }
                throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
            }
        }
        throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        float progress = ((Number) this.animationProgress.get()).floatValue();
        // All children are measured against this derived copy; the incoming constraints themselves
        // are used only to clamp the final size.
        long looseConstraints = Constraints.copy(constraints, 0, 0, 0, 0, 10);
        int size = measurables.size();
        for (int iconIndex = 0; iconIndex < size; iconIndex++) {
            Measurable iconMeasurable = (Measurable) measurables.get(iconIndex);
            if (Intrinsics.areEqual(MeasureUtils.layoutId(iconMeasurable), "icon")) {
                Placeable iconPlaceable = iconMeasurable.measure(looseConstraints);
                int labelCount = measurables.size();
                for (int labelIndex = 0; labelIndex < labelCount; labelIndex++) {
                    Measurable labelMeasurable = (Measurable) measurables.get(labelIndex);
                    if (Intrinsics.areEqual(MeasureUtils.layoutId(labelMeasurable), "label")) {
                        int iconWidth = iconPlaceable.width;
                        float spacing = this.iconLabelSpacing;
                        Placeable labelPlaceable = labelMeasurable.measure(
                                ConstraintsUtils.offset(looseConstraints, -(scope.roundToPx(spacing) + iconWidth), 0, 2));
                        int contentWidth = iconPlaceable.width + labelPlaceable.width;
                        // Example at one pixel per unit: icon 24x24, label 40x20,
                        // horizontalPadding 16, spacing 8 and verticalPadding 4 give rippleWidth
                        // 24 + 40 + 40 = 104 and rippleHeight 24 + 8 = 32.
                        int rippleWidth = scope.roundToPx(horizontalPadding * 2.0F + spacing) + contentWidth;
                        int contentHeight = Math.max(iconPlaceable.height, labelPlaceable.height);
                        int rippleHeight = scope.roundToPx(verticalPadding * 2.0F) + contentHeight;
                        // The indicator width follows progress, for example 104 * 0.5 = 52, while
                        // the indicator keeps the full ripple height.
                        int indicatorWidth = MeasureUtils.roundToInt(rippleWidth * progress);
                        int rippleCount = measurables.size();
                        for (int rippleIndex = 0; rippleIndex < rippleCount; rippleIndex++) {
                            Measurable rippleMeasurable = (Measurable) measurables.get(rippleIndex);
                            if (Intrinsics.areEqual(MeasureUtils.layoutId(rippleMeasurable), "indicatorRipple")) {
                                // Negative sizes are rejected before exact constraints are built;
                                // because the ripple height is checked first, the indicator check
                                // can only fail through its width, for example with a negative
                                // progress.
                                if (((rippleWidth >= 0 ? 1 : 0) & (rippleHeight >= 0 ? 1 : 0)) == 0) {
                                    Preconditions.throwIllegalArgument("width and height must be >= 0");
                                }
                                // The ripple is requested at exactly its computed size, passed
                                // through ConstraintsUtils.constrain with the derived constraints.
                                Placeable ripplePlaceable = rippleMeasurable.measure(ConstraintsUtils.constrain(
                                        looseConstraints,
                                        ConstraintsUtils.create(rippleWidth, rippleWidth, rippleHeight, rippleHeight)));
                                int indicatorCount = measurables.size();
                                for (int indicatorIndex = 0; indicatorIndex < indicatorCount; indicatorIndex++) {
                                    Measurable indicatorMeasurable = (Measurable) measurables.get(indicatorIndex);
                                    if (Intrinsics.areEqual(MeasureUtils.layoutId(indicatorMeasurable), "indicator")) {
                                        if (((indicatorWidth >= 0 ? 1 : 0) & (rippleHeight >= 0 ? 1 : 0)) == 0) {
                                            Preconditions.throwIllegalArgument("width and height must be >= 0");
                                        }
                                        Placeable indicatorPlaceable = indicatorMeasurable.measure(
                                                ConstraintsUtils.constrain(looseConstraints, ConstraintsUtils.create(
                                                        indicatorWidth, indicatorWidth, rippleHeight, rippleHeight)));
                                        // The layout takes the ripple's measured size clamped to
                                        // the incoming constraints, and every child is centered
                                        // within it.
                                        int width = ConstraintsUtils.constrainWidth(ripplePlaceable.width, constraints);
                                        int height = ConstraintsUtils.constrainHeight(ripplePlaceable.height, constraints);
                                        // Continuing the example with width 104: indicator x =
                                        // (104 - 52) / 2 = 26, icon x = (104 - (8 + 24 + 40)) / 2
                                        // = 16, and label x = 16 + 24 + 8 = 48.
                                        int indicatorX = (width - indicatorPlaceable.width) / 2;
                                        int indicatorY = (height - indicatorPlaceable.height) / 2;
                                        // Icon and label are centered vertically on their own
                                        // heights: (32 - 24) / 2 = 4 and (32 - 20) / 2 = 6.
                                        int iconY = (height - iconPlaceable.height) / 2;
                                        int labelY = (height - labelPlaceable.height) / 2;
                                        int rowIconWidth = iconPlaceable.width;
                                        int iconX = (width - (scope.roundToPx(spacing) + rowIconWidth + labelPlaceable.width)) / 2;
                                        int labelStart = iconX + iconPlaceable.width;
                                        int labelX = scope.roundToPx(spacing) + labelStart;
                                        int rippleX = (width - ripplePlaceable.width) / 2;
                                        int rippleY = (height - ripplePlaceable.height) / 2;
                                        PlacementBlock block = new PlacementBlock(indicatorPlaceable, indicatorX, indicatorY,
                                                labelPlaceable, labelX, labelY, iconPlaceable, iconX, iconY,
                                                ripplePlaceable, rippleX, rippleY, (byte) 1);
                                        // Placement is deferred to the PlacementBlock, which
                                        // receives each placeable with its precomputed x and y.
                                        return scope.layout(width, height, EmptyMap.INSTANCE, block);
                                    }
                                }
                                throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
                            }
                        }
                        throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
                    }
                }
                throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
            }
        }
        // Reached when no child is tagged icon; each lookup takes the first child with the
        // matching tag, and children with other tags are ignored.
        throw Exceptions.noSuchElement("Collection contains no element matching the predicate.");
    }
}
