/*
 * Continuation frame for a suspending call on SuspendingTarget: invokeStep stores the resumed
 * result, sets the sign bit of label, and re-enters owner.resume with a null first argument and
 * this frame.
 */
package unnamed;

public final class SuspendingTargetContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final SuspendingTarget owner;

   public SuspendingTargetContinuation(SuspendingTarget owner, ContinuationLink completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeStep(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.resume(null, this);
   }
}
