/*
 * Placement callback for a navigation item whose positions were computed beforehand. It places an
 * optional icon centered in width above the label, an indicator when enabled, then the label and a
 * trailing child at their stored x values. Every y is its stored offset plus the shared
 * verticalOffset, rounded to whole pixels.
 */
package unnamed;

public final class NavItemDrawScope implements Block {
    public NavItemDrawScope(
            Placeable iconPlaceable,
            boolean hasIndicator,
            float indicatorPadding,
            Placeable indicatorPlaceable,
            int indicatorX,
            float indicatorYOffset,
            float verticalOffset,
            Placeable labelPlaceable,
            int labelX,
            float labelYOffset,
            Placeable trailingPlaceable,
            int trailingX,
            float trailingYOffset,
            int width,
            MeasureScope scope) {
        this.iconPlaceable = iconPlaceable;
        this.hasIndicator = hasIndicator;
        this.indicatorPadding = indicatorPadding;
        this.indicatorPlaceable = indicatorPlaceable;
        this.indicatorX = indicatorX;
        this.indicatorYOffset = indicatorYOffset;
        this.verticalOffset = verticalOffset;
        this.labelPlaceable = labelPlaceable;
        this.labelX = labelX;
        this.labelYOffset = labelYOffset;
        this.trailingPlaceable = trailingPlaceable;
        this.trailingX = trailingX;
        this.trailingYOffset = trailingYOffset;
        this.width = width;
        this.scope = scope;
    }

    public final Placeable iconPlaceable;
    public final boolean hasIndicator;
    public final float indicatorPadding;
    public final Placeable indicatorPlaceable;
    public final int indicatorX;
    public final float indicatorYOffset;
    public final float verticalOffset;
    public final Placeable labelPlaceable;
    public final int labelX;
    public final float labelYOffset;
    public final Placeable trailingPlaceable;
    public final int trailingX;
    public final float trailingYOffset;
    public final int width;
    public final MeasureScope scope;

    @Override
    public final Object invoke(Object obj) {
        PlaceableScope placeableScope = (PlaceableScope) obj;
        Placeable placeable = this.iconPlaceable;
        float verticalOffset = this.verticalOffset;
        float labelYOffset = this.labelYOffset;
        if (placeable != null) {
            int placeableWidth = placeable.width;
            // The icon is centered horizontally: width 100 and icon width 24 give x = (100 - 24) /
            // 2 = 38.
            int x = (this.width - placeableWidth) / 2;
            float offset = NavItemDefaults.iconOffset;
            // The icon's y is the label's y offset minus NavItemDefaults.iconOffset converted to
            // pixels, so the icon sits that far above the label line, shifted by the shared
            // vertical offset.
            PlaceableScope.place(placeableScope, placeable, x,
                    MeasureUtils.roundToInt(labelYOffset - this.scope.toPx(offset) + verticalOffset));
        }
        // The indicator is placed when hasIndicator is set or the padding is non-zero; otherwise
        // it is skipped.
        if (this.hasIndicator || this.indicatorPadding != 0.0f) {
            int y = MeasureUtils.roundToInt(this.indicatorYOffset + verticalOffset);
            PlaceableScope.place(placeableScope, this.indicatorPlaceable, this.indicatorX, y);
        }
        // Float offsets are summed before a single rounding, so fractions combine instead of being
        // rounded term by term; the label and trailing child are placed on every call, the icon
        // only when present.
        int labelY = MeasureUtils.roundToInt(labelYOffset + verticalOffset);
        PlaceableScope.place(placeableScope, this.labelPlaceable, this.labelX, labelY);
        int trailingY = MeasureUtils.roundToInt(this.trailingYOffset + verticalOffset);
        PlaceableScope.place(placeableScope, this.trailingPlaceable, this.trailingX, trailingY);
        return Unit.INSTANCE;
    }
}
