/*
 * Base for a scheduled task that resumes a continuation from a stored state when run. run installs
 * the delegate's thread context, reads the state through getStateRaw, and resumes the inner
 * continuation in one of three ways. These are a cancellation failure when a required Job is
 * inactive, a failure carrying the exceptional cause, or the successful value. After resuming, it
 * restores the previous context. Subclasses supply getDelegate and may override the result
 * accessors and onCancellation. Any throwable escaping run goes to handleFatalException instead of
 * the running thread.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulerTask {
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    /**
     * Does nothing by default. run calls it with the job's cancellation exception just before
     * resuming the continuation with that exception.
     */
    public void onCancellation(CancellationException cause) {
    }

    /**
     * Returns the cause only when state is CompletedExceptionally. Any other state, including
     * null, gives null, which run treats as success.
     */
    public Throwable getExceptionalResult(Object state) {
        CompletedExceptionally completedExceptionally;
        if (state instanceof CompletedExceptionally) {
            completedExceptionally = (CompletedExceptionally) state;
        } else {
            completedExceptionally = null;
        }
        if (completedExceptionally != null) {
            return completedExceptionally.cause;
        }
        return null;
    }

    /**
     * Returns the state unchanged by default, and run passes this value to resumeWith.
     */
    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        String loggerName = "Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
        InternalCoroutineError error = new InternalCoroutineError(loggerName, exception);
        // The error is reported through the delegate's context, so getDelegate must still work
        // after a failure.
        SyncHelper.handleCoroutineException(getDelegate().getContext(), error);
    }

    public Object getStateRaw() {
        // Volatile read of the state field at the stored offset
        return UnsafeHolder.unsafe.getObjectVolatile(this, CancellableContinuation.STATE_OFFSET);
    }

    @Override
    public final void run() {
        try {
            Continuation continuation = getDelegate();
            // getClass() null-checks the delegate. The cast that follows sends any delegate that
            // is not a DispatchedContinuation to handleFatalException.
            continuation.getClass();
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            ContinuationImpl continuation_ = dispatched.continuation;
            Object state = dispatched.countOrElement;
            CoroutineContext context = continuation_.getContext();
            // oldValue is kept so the same context can be restored after resuming.
            Object oldValue = ThreadContextUtils.updateThreadContext(context, state);

            UndispatchedCoroutine undispatched = null;
            ValueHolder noThreadElements = ThreadContextUtils.noThreadElements;
            // The undispatched completion that may take over the restore is looked up only when
            // thread elements were actually updated.
            boolean notUpdated = oldValue != noThreadElements;
            if (notUpdated) {
                undispatched = UtilityFunctions.updateUndispatchedCompletion(continuation_, context, oldValue);
            }

            CoroutineContext delegateContext;
            Object stateRaw;
            Throwable exceptionResult;
            CancellationException cancellation;
            try {
                delegateContext = continuation_.getContext();
                stateRaw = getStateRaw();
                exceptionResult = getExceptionalResult(stateRaw);
                final Job job;
                if (exceptionResult == null) {
                    int resumeMode = this.resumeMode;
                    // Only resume modes 1 and 2 look up the Job, and only when there is no
                    // exceptional result. For example, mode 0 never checks cancellation here.
                    boolean needsJob = resumeMode == 1 || resumeMode == 2;
                    if (needsJob) {
                        job = (Job) delegateContext.get(CommonKeys.jobKey);
                    } else {
                        job = null;
                    }
                } else {
                    job = null;
                }
                boolean hasJob = job != null;
                // An inactive job takes priority over the stored state, so the continuation fails
                // with the job's cancellation exception.
                if (hasJob && !job.isActive()) {
                    cancellation = job.getCancellationException();
                    onCancellation(cancellation);
                    Object result = ResultUtils.createFailure(cancellation);
                    continuation_.resumeWith(result);
                } else if (exceptionResult != null) {
                    ResultFailure failed = new ResultFailure(exceptionResult);
                    continuation_.resumeWith(failed);
                } else {
                    Object result = getSuccessfulResult(stateRaw);
                    continuation_.resumeWith(result);
                }
            } catch (Throwable finallyException) {
                // On failure the context is restored unless clearThreadContext returned false, and
                // then the throwable is rethrown to the outer handler.
                boolean cleared = true;
                if (undispatched != null) {
                    cleared = undispatched.clearThreadContext();
                }
                boolean stillOwned = !cleared;
                if (!stillOwned) {
                    ThreadContextUtils.restoreThreadContext(context, oldValue);
                }
                throw finallyException;
            }
            boolean cleared = true;
            if (undispatched != null) {
                cleared = undispatched.clearThreadContext();
            }
            boolean stillOwned = !cleared;
            // When clearThreadContext returns false, the restore is left to the undispatched
            // coroutine and skipped here.
            if (stillOwned) {
                return;
            }
            ThreadContextUtils.restoreThreadContext(context, oldValue);
        } catch (Throwable t) {
            handleFatalException(t);
        }
    }

    public abstract Continuation getDelegate();
}
