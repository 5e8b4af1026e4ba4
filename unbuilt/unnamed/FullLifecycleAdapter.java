/*
 * Bridges lifecycle events to a callbacks object and then passes each handled event on to an
 * optional next observer. Dispatch goes by the event's ordinal. Ordinals 1, 2 and 4 call onStart,
 * onResume and onStop. Ordinals 0, 3 and 5 get no callback but are still forwarded. Ordinal 6 is
 * rejected as ON_ANY. Because the mapping depends on ordinals, reordering the LifecycleEvent
 * constants would change which callback runs.
 */
package unnamed;

public final class FullLifecycleAdapter implements LifecycleEventObserver {
    public final LifecycleCallbacks callbacks;
    /**
     * May be null, in which case events stop here after the callback.
     */
    public final LifecycleEventObserver next;

    public FullLifecycleAdapter(LifecycleCallbacks callbacks, LifecycleEventObserver next) {
        this.callbacks = callbacks;
        this.next = next;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // Example: an event whose ordinal is 4 calls callbacks.onStop(source) and then reaches
        // next. An event with ordinal 0 skips straight to next.
        switch (event.ordinal()) {
            case 1:
                this.callbacks.onStart(source);
                break;
            case 2:
                this.callbacks.onResume(source);
                break;
            case 4:
                this.callbacks.onStop(source);
                break;
            case 6:
                // ON_ANY is only a wildcard for listening, so receiving it as a real event is
                // reported. The return that follows keeps it from reaching next.
                ErrorUtils.illegalState("ON_ANY must not been send by anybody");
                return;
            case 0:
            case 3:
            case 5:
                break;
            default:
                ErrorUtils.unreachable();
                return;
        }
        // Runs after the callback, so next always sees the event after callbacks has handled it.
        LifecycleEventObserver lifecycleEventObserver = this.next;
        if (lifecycleEventObserver != null) {
            lifecycleEventObserver.onStateChanged(source, event);
        }
    }
}
