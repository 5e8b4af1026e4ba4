/*
 * Function1 whose action is picked by id: 0 forwards an accessibility event from the owner's view
 * to its parent, and any other id observes reads again for a valid scroll scope through the
 * owner's snapshot observer.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallback implements Function1 {
    public final byte id;
    public final AccessibilityHelper owner;

    public ViewCallback(AccessibilityHelper owner, byte id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                View view = owner.view;
                return view.getParent().requestSendAccessibilityEvent(view, (AccessibilityEvent) obj);
            default:
                ScrollObservationScope scope = (ScrollObservationScope) obj;
                // Invalid scopes are not observed again; this branch returns Unit either way.
                if (scope.isValid()) {
                    SnapshotObserverHolder snapshotObserver = owner.view.getSnapshotObserver();
                    ViewCallback callback = owner.nodeCallback;
                    ScopedTask task = new ScopedTask(scope, owner, (byte) 3);
                    snapshotObserver.observer.observeReads(scope, callback, task);
                }
                return Unit.INSTANCE;
        }
    }
}
