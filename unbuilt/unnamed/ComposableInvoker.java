/*
 * Stores the arguments of one of two composable calls so the call can be replayed later. $id 0
 * calls TypefaceLoader.renderWithState, and any other $id calls ComposeHelpers.renderContent.
 * invoke takes the composer, ignores its second argument, casts the stored arguments back to their
 * types and returns Unit.
 */
package unnamed;

public final class ComposableInvoker implements ComposableFunction {
   public final byte $id;
   public final Object $arg0;
   public final Object $arg1;
   public final Object $arg2;
   public final Object $arg3;
   public final int $flags;

   public ComposableInvoker(Object arg0, Object arg1, Object arg2, Object arg3, int flags, byte id) {
      this.$id = id;
      this.$arg0 = arg0;
      this.$arg1 = arg1;
      this.$arg2 = arg2;
      this.$arg3 = arg3;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int flags;
      switch(this.$id) {
         case 0:
            Boolean isAlreadyObserving = (Boolean)this.$arg0;
            LifecycleOwner notifyOnActiveOrResumed = (LifecycleOwner)this.$arg2;
            Block block = (Block)this.$arg3;
            Composer composer = (Composer)composerArg;
            // Bit 0 is set on the saved flags before updateChangedFlags; this is the same bit that
            // the composables here pass as dirty & 1 to shouldExecute.
            flags = PaletteStateKt.updateChangedFlags(this.$flags | 1);
            TypefaceLoader.renderWithState(isAlreadyObserving, this.$arg1, notifyOnActiveOrResumed, block, composer, flags);
            return Unit.INSTANCE;
         default:
            ContentBuilder colorScheme = (ContentBuilder)this.$arg0;
            ShapeDefaults motionScheme = (ShapeDefaults)this.$arg1;
            ContentModel shapes = (ContentModel)this.$arg2;
            ContentOptions typography = (ContentOptions)this.$arg3;
            Composer contentComposer = (Composer)composerArg;
            ComposeHelpers.renderContent(colorScheme, motionScheme, shapes, typography, contentComposer, PaletteStateKt.updateChangedFlags(this.$flags | 1));
            return Unit.INSTANCE;
      }
   }
}
