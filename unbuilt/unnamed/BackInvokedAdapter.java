/*
 * Hands a back-invoked dispatcher and priority straight to the base handler and adds nothing.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedAdapter extends PredictiveBackHandler {
   public BackInvokedAdapter(OnBackInvokedDispatcher dispatcher, int priority) {
      super(dispatcher, priority);
   }
}
