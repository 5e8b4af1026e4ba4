/*
 * Builds a ColorSlots value from five colours. Each flag bit in changed replaces a passed colour
 * with one resolved from a theme token through the composer.
 */
package unnamed;

public abstract class SpanStyleDefaults {
  static {
    Factories.createSpacing(12.0f, 0.0f, 2);
  }

  public static ColorSlots createSpanStyle (long container, long content, long outline, long accent, long secondaryAccent, Composer composer, int changed){
    // Bits 1, 4, 8, 16 and 32 select container, content, outline, accent and secondary accent;
    // changed = 5 resolves container and content and keeps the other three as passed.
    long containerColor = (changed & 1) != 0 ? ColorResolver.resolve(ColorTokens.containerToken, composer) : container;
    long defaultColor = ColorConstants.defaultColor;
    long contentColor = (changed & 4) != 0 ? ColorResolver.resolve(ColorTokens.contentToken, composer) : content;
    long outlineColor = (changed & 8) != 0 ? ColorResolver.resolve(ColorTokens.outlineToken, composer) : outline;
    long accentColor = (changed & 16) != 0 ? ColorResolver.resolve(ColorTokens.accentToken, composer) : accent;
    long secondaryAccentColor;
    if ((changed & 32) != 0) {secondaryAccentColor = ColorResolver.resolve(ColorTokens.secondaryAccentToken, composer);

    } else {secondaryAccentColor = secondaryAccent;}
    // Accent and secondary accent each fill two slots, and the sixth slot always takes
    // ColorConstants.defaultColor.
    return new ColorSlots(contentColor, outlineColor, accentColor, secondaryAccentColor, containerColor, defaultColor, accentColor, secondaryAccentColor);
  }
}
