/*
 * Indication factory that keeps an enabled flag, an elevation and a packed color. create hands the
 * flag and elevation to a new RippleNode, together with a ColorProducer built from this factory.
 * equals and hashCode both cover all three fields.
 */
package unnamed;

public final class BorderModifier implements IndicationFactory {
   public final boolean enabled;
   public final float elevation;
   public final long color;

   public BorderModifier(boolean enabled, float elevation, long color) {
      super();
      this.enabled = enabled;
      this.elevation = elevation;
      this.color = color;
   }

   @Override
   public final IndicationNode create(PageSource contentView) {
      ColorProducer canBeHighlighted = new ColorProducer(this);
      return new RippleNode(contentView, this.enabled, this.elevation, canBeHighlighted);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof BorderModifier) {
         BorderModifier it = (BorderModifier)other;
         boolean otherEnabled = it.enabled;
         // The elevation is compared through DpValues and the color through LongValues, so two
         // modifiers are equal exactly when these helpers agree on both values and the flags
         // match.
         if (this.enabled == otherEnabled && DpValues.areEqual(this.elevation, it.elevation)) {
            long otherColor = it.color;
            int marker = ColorValue.typeMarker;
            return LongValues.areEqual(this.color, otherColor);
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hash is built as flag hash times 31, then elevation mixed in with 961, then the color's
      // long hash added, covering the same three fields equals compares.
      int result = Boolean.hashCode(this.enabled) * 31;
      int mixed = HashUtils.mix(this.elevation, result, 961);
      int marker = ColorValue.typeMarker;
      return Long.hashCode(this.color) + mixed;
   }
}
