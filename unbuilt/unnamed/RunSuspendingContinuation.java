/*
 * The continuation for runSuspending: on resume it saves the result, sets the top bit of label and
 * calls runSuspending again with itself.
 */
package unnamed;

public final class RunSuspendingContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public RunSuspendingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendFunctions.runSuspending(null, null, this);
   }
}
