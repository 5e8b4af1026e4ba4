/*
 * Invokes a callback on each global layout of a view while that view is attached to a window. The
 * layout listener is added on attach and removed on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachedLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
   public final View view;
   public final Provider callback;
   /**
    * Records whether the global layout listener is currently added, so attach never adds it twice
    * and detach removes only what was added.
    */
   public boolean registered;

   public AttachedLayoutListener(View view, Provider callback) {
      this.view = view;
      this.callback = callback;
      view.addOnAttachStateChangeListener(this);
      // The view may already be attached when this object is built. In that case no attach event
      // arrives, so the listener has to be added here.
      if(!this.registered && view.isAttachedToWindow()) {
         view.getViewTreeObserver().addOnGlobalLayoutListener(this);
         this.registered = true;
      }

   }

   @Override
   public final void onGlobalLayout() {
      this.callback.invoke();
   }

   @Override
   public final void onViewAttachedToWindow(View attached) {
      if(!this.registered && this.view.isAttachedToWindow()) {
         this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
         this.registered = true;
      }

   }

   @Override
   public final void onViewDetachedFromWindow(View detached) {
      if(this.registered) {
         this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         this.registered = false;
      }

   }
}
