/*
 * Static wrapper that returns a View's state description through View.getStateDescription.
 */
package unnamed;

import android.view.View;

public abstract class StateDescriptions {
   public static CharSequence getStateDescription(View view) {
      return view.getStateDescription();
   }
}
