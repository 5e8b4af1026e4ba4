package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallback implements yi0 {
    public final byte id;
    public final AccessibilityHelper owner;

    public ViewCallback(AccessibilityHelper owner, byte id) {
        this.id = id;
        this.owner = owner;
    }

    /**
     * Id 0 forwards an accessibility event through the view parent and returns its result; any
     * other id re-observes reads for a still valid scroll scope.
     */
    @Override
    public final Object h(Object obj) {
        Object value;
        switch (id) {
            case 0:
                View view = owner.view;
                value = view.getParent().requestSendAccessibilityEvent(view, (AccessibilityEvent) obj);
                return value;
            default:
                ScrollObservationScope scope = (ScrollObservationScope) obj;
                if (scope.isValid()) {
                    SnapshotObserverHolder owner2 = owner.view.getSnapshotObserver();
                    ViewCallback callback = owner.nodeCallback;
                    ScopedTask function0 = new ScopedTask(scope, owner, (byte) 3);
                    owner2.observer.observeReads(scope, callback, function0);
                }
                return Unit.INSTANCE;
        }
    }
}
