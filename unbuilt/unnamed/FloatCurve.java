package unnamed;

public interface FloatCurve extends MotionSpec {
  @Override
  default VectorMotion vectorize(ValueConverter converter) {
    return new FloatMotionAdapter(this);
  }

  /**
   * Implementations return the value at a play time given in nanoseconds.
   */
  public float computeValue(long playTimeNanos, float startValue, float velocity, float endValue);

  public float computeVelocity(
      long playTimeNanos, float startValue, float velocity, float endValue);

  public long computeTime(float startValue, float velocity, float endValue);

  /** Velocity at the time that computeTime returns for the same arguments. */
  default float evaluate(float startValue, float fraction, float endValue) {
    long nanos = computeTime(startValue, fraction, endValue);
    return computeVelocity(nanos, startValue, fraction, endValue);
  }
};
