package unnamed;

public abstract class SpanStyleDefaults {
  static {
    Factories.createSpacing(12.0f, 0.0f, 2);
  }

  /**
   * Each set bit in changed (1, 4, 8, 16, 32) replaces the matching argument with a themed color
   * resolved from the composer.
   */
  public static ColorSlots createSpanStyle (long day1Color, long day2Color, long day3Color, long day4Color, long day5Color, uj0 composer, int changed){
    long wftcd = (changed & 1) != 0 ? ColorResolver.resolve(ColorTokens.containerToken, composer) : day1Color;
    // Bit 2 is never tested, and this slot always uses the default color.
    long p = ColorConstants.defaultColor;
    long ddd = (changed & 4) != 0 ? ColorResolver.resolve(ColorTokens.contentToken, composer) : day2Color;
    long dddd = (changed & 8) != 0 ? ColorResolver.resolve(ColorTokens.outlineToken, composer) : day3Color;
    long ddddd = (changed & 16) != 0 ? ColorResolver.resolve(ColorTokens.accentToken, composer) : day4Color;
    long day6color;
    if ((changed & 32) != 0) {day6color = ColorResolver.resolve(ColorTokens.secondaryAccentToken, composer);

    } else {day6color = day5Color;}
    // The accent colors fill two slots each, so both pairs always match.
    ColorSlots aa = new ColorSlots(ddd, dddd, ddddd, day6color, wftcd, p, ddddd, day6color);
    return aa;
  }
}
