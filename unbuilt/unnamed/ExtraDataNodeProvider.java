/*
 * Accessibility provider that forwards requests for extra node data to the compat object from its
 * base class, wrapping the platform node info first.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProvider extends AccessibilityProviderBase {
   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      compat.addExtraData(virtualViewId, NodeInfoWrapper.wrap(info), extraDataKey, arguments);
   }

   public ExtraDataNodeProvider(ValueHolder holder) {
      super(holder);
   }
}
