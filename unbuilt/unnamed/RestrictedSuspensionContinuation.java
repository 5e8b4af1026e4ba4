/*
 * Continuation base whose context is always the empty context. The constructor reports an illegal
 * state when it is given a completion whose context is anything else.
 */
package unnamed;

public abstract class RestrictedSuspensionContinuation extends BaseContinuation {
   public RestrictedSuspensionContinuation(ContinuationHandle completion) {
      super(completion);
      if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
         ErrorReporter.illegalState("Coroutines with restricted suspension must have EmptyCoroutineContext");
         throw null;
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyContext.INSTANCE;
   }
}
