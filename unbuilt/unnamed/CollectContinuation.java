/*
 * The continuation for a suspended SuspendBody. Resuming it stores the result, sets the top bit of
 * label, and calls body.invoke again with this continuation.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public SuspendBody owner;
    public Object result;
    public int label;
    public final SuspendBody body;

    public CollectContinuation(SuspendBody suspendBody, ContinuationImpl continuation) {
        super(continuation);
        this.body = suspendBody;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(this);
    }
}
