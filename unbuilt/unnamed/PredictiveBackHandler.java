/*
 * Registers one OnBackInvokedCallback with the platform dispatcher at the given priority while
 * enabled, and unregisters it when disabled. On SDK 33 the callback is a reference to
 * handleOnBack; on other levels it is a BackCallback wrapping this handler.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PredictiveBackHandler extends BackHandlerBase {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public final OnBackInvokedCallback callback;
    /**
     * Tracks whether the callback is registered now. Calling setEnabled(true) twice registers
     * once, and setEnabled(false) on an unregistered handler does nothing.
     */
    public boolean registered;

    public PredictiveBackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        this.callback = Build.VERSION.SDK_INT == 33 ? this::handleOnBack : new BackCallback(this);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        boolean tracker = this.registered;
        OnBackInvokedCallback callback = this.callback;
        if (isEnabled) {
            if (!tracker) {
                dispatcher.registerOnBackInvokedCallback(priority, callback);
                this.registered = true;
            }
        } else if (tracker) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            this.registered = false;
        }
    }
}
