/*
 * Runs one of nine teardown actions on the held object, chosen by the type byte given at
 * construction. Each branch casts obj to the type it expects, so a type value paired with the
 * wrong object fails with a ClassCastException only when dispose runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioTrack;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;

import com.kwasow.musekit.R;

public final class CleanupTask implements Disposable {
    public final byte type;
    public final Object obj;

    public CleanupTask(Object obj, byte type) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final void dispose() {
        int i = this.type;
        Object target = this.obj;
        switch (i) {
            case 0:
                DialogWindow dialog = (DialogWindow) target;
                dialog.dismiss();
                dialog.layout.dispose();
                return;
            case 1:
                ScrollTracker scrollTracker = (ScrollTracker) target;
                scrollTracker.dispose();
                // The lifecycle owner tag is cleared after the tracker's own dispose and before
                // the window manager removes the view.
                scrollTracker.setTag(R.id.view_tree_lifecycle_owner, null);
                scrollTracker.windowManager.removeViewImmediate(scrollTracker);
                return;
            case 2:
                TextToolbarController toolbar = (TextToolbarController) target;
                ToolbarCallback callback = toolbar.callback;
                // Runs the dismiss action if one is set, then clears the callback, then finishes
                // any active action mode.
                Action onDismiss = callback.onDismiss;
                if (onDismiss != null) {
                    onDismiss.run();
                }
                callback.clear();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Nulled even when no mode was active, so a repeated dispose finds nothing to
                // finish.
                toolbar.actionMode = null;
                return;
            case 3:
                CloseableResource resource = (CloseableResource) ((ResourceHolder) target).resource.getValue();
                // A holder whose value is null is left alone.
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 4:
                CancellableContinuation cancellableContinuation = ((InputController) target).continuation;
                if (cancellableContinuation != null) {
                    cancellableContinuation.cancel(null);
                    return;
                }
                return;
            case 5:
                ((ScopedTask) target).cancelTask();
                return;
            case 6:
                AttachedLayoutListener attachedLayoutListener = (AttachedLayoutListener) target;
                View view = attachedLayoutListener.view;
                // The global layout listener is removed only while registered, and the flag is
                // reset so a second dispose skips it. The attach-state listener is removed in
                // either case.
                if (attachedLayoutListener.registered) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(attachedLayoutListener);
                    attachedLayoutListener.registered = false;
                }
                view.removeOnAttachStateChangeListener(attachedLayoutListener);
                return;
            case 7:
                Context context = (Context) target;
                // getClass() acts as a null check, throwing NullPointerException for a null
                // context.
                context.getClass();
                // Unwraps the context until an Activity is found or no wrapper is left
                Activity activity;
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                    context.getClass();
                }
                // With no Activity anywhere in the wrapper chain, window stays null and no flag is
                // cleared.
                Window window = null;
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (window != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the screen may
                    // turn off again once this runs.
                    window.clearFlags(128);
                }
                return;
            case 8:
                // Stops the tone generator's audio track first, then publishes false to
                // playingState.
                TunerViewModel tunerViewModel = (TunerViewModel) target;
                ((AudioTrack) tunerViewModel.toneGenerator.audioTrack.getValue()).stop();
                StateFlowImpl playingState = tunerViewModel.playingState;
                Boolean stopped = Boolean.FALSE;
                playingState.getClass();
                playingState.updateState(null, stopped);
                return;
            // Every type value outside 0 to 8 lands here, not just 9.
            default:
                ControllerHost host = (ControllerHost) target;
                host.release();
                host.owner.detach();
                return;
        }
    }
}
