/*
 * Two-argument callback that runs FloatMath.compute on a draw scope, a float and the captured
 * modifiers. Mode 0 passes false as the flag, and every other mode passes true. The float argument
 * is unboxed, so a null value throws NullPointerException.
 */
package unnamed;

public final class FloatFunctionDispatcher implements ComposableFunction {
   public final byte mode;
   public final FloatModifier[] modifiers;

   public FloatFunctionDispatcher(FloatModifier[] modifiers, byte mode) {
      this.mode = mode;
      this.modifiers = modifiers;
   }

   @Override
   public final Object invoke(Object scopeArg, Object valueArg) {
      DrawScope scope = (DrawScope)scopeArg;
      float value = (Float)valueArg;
      float result;
      switch (mode) {
         case 0:
            result = FloatMath.compute(scope, false, modifiers, value);
            break;
         default:
            result = FloatMath.compute(scope, true, modifiers, value);
            break;
      }

      return result;
   }
}
