/*
 * Measures and places four children, found by layout id: an icon, a label, an indicator and an
 * indicator ripple. Their sizes and positions are blended using two providers read on each pass.
 * The fraction value drives the ripple size and the move from the label sitting below the icon to
 * the label sitting beside it. The progress value scales the indicator's width. measure throws if
 * any of the four ids is missing.
 */
package unnamed;

import java.util.List;

public final class IconLabelMeasurePolicy implements LayoutPolicy {

    public final int axis;
    public final Provider  fraction;
    public final Provider  progress;
    public final float horizontalPadding;
    public final float verticalPadding;

    public final float indicatorHorizontalPadding;
    public final float indicatorVerticalPadding;


    public IconLabelMeasurePolicy(int axis, Provider fraction, Provider progress, float horizontalPadding, float verticalPadding, float indicatorHorizontalPadding, float indicatorVerticalPadding) {
        this.axis = axis;
        this.fraction = fraction;
        this.progress = progress;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.indicatorHorizontalPadding = indicatorHorizontalPadding;
        this.indicatorVerticalPadding = indicatorVerticalPadding;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List measurables, long rawConstraints) {



        // Both providers are read once here; fraction is read again further down for placement.
        float p = ((Number) this.progress.get()).floatValue();

        float f = ((Number) this.fraction.get()).floatValue();

        long c = ConstraintsUtils.copy(rawConstraints, 0, 0, 0, 0, 10);

        PlacedChild icon = null;
        for (Object item : measurables) {
            MeasurableChild measurable = (MeasurableChild) item;
            if (CoreUtils.areEqual(LayoutHelpers.layoutIdOf(measurable), "icon")) {
                icon = measurable.measure(c);
                break;
            }
        }
        // Icon and label are each measured from the first child with that layout id; a missing one
        // throws the exception built by SharedHelpers.noSuchElement.
        if (icon == null)
            throw SharedHelpers.noSuchElement("Collection contains no element matching the predicate.");

        PlacedChild label = null;
        for (Object item : measurables) {
            MeasurableChild measurable = (MeasurableChild) item;
            if (CoreUtils.areEqual(LayoutHelpers.layoutIdOf(measurable), "label")) {
                label = measurable.measure(c);
                break;
            }
        }
        if (label == null)
            throw SharedHelpers.noSuchElement("Collection contains no element matching the predicate.");



        int width0 = icon.width + label.width;
        int height0 = Math.max(icon.height, label.height);

        // width1 and height1 size the ripple around the icon alone; width2 and height2 size it
        // around icon plus label, with roundToPx(40.0F) extra width.
        int width1 = icon.width + scope.roundToPx(2.0F * this.horizontalPadding);
        int height1 = icon.height + scope.roundToPx(2.0F * this.verticalPadding);

        int width2 = width0 + scope.roundToPx(40.0F);
        int height2 = height0 + scope.roundToPx(2.0F * this.indicatorHorizontalPadding);



        // The ripple size comes from lerp at f between those two sizes. The indicator keeps the
        // ripple's height but only p of its width; e.g. rippleWidth 64 and p 0.5 give w 32.
        int rippleWidth = DescriptorKind.lerp(f, width1, width2);
        int w = LayoutHelpers.round((float) rippleWidth * p);
        int h = DescriptorKind.lerp(f, height1, height2);


        PlacedChild ripple = null;
        for (Object item : measurables) {
            MeasurableChild measurable = (MeasurableChild) item;
            if (CoreUtils.areEqual(LayoutHelpers.layoutIdOf(measurable), "indicatorRipple")) {
                // A negative width or height is reported before measuring, since the child
                // receives exact constraints of that size.
                if (((0 <= rippleWidth ? 1 : 0) & (0 <= h ? 1 : 0)) == 0)
                    LayoutErrors.illegalArgument("width and height must be >= 0");
                ripple = measurable.measure(ConstraintMath.constrain(c, ConstraintMath.create(rippleWidth, rippleWidth, h, h)));
                break;
            }
        }
        if (ripple == null)
            throw SharedHelpers.noSuchElement("Collection contains no element matching the predicate.");

        PlacedChild indicator = null;
        for (Object item : measurables) {
            MeasurableChild measurable = (MeasurableChild) item;
            if (CoreUtils.areEqual(LayoutHelpers.layoutIdOf(measurable), "indicator")) {
                if (((0 <= w ? 1 : 0) & (0 <= h ? 1 : 0)) == 0)
                    LayoutErrors.illegalArgument("width and height must be >= 0");
                indicator = measurable.measure(ConstraintMath.constrain(c, ConstraintMath.create(w, w, h, h)));
                break;
            }
        }
        if (indicator == null)
            throw SharedHelpers.noSuchElement("Collection contains no element matching the predicate.");



        // From here on, progress holds the fraction value, not the progress provider's.
        float progress = ((Number) this.fraction.get()).floatValue();
        boolean vertical = (this.axis == 0);
        float twoIndicatorVertical = 2.0F * this.indicatorVerticalPadding;

        // The layout width moves linearly from topIconWidth at progress 0 to startIconWidth at 1;
        // e.g. 80 and 120 at progress 0.25 give 90.
        int topIconWidth = ConstraintMath.constrainWidth(Math.max(label.width, scope.roundToPx(twoIndicatorVertical) + width1), c);

        int startIconWidth = ConstraintMath.constrainWidth(scope.roundToPx(this.indicatorVerticalPadding) + ripple.width, c);

        float width = (startIconWidth - topIconWidth) * progress + topIconWidth;
        // Height goes from ripple plus label plus toPx(4.0F) down to the ripple height alone.
        int topIconHeight = ConstraintMath.constrainHeight(LayoutHelpers.round(scope.toPx(4.0F) + ripple.height + label.height), c);
        int startIconHeight = ConstraintMath.constrainHeight(ripple.height, c);

        int actualHeight = DescriptorKind.lerp(progress, topIconHeight, startIconHeight);

        int paddingX1 = scope.roundToPx(this.indicatorVerticalPadding);

        int posTopHalf1 = LayoutHelpers.round((width - indicator.width) / 2.0F);
        int posBottomHalf1 = LayoutHelpers.round((paddingX1 + width - indicator.width) / 2.0F);


        // Only at exactly 0 or 1 is the centered lerp used; any in-between progress uses the
        // rounded indicator vertical padding.
        int indicatorPosY = (progress == 0.0F || progress == 1.0F)
                ? DescriptorKind.lerp(progress, posTopHalf1, posBottomHalf1)
                : scope.roundToPx(this.indicatorVerticalPadding);

        int vgroup_l = scope.roundToPx(this.horizontalPadding) + paddingX1;
        int vgroup_r = scope.roundToPx(16.0F) + paddingX1;

        int vgroup_vert0 = scope.roundToPx(this.verticalPadding);
        int vgroup_vert1 = scope.roundToPx(this.indicatorHorizontalPadding);


        int start = DescriptorKind.lerp(progress, vgroup_l, vgroup_r);

        int top = DescriptorKind.lerp(progress, vgroup_vert0, vgroup_vert1);

        int hpad = scope.roundToPx(2.0F * this.horizontalPadding + twoIndicatorVertical);

        int dst = start + icon.width;


        int offsetH = (hpad + icon.width - label.width) / 2;
        int offsetV = top + icon.height + scope.roundToPx(8.0F);


        float lf = 0.0F;
        // lf pulls the label left by the indicator vertical padding times 1 - progress; it is zero
        // on axis 0 once progress is above zero.
        if (vertical && progress > 0.0F) {
            lf = 0.0F;
        } else {
            float pad = scope.roundToPx(this.indicatorVerticalPadding);
            lf = (1.0F - progress) * pad;
        }

        float w3 = scope.roundToPx(8.0F) + dst - lf;

        int h10 = (actualHeight - label.height) / 2;

        Number endx;
        int endy = offsetV;
        // Below 0.5 the label sits under the icon. From 0.5 on it sits beside the icon at w3 *
        // progress and is centered in the layout height.
        if (progress < 0.5F) {
            endx = offsetH;
        } else {
            endx = w3 * progress;
            endy = h10;
        }

        int layoutWidth = LayoutHelpers.round(width);

        ItemPlacement placement = new ItemPlacement(indicator, indicatorPosY, icon, start, top, label, endx, endy, ripple, paddingX1, progress);

        return scope.layout(layoutWidth, actualHeight, EmptyMapValue.INSTANCE, placement);
    }

