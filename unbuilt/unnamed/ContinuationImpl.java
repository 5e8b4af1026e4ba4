package unnamed;

import sun.misc.Unsafe;

public abstract class ContinuationImpl extends AbstractContinuation {
    public transient Continuation intercepted;
    public final CoroutineContext context;

    public ContinuationImpl(Continuation continuation) {
        // The context comes from the completion. A null completion leaves context null, and
        // getContext then throws NullPointerException.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        context.getClass();
        return context;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // There is nothing to release when intercepted is absent or is this continuation itself.
        if (continuation != null && continuation != this) {
            Element element = getContext().get(Interceptor.KEY);
            element.getClass();
            // The casts require a Dispatcher under Interceptor.KEY and a DispatchedContinuation
            // intercepted continuation. Anything else throws ClassCastException.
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
        // intercepted becomes CLEARED in every case, even when nothing was released.
        this.intercepted = ContinuationState.CLEARED;
    }

    public ContinuationImpl(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this.context = context;
    }
}
