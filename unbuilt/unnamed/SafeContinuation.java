/*
 * Wraps a continuation so that it is resumed at most once, whether the value arrives before or
 * after the caller suspends. The volatile result moves from UNDECIDED either to the delivered
 * value or, once it holds COROUTINE_SUSPENDED, to RESUMED. Every change goes through
 * compare-and-set on RESULT_UPDATER, so concurrent resumers cannot both succeed. Context and
 * caller frame come straight from the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * The updater looks up the field by the name result, so renaming that field breaks class
     * initialization.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        // Starts as UNDECIDED, so a resumeWith before the caller suspends parks the value here.
        this.result = undecided;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // The wrapper exposes a caller frame only when the delegate is itself a stack frame.
        boolean isCoroutineStackFrame = delegate instanceof CoroutineStackFrame;
        if (isCoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        } else {
            return null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
        AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
        // Retries until the result is stored directly or the suspended delegate is resumed once.
        while (true) {
            Object state = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            // UNDECIDED means the value is parked in result, and the delegate is not called here.
            if (state == undecided) {
                do {
                    if (updater.compareAndSet(this, undecided, value)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (state == suspended) {
                CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                do {
                    // Swapping to RESUMED before calling the delegate ensures only one caller ever
                    // forwards a value.
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        this.delegate.resumeWith(value);
                        return;
                    }
                } while (updater.get(this) == suspended);
                continue;
            }
            // Any other state means a value was already parked or forwarded, so a second resume is
            // reported.
            ErrorReporter.reportIllegalState("Already resumed");
            return;
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
