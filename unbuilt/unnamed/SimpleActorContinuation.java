package unnamed;

/**
 * Continuation state for SimpleActor.process. The result and label fields carry the resume point
 * between calls.
 */
public final class SimpleActorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SimpleActor owner;

   public SimpleActorContinuation(SimpleActor owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks that the owner resumes from this continuation
      this.label |= 0x80000000;
      // process reads result and label back from this object, so both are set before the call.
      return this.owner.process(this);
   }
}
