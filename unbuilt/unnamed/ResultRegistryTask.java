/*
 * Runs one cleanup action when an effect is disposed, chosen by the kind byte given at
 * construction, with target cast to the type that action expects. Kind 0 unregisters a launcher's
 * key from its result registry and drops any results still pending for it. The other kinds clear a
 * reference, deactivate a request, flush a batch, remove a listener, clear the keep-screen-on
 * flag, cancel a job or stop a task runner.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.LinkedHashMap;

public final class ResultRegistryTask implements EffectDisposer {
    /**
     * Selects the branch in dispose; a target of the wrong type for its kind fails with
     * ClassCastException at the cast.
     */
    public final byte kind;
    public final Object target;

    public ResultRegistryTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LauncherHolder launcher = ((LauncherRef) target).launcher;
                if (launcher != null) {
                    ResultRegistry registry = launcher.registry;
                    String key = launcher.key;
                    Bundle pendingResults = registry.pendingResults;
                    LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
                    // The code mapping is removed in both directions only when the key is not in
                    // launchedKeys; a launched key keeps its request code.
                    if (!registry.launchedKeys.contains(key)) {
                        Integer code = (Integer) registry.keyToCode.remove(key);
                        if (code != null) {
                            registry.codeToKey.remove(code);
                        }
                    }
                    registry.keyToContainer.remove(key);
                    // Pending results are checked in both stores, the parsed map and the bundle,
                    // and each one found is logged and then removed.
                    if (parsedPendingResults.containsKey(key)) {
                        Log.w("ActivityResultRegistry",
                                "Dropping pending result for request " + key + ": " + parsedPendingResults.get(key));
                        parsedPendingResults.remove(key);
                    }
                    if (pendingResults.containsKey(key)) {
                        Object result = null;
                        // From API 34 the result is read through BundleReader; older versions read
                        // the Parcelable and keep it only if it is a ResultParcel, so any other
                        // type is logged as null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            result = BundleReader.getResult(key, pendingResults);
                        } else {
                            Class<ResultParcel> resultClass = ResultParcel.class;
                            Parcelable parcelable = pendingResults.getParcelable(key);
                            if (resultClass.isInstance(parcelable)) {
                                result = parcelable;
                            }
                        }
                        Log.w("ActivityResultRegistry",
                                "Dropping pending result for request " + key + ": " + (ResultParcel) result);
                        pendingResults.remove(key);
                    }
                    if (registry.callbacks.get(key) != null) {
                        RegistryWarnings.report();
                    }
                } else {
                    // Disposing before the launcher is set reports an uninitialized error and does
                    // no cleanup.
                    ErrorReporter.uninitialized("Launcher has not been initialized");
                }
                break;
            }
            case 1:
                ((CallbackHolder) target).callback = null;
                break;
            case 2: {
                RequestOwner owner = (RequestOwner) target;
                ActiveRequest request = owner.request;
                if (request != null) {
                    request.active = false;
                }
                // The request is marked inactive before the owner lets go of it, so anything still
                // holding that request sees it as no longer active.
                owner.request = null;
                break;
            }
            case 3: {
                BatchState state = (BatchState) target;
                state.disposed = true;
                state.count = 0;
                state.flush();
                break;
            }
            case 4:
                ((PermissionLauncher) target).launcher = null;
                break;
            case 5:
                ((ListenerRegistration) target).remove();
                break;
            case 6: {
                Context context = (Context) target;
                Activity activity = null;
                // Follows ContextWrapper base contexts until it finds an Activity; a context that
                // is not a wrapper, or a chain with no Activity, leaves activity null and no flag
                // is cleared.
                for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }

                Window window = null;
                if (activity != null) {
                    window = activity.getWindow();
                }

                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            }
            case 7: {
                ((JobImpl) target).cancel(null);
                break;
            }

            // Any kind above 7 treats target as a TaskRunner: pending work is cancelled before its
            // handler is released.
            default: {
                TaskRunner runner = (TaskRunner) target;
                runner.cancelPending();
                runner.handler.release();
            }
        }
    }
}