    /**
     * Axis 0 takes the wider of the label and the icon plus padding on both sides. Other axes add
     * icon and label widths plus 40.0F and the indicator vertical padding. A missing icon or label
     * throws.
     */
    @Override
    public final int intrinsicWidth(IntrinsicScope scope, List measurables, final int h) {
        for (Object item : measurables) {
            MeasurableChild measurable = (MeasurableChild) item;
            if (CoreUtils.areEqual(SharedUtils.layoutIdOf(measurable), "icon")) {
                int width0  = measurable.maxIntrinsicWidth(h);
                for (Object other : measurables) {
                    MeasurableChild labelMeasurable = (MeasurableChild) other;
                    if (CoreUtils.areEqual(SharedUtils.layoutIdOf(labelMeasurable), "label")) {
                        int w1 = labelMeasurable.maxIntrinsicWidth(h);

                        return this.axis == 0 ? Math.max(w1, scope.roundToPx(2.0F * this.indicatorVerticalPadding + 2.0F * this.horizontalPadding) + width0)
                                :
                                width0 + w1 + scope.roundToPx(40.0F + this.indicatorVerticalPadding);
                    }
                }
                throw SharedHelpers.noSuchElement("Collection contains no element matching the predicate.");
            }
        }
        throw SharedHelpers.noSuchElement("Collection contains no element matching the predicate.");
    }

}
