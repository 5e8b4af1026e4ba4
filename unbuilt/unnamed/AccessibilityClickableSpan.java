/*
 * A clickable text span that, when clicked, performs its stored accessibility action on the node
 * info it wraps, putting its span id in the arguments bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
   public final int spanId;
   public final NodeInfoWrapper nodeInfo;
   public final int action;

   public AccessibilityClickableSpan(int spanId, NodeInfoWrapper nodeInfo, int action) {
      super();
      this.spanId = spanId;
      this.nodeInfo = nodeInfo;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      Bundle arguments = new Bundle();
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      // The clicked view is not used; the action always goes to the node info given at
      // construction.
      this.nodeInfo.info.performAction(this.action, arguments);
   }
}
