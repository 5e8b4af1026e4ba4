/*
 * Contract for resuming a continuation after a delay and for running a task on timeout, returning
 * a handle that can dispose it.
 */
package unnamed;

public interface DelayScheduler {
    void scheduleResumeAfterDelay(long delayMillis, CancellableContinuation cancellableContinuation);

    DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext);
}
