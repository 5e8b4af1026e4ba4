/*
 * Pointer input handler that does nothing: its one shared instance returns Unit at once, without
 * reading the scope or suspending.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class EmptyPointerHandler implements PointerInputEventHandler {
   public static final EmptyPointerHandler INSTANCE = new EmptyPointerHandler();

   @Override
   public final Object invoke(PointerInputScopeRef scope, ContinuationHandle continuation) {
      return Unit.INSTANCE;
   }
}
