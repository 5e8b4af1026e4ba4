/*
 * Passes an emission pair to the delegate slot only while the queue's reference still holds this
 * emitter, so an emitter that has been replaced stops forwarding.
 */
package unnamed;

public final class ActiveGuardedEmitter {
   public final RequestQueue currentRef;
   public final RequestSlot delegate;

   public ActiveGuardedEmitter(RequestQueue currentRef, RequestSlot delegate) {
      this.currentRef = currentRef;
      this.delegate = delegate;
   }

   public final void applyIfCurrent(Emission previous, Emission next) {
      if (CommonUtils.areEqual((ActiveGuardedEmitter)this.currentRef.reference.get(), this)) {
         this.delegate.apply(previous, next);
      }
   }
}
