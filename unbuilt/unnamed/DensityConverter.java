/*
 * Converts between dp, pixels and sp from a density and font scale that implementers supply. The
 * default methods build on one another: dpToPx and pxToDp do the density math, and the sp paths
 * apply the font scale or a converter looked up for it.
 */
package unnamed;

public interface DensityConverter {
   default int roundToPx(float dp) {
      float px = this.dpToPx(dp);
      // Both infinities map to Integer.MAX_VALUE, so a negative infinity is not rounded down to
      // Integer.MIN_VALUE.
      if (Float.isInfinite(px)) {
         return Integer.MAX_VALUE;
      }

      return Math.round(px);
   }

   default float dpToPx(float dp) {
      return this.getDensity() * dp;
   }

   default long dpToSp(float px) {
      return this.toSp(this.pxToDp(px));
   }

   float getDensity();

   float getFontScale();

   default float intPxToDp(int px) {
      return px / this.getDensity();
   }

   default float pxToDp(float px) {
      return px / this.getDensity();
   }

   default float toDpFromSp(long textUnit) {
      // 4294967296L is the type marker of sp values
      if (!UnitTypes.equalsType(TextUnitValues.typeOf(textUnit), 4294967296L)) {
         StateErrors.report("Only Sp can convert to Px");
      }

      // toPx gives the font-scaled value and dpToPx then multiplies it by the density, e.g. 10 sp
      // at font scale 1 and density 2 gives 20.
      return this.dpToPx(this.toPx(textUnit));
   }

   default long toDpSize(long size) {
      // 9205357640488583168L marks an unspecified size
      if (size != 9205357640488583168L) {
         return SizeFactory.create(this.pxToDp(Float.intBitsToFloat((int) (size >> 32))), this.pxToDp(Float.intBitsToFloat((int) (size & 0xffffffffL))));
      }

      return 9205357640488583168L;
   }

   default float toPx(long textUnit) {
      if (!UnitTypes.equalsType(TextUnitValues.typeOf(textUnit), 4294967296L)) {
         StateErrors.report("Only Sp can convert to Px");
      }

      // From font scale 1.03 up, a nonlinear converter from FontScaleTables is used when one
      // exists; below that, or with no converter, the raw sp value is multiplied by the font
      // scale.
      if (this.getFontScale() >= 1.03F) {
         FontScaleConverter converter = FontScaleTables.forScale(this.getFontScale());
         if (converter == null) {
            float value = TextUnitValues.rawValue(textUnit);
            return this.getFontScale() * value;
         }

         return converter.convertSpToDp(TextUnitValues.rawValue(textUnit));
      }

      float value = TextUnitValues.rawValue(textUnit);
      return this.getFontScale() * value;
   }

   default long toPxSize(long dpSize) {
      if (dpSize != 9205357640488583168L) {
         float width = this.dpToPx(DpSizes.width(dpSize));
         float height = this.dpToPx(DpSizes.height(dpSize));
         // The width's raw float bits go in the high half and the height's in the low half; the
         // mask stops a negative height's sign extension from overwriting the high half.
         return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
      }

      return 9205357640488583168L;
   }

   default long toSp(float dp) {
      if (this.getFontScale() >= 1.03F) {
         FontScaleConverter converter = FontScaleTables.forScale(this.getFontScale());
         return TextUnitFactory.create(converter != null ? converter.convertDpToSp(dp) : dp / this.getFontScale(), 4294967296L);
      }

      return TextUnitFactory.create(dp / this.getFontScale(), 4294967296L);
   }
}
