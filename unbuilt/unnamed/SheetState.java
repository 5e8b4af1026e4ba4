/*
 * State of a sheet that moves between positions. It wraps an AnchoredDrag built from the initial
 * position, a layout info provider, density and the confirm callback, and keeps separate spring
 * animations for expanding and partially expanding. expand and partialExpand ask
 * confirmValueChange first, then animate to their target through animateTo using the drag's last
 * velocity.
 */
package unnamed;

public final class SheetState {
   public final Block confirmValueChange;
   public final AnchoredDrag anchoredDraggable;
   public AnimSpec currentAnimation;
   public AnimSpec expandAnimation;
   public AnimSpec partialExpandAnimation;

   public SheetState(Provider layoutInfoProvider, Provider density, SheetPosition initialValue, Block confirmValueChange) {
      this.confirmValueChange = confirmValueChange;
      // Hidden is rejected as the starting position. The failArgument call reports it, and the
      // following throw stops construction in any case.
      if(initialValue == SheetPosition.Hidden) {
         ErrorReporter.failArgument("The initial value must not be set to Hidden if skipHiddenState is set to true.");
         throw null;
      } else {
         this.currentAnimation = SheetAnimations.DEFAULT;
         ProviderLambda layoutLambda = new ProviderLambda(layoutInfoProvider, (byte)3);
         OwnerLambda ownerLambda = new OwnerLambda(this, (byte)27);
         AnchoredDrag drag = new AnchoredDrag(initialValue, layoutLambda, density, ownerLambda, confirmValueChange);
         this.anchoredDraggable = drag;
         this.expandAnimation = new SpringAnim();
         this.partialExpandAnimation = new SpringAnim();
      }
   }

   public static Object animateTo(SheetState sheetState, SheetPosition target, AnimSpec spec, ContinuationImpl2 continuation) {
      float velocity = sheetState.anchoredDraggable.lastVelocity.getFloatValue();
      AnchoredDrag drag = sheetState.anchoredDraggable;
      SheetAnimateBlock block = new SheetAnimateBlock(sheetState, velocity, spec, null);
      // dragTo returns the suspended marker when it has to wait. That marker is passed up so the
      // caller suspends too, and any other outcome becomes Unit.
      Object outcome = drag.dragTo(target, InputType.Default, block, continuation);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return Unit.INSTANCE;
   }

   public final Object expand(ContinuationImpl2 continuation) {
      Block confirmValueChange = this.confirmValueChange;
      SheetPosition target = SheetPosition.Expanded;
      // When confirmValueChange refuses Expanded, nothing animates and Unit is returned at once.
      if((Boolean)confirmValueChange.invoke(target)) {
         Object outcome = animateTo(this, target, this.expandAnimation, continuation);
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         }
      }

      return Unit.INSTANCE;
   }

   public final Object partialExpand(ContinuationImpl2 continuation) {
      Block confirmValueChange = this.confirmValueChange;
      SheetPosition target = SheetPosition.PartiallyExpanded;
      // The same confirm-then-animate rule applies to PartiallyExpanded, using its own spring
      // animation.
      if((Boolean)confirmValueChange.invoke(target)) {
         Object outcome = animateTo(this, target, this.partialExpandAnimation, continuation);
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         }
      }

      return Unit.INSTANCE;
   }
}
