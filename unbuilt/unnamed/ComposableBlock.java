/*
 * Captures the arguments of a BlockComposables.show call so the composer can run it again later.
 * invoke passes every stored field, the current composer and newly computed flags, then returns
 * Unit.
 */
package unnamed;

public final class ComposableBlock implements ComposableFunction {
   public final BlockState state;
   public final UiModifier modifier;
   public final BlockScope scope;
   public final BlockLayout layout;
   public final BlockStyle style;
   public final long duration;
   public final float alpha;
   public final Callback callback;

   public ComposableBlock(BlockState state, UiModifier modifier, BlockScope scope, BlockLayout layout, BlockStyle style, long duration, float alpha, Callback callback, int flags) {
      this.state = state;
      this.modifier = modifier;
      this.scope = scope;
      this.layout = layout;
      this.style = style;
      this.duration = duration;
      this.alpha = alpha;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer) composer;
      ((Integer) changed).intValue();
      // The flags passed on come from the fixed constant 385 through FlagUtils.updateChangedFlags,
      // not from the incoming changed argument.
      int flags = FlagUtils.updateChangedFlags(385);
      BlockComposables.show(this.state, this.modifier, this.scope, this.layout, this.style, this.duration, this.alpha, this.callback, current, flags);
      return Unit.INSTANCE;
   }
}
