/*
 * Composable content that shows an integer as text through TextComposables.text, prefixing
 * positive values with a plus sign: 3 shows as +3, while 0 and -2 stay as they are. When
 * shouldExecute returns false, the group is skipped instead.
 */
package unnamed;

public final class SignedDeltaContent implements ComposableFunction3 {
   public final int delta;

   public SignedDeltaContent(int delta) {
      this.delta = delta;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      int flags = (Integer) changed;
      if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
         int delta = this.delta;
         // Positive values get an explicit plus sign
         String text = delta > 0 ? StringConcat.append("+", delta) : String.valueOf(delta);
         TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
