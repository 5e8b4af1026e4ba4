/*
 * A CancellationException for a timeout given in milliseconds. For example, 500 gives "Timed out
 * waiting for 500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long timeoutMillis) {
        super("Timed out waiting for " + timeoutMillis + " ms");
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Sets a shared empty stack trace instead of capturing the current one.
        setStackTrace(ButtonKt.EMPTY_STACK_TRACE);
        return this;
    }
}
