/*
 * Continuation object for a suspending function. It stores the value the function resumes with and
 * a state label, then calls the function again with itself. Each resume sets the label's top bit
 * before re-entering, so the function can tell a resumed call from a first call.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    /**
     * Set on every resume, before the function is re-entered, so the function can read it.
     */
    public Object result;
    /**
     * Example: a label of 2 becomes 0x80000002 on resume, which reads as a negative int.
     */
    public int label;
    public final SuspendingFunction function;

    public SuspendingContinuation(SuspendingFunction function, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a call resumed after suspension
        this.label |= 0x80000000;
        // Both leading arguments are null. The function finds its state only through this
        // continuation.
        return this.function.resume(null, null, this);
    }
}
