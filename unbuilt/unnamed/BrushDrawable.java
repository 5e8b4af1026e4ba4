/*
 * Composable two-argument callback that forwards its captured drawing and timing values, together
 * with the brush holder's state, to FileParsers.AnimatedPanel whenever the composer decides the
 * body should run.
 */
package unnamed;

public final class BrushDrawable implements ComposableFunction {
   public final SheetStateHolder brush;
   public final float startX;
   public final float startY;
   public final boolean isAntiAlias;
   public final PaintStyle paint;
   public final long durationNanos;
   public final long startNanos;
   public final float progress;
   public final ComposableLambda onStart;
   public final ComposableLambda onEnd;

   public BrushDrawable(SheetStateHolder brush, float startX, float startY, boolean isAntiAlias, PaintStyle paint, long durationNanos, long startNanos, float progress, ComposableLambda onStart, ComposableLambda onEnd) {
      this.brush = brush;
      this.startX = startX;
      this.startY = startY;
      this.isAntiAlias = isAntiAlias;
      this.paint = paint;
      this.durationNanos = durationNanos;
      this.startNanos = startNanos;
      this.progress = progress;
      this.onStart = onStart;
      this.onEnd = onEnd;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The second argument is false only when the low two bits of changed are exactly 2; for
      // example changed 6 gives 6 & 3 = 2, so false, and changed 7 gives 3, so true. The composer
      // then decides whether to run the body.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // The holder's state is read on each invocation, not when the lambda was built.
         SheetState state = this.brush.state;
         ComposableLambda onEnd = this.onEnd;
         FileParsers.AnimatedPanel(state, this.startX, this.startY, this.isAntiAlias, this.paint, this.durationNanos, this.startNanos, this.progress, this.onStart, onEnd, composer, 0);
      } else {
         // Skipping to the group end keeps the composer's group structure consistent when the body
         // does not run.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
