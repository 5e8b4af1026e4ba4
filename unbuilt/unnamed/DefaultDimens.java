/*
 * Fixed style, priority, spacing, border and text size values; the text sizes come from
 * ContextHelpers.sp and the overlay value from ContextHelpers.textUnit.
 */
package unnamed;

public abstract class DefaultDimens {
    public static final StyleToken defaultStyle = DefaultTokens.style;
    public static final byte defaultPriority = 5;
    public static final float largeSpacing = 12f;
    public static final float mediumSpacing = 8f;
    public static final float extraLargeSpacing = 24f;
    public static final float thinBorder = 1f;
    /**
     * smallSpacing and mediumSpacing are both 8 but are separate constants, so changing one leaves
     * the other as it is.
     */
    public static final float smallSpacing = 8f;
    public static final long smallTextSize = ContextHelpers.sp(14);
    public static final TextAttribute defaultColor = TextAttribute.standard;
    public static final long largeTextSize = ContextHelpers.sp(20);
    public static final long disabledOverlay = ContextHelpers.textUnit(0.1f, 4294967296L);
}
