/*
 * Holds the precomputed constants of a color-appearance viewing environment as immutable floats,
 * with one shared DEFAULT built at class load. The static initializer reads ColorMath's white
 * point, cone matrix and background luminance, maps the white point through the matrix, and
 * derives an adaptation degree, per-channel factors, a luminance factor with its fourth root, and
 * a white achromatic response. It then hands all of them to the constructor.
 */
package unnamed;

public final class ColorViewingConditions {
   public final float achromaticResponse;
   public final float backgroundLuminanceRatio;
   public final float nbb;
   public final float ncb;
   public final float chromaFactor;
   public final float surroundFactor;
   public final float[] rgbFactors;
   public final float flFactor;
   public final float flRoot;
   public final float zFactor;
   public static final ColorViewingConditions DEFAULT;

   /**
    * Arguments are stored as given, with backgroundLuminanceRatio first although
    * achromaticResponse is the first declared field; the rgbFactors array is kept by reference,
    * not copied.
    */
   public ColorViewingConditions(float backgroundLuminanceRatio, float achromaticResponse, float nbb, float ncb, float chromaFactor, float surroundFactor, float[] rgbFactors, float flFactor, float flRoot, float zFactor) {
      this.backgroundLuminanceRatio = backgroundLuminanceRatio;
      this.achromaticResponse = achromaticResponse;
      this.nbb = nbb;
      this.ncb = ncb;
      this.chromaFactor = chromaFactor;
      this.surroundFactor = surroundFactor;
      this.rgbFactors = rgbFactors;
      this.flFactor = flFactor;
      this.flRoot = flRoot;
      this.zFactor = zFactor;
   }

   // Default conditions derived from the shared white point and background luminance.
   static {
      float[] whitePoint = ColorMath.WHITE_POINT;
      float adaptingLuminance = (float)(ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);
      float[][] matrix = ColorMath.CONE_MATRIX;
      float whiteX = whitePoint[0];
      float[] row0 = matrix[0];
      float whiteY = whitePoint[1];
      float whiteZ = whitePoint[2];
      // rW, gW and bW are the white point multiplied through the cone matrix rows, one channel per
      // row.
      float rW = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
      float[] row1 = matrix[1];
      float gW = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
      float[] row2 = matrix[2];
      float bW = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
      // The adaptation degree is one minus a decaying exponential of the adapting luminance,
      // clamped to the range 0 to 1; for an adapting luminance of 0 it is about 0.82.
      float degree = (1.0F - (float)Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      double degreeValue = degree;
      if (degreeValue > 1.0) {
         degree = 1.0F;
      } else if (degreeValue < 0.0) {
         degree = 0.0F;
      }

      // Each channel factor blends 100 divided by that channel's white response with 1 by the
      // degree: degree 1 gives 100/rW, and degree 0 gives exactly 1.
      float[] rgbFactors = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree, 100.0F / bW * degree + 1.0F - degree};
      // fl mixes a cube-root term and a linear term of the adapting luminance, weighted by k to
      // the fourth power, where k shrinks as luminance grows; at luminance 0, k is 1 and fl is 0.
      float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
      float k4 = k * k * k * k;
      float k4F = 1.0F - k4;
      float fl = 0.1F * k4F * k4F * (float)Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
      // n is the background luminance relative to the white point's second component; z and nbb
      // both derive from it.
      float n = ColorMath.backgroundLuminance() / whitePoint[1];
      double nValue = n;
      float z = (float)Math.sqrt(nValue) + 1.48F;
      float nbb = 0.725F / (float)Math.pow(nValue, 0.2);
      // Each channel's scaled white response is raised to the 0.42 power, then compressed as 400
      // times x over x plus 27.13. The results are weighted 2, 1 and 0.05 and scaled by nbb to
      // give aw.
      float[] adapted = {(float)Math.pow(rgbFactors[0] * fl * rW / 100.0, 0.42), (float)Math.pow(rgbFactors[1] * fl * gW / 100.0, 0.42), (float)Math.pow(rgbFactors[2] * fl * bW / 100.0, 0.42)};
      float rA = adapted[0];
      float gA = adapted[1];
      float bA = adapted[2];
      float[] responses = {rA * 400.0F / (rA + 27.13F), gA * 400.0F / (gA + 27.13F), 400.0F * bA / (bA + 27.13F)};
      float partial = responses[0] * 2.0F + responses[1];
      float aw = (responses[2] * 0.05F + partial) * nbb;
      // nbb fills both the nbb and ncb slots, and flRoot is the fourth root of fl.
      DEFAULT = new ColorViewingConditions(n, aw, nbb, nbb, 0.69F, 1.0F, rgbFactors, fl, (float)Math.pow(fl, 0.25), z);
   }
}
