/*
 * Helpers that add a lifecycle observer to an activity and install the lifecycle report fragment
 * on an activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
   public static void dispatch(Activity activity, LifecycleEvent event) {
      // Only activities that are LifecycleOwner get the event. Other activities are skipped
      // without error.
      if(activity instanceof LifecycleOwner) {
         Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
         if(lifecycle instanceof Lifecycle) {
            lifecycle.addObserver(event);
         }
      }

   }

   public static void installLifecycleFragment(Activity activity) {
      FragmentManager manager;
      // From API 29 on, lifecycle callbacks are also registered on the activity directly; the
      // fragment below is added on every version.
      if(Build.VERSION.SDK_INT >= 29) {
         ReportFragment.LifecycleCallbacks.Companion.getClass();
         LifecycleCallbacksRegistrar.registerIn(activity);
      }

      manager = activity.getFragmentManager();
      // The tag lookup keeps one report fragment per activity, and executePendingTransactions
      // makes the add take effect at once rather than later.
      if(manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         manager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         manager.executePendingTransactions();
      }

   }
}
