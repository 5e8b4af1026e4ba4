/*
 * Composable callback that re-runs RecompositionHelper.recompose with its captured timestamp,
 * state and content.
 */
package unnamed;

public final class RecomposeInvoker implements ComposableFunction {
   public final long timestamp;
   public final StateHolder state;
   public final ComposableLambda content;
   public final short flags;

   public RecomposeInvoker(long timestamp, StateHolder state, ComposableLambda content, int flags) {
      this.timestamp = timestamp;
      this.state = state;
      this.content = content;
      this.flags = (short)flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 is OR'd in before conversion, so stored flags 6 become 7; the changed value passed
      // to invoke plays no part.
      int changedFlags = RecomposeFlags.toChangedFlags(this.flags | 1);
      RecompositionHelper.recompose(this.timestamp, this.state, this.content, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
