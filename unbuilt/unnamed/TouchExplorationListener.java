/*
 * Copies the accessibility manager's touch exploration state into observable state, which stays
 * false until the first change callback arrives.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final MutableStateValue touchExplorationState = StateUtils.mutableStateOf(Boolean.FALSE);

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      touchExplorationState.setValue(enabled);
   }
}
