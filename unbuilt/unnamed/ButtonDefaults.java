/*
 * Builds button padding and size defaults once at class load and checks the padding as it goes;
 * minWidth, minHeight and iconSpacing are fixed numbers, while iconSize comes from ButtonTokens.
 */
package unnamed;

public abstract class ButtonDefaults {
    public static final PaddingValues defaultButtonPadding;
    public static final PaddingValues textButtonPadding;
    public static final float minWidth;
    public static final float minHeight;
    public static final float iconSpacing;
    public static final float iconSize;

    static {
        float firstBound = ButtonTokens.paddingStart;
        float secondBound = ButtonTokens.paddingEnd;
        defaultButtonPadding = new PaddingValues(firstBound, 8.0f, secondBound, 8.0f);
        // The negated test also catches NaN, so a paddingEnd that is NaN or below zero reaches
        // Checks.fail.
        if (!(secondBound >= 0.0f))
            Checks.fail("Padding must be non-negative");
        textButtonPadding = new PaddingValues(12.0f, 8.0f, 12.0f, 8.0f);
        if (!(8.0f >= 0.0f & 8.0f >= 0.0f))
            Checks.fail("Padding must be non-negative");
        minWidth = 58.0f;
        minHeight = 40.0f;
        iconSpacing = 18.0f;
        iconSize = ButtonTokens.iconSize;
    }
}
