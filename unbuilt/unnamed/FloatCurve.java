/*
 * Describes a one-dimensional animation curve by its value and velocity at a play time in
 * nanoseconds and by its total duration. It turns itself into a vector motion by wrapping itself
 * in FloatMotionAdapter.
 */
package unnamed;

public interface FloatCurve extends MotionSpec {
  @Override
  default VectorMotion vectorize(ValueConverter converter) {
    // The converter is not consulted; the adapter receives only this curve.
    return new FloatMotionAdapter(this);
  }

  public float computeValue(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

  public float computeVelocity(
      long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

  public long computeTime(float initialValue, float targetValue, float initialVelocity);

  /** Velocity at the time that computeTime returns for the same arguments. */
  default float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
    long nanos = computeTime(initialValue, targetValue, initialVelocity);
    return computeVelocity(nanos, initialValue, targetValue, initialVelocity);
  }
};
