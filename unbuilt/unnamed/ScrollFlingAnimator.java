/*
 * Fling handler that builds a FlingTask from the initial velocity, this animator and the scroll
 * scope. It runs that task with withContext under the standard duration scale, suspending through
 * completion.
 */
package unnamed;

public final class ScrollFlingAnimator implements FlingHandler {
   public FlingDecay builder;
   public final DurationScale context;

   public ScrollFlingAnimator(FlingDecay builder) {
      DurationScale context = ScaleDefaults.standard;
      this.builder = builder;
      this.context = context;
   }

   @Override
   public final Object fling(ScrollingScope scope, float initialVelocity, Continuation completion) {
      FlingTask function = new FlingTask(initialVelocity, this, scope, null);
      return CoroutineUtils.withContext(this.context, function, completion);
   }
}
