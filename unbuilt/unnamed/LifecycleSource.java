package unnamed;

/**
 * Anything that can expose a lifecycle to observers.
 */
public interface LifecycleSource {
    Lifecycle getLifecycle();
}
