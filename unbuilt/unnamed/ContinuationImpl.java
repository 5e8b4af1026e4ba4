package unnamed;

import sun.misc.Unsafe;

public abstract class ContinuationImpl extends AbstractContinuation {
    public transient Continuation completion;
    public final DisposableHandle context;

    public ContinuationImpl(Continuation continuation) {
        // The context comes from the completion. A null completion leaves context null, and
        // getContext then throws NullPointerException.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public DisposableHandle getContext() {
        DisposableHandle disposableHandle = this.context;
        disposableHandle.getClass();
        return disposableHandle;
    }

    @Override
    public final void disposeHandle() {
        Continuation continuation = this.completion;
        // There is nothing to release when completion is absent or is this continuation itself.
        if (continuation != null && continuation != this) {
            Element element = getContext().get(Interceptor.KEY);
            element.getClass();
            // The casts require a Dispatcher under Interceptor.KEY and a DispatchedContinuation
            // completion. Anything else throws ClassCastException.
            Dispatcher dispatcher = (Dispatcher) element;
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Unsafe unsafe;
            long offset;
            // Wait until the reusable slot is no longer claimed, then release whatever it holds.
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchedContinuation.REUSABLE_OFFSET;
            } while (unsafe.getObjectVolatile(dispatched, offset) == Symbols.REUSABLE_CLAIMED);
            // The slot is read again after the wait. Only a CancellableOperation found there is
            // released.
            Object reusable = unsafe.getObjectVolatile(dispatched, offset);
            CancellableOperation operation;
            if (reusable instanceof CancellableOperation) {
                operation = (CancellableOperation) reusable;
            } else {
                operation = null;
            }
            if (operation != null) {
                operation.release();
            }
        }
        // completion becomes CLEARED in every case, even when nothing was released.
        this.completion = ContinuationState.CLEARED;
    }

    public ContinuationImpl(Continuation continuation, DisposableHandle disposableHandle) {
        super(continuation);
        this.context = disposableHandle;
    }
}
