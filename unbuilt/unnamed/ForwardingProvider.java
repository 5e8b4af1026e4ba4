/*
 * Exposes a Lifecycle given at construction as a LifecycleSource, returning that same object on
 * every call.
 */
package unnamed;

public final class ForwardingProvider implements LifecycleSource {
    public final Lifecycle delegate;

    public ForwardingProvider(Lifecycle lifecycle) {
        this.delegate = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.delegate;
    }
}
