/*
 * Bundles an activity with its callbacks; the constructor leaves the mutable listener field null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBinding {

    public final Activity activity;
    public final ActivityCallbacks callbacks;
    public BindingListener listener;

    public ActivityBinding(Activity activity, ActivityOptions options, ActivityCallbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }
}
