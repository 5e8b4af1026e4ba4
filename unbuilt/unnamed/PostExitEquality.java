/*
 * Shared two-argument test on exit states that returns true only when both arguments are the same
 * PostExit value. Two equal states of any other value still give false.
 */
package unnamed;

public final class PostExitEquality extends ArityLambda implements ComposableFunction {
   public static final PostExitEquality INSTANCE = new PostExitEquality(2);

   public PostExitEquality(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object previous, Object next) {
      ExitState previousState = (ExitState)previous;
      ExitState nextState = (ExitState)next;
      boolean result;
      if(previousState == nextState && nextState == ExitState.PostExit) {
         result = true;
      } else {
         result = false;
      }

      return Boolean.valueOf(result);
   }
}
