/*
 * Holds one shared ValueUpdate, built from 15, 0 and the default interpolation curve, for reuse.
 */
package unnamed;

public abstract class RippleTweenDefaults {
   public static final ValueUpdate DefaultTweenSpec = new ValueUpdate(15, 0, InterpolationCurves.DEFAULT);
}
