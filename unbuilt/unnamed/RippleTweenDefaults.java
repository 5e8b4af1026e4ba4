package unnamed;

public abstract class RippleTweenDefaults {
   /**
    * A single shared default instance used by every caller.
    */
   public static final ValueUpdate DefaultSpring = new ValueUpdate(15, 0, InterpolationCurves.DEFAULT);
}
