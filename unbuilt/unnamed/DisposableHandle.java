package unnamed;

/**
 * A handle whose dispose() releases what it holds, as kotlinx.coroutines declares it.
 */
public interface DisposableHandle {
    /**
     * Implementations decide what is released. Nothing here defines the effect of repeated calls.
     */
    void dispose();
}
