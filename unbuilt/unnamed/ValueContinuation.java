/*
 * Continuation for a suspended FloatAnimation call. On resume it records the result, sets the sign
 * bit of label, and calls animateTo again with target 0 and itself as the continuation.
 */
package unnamed;

public final class ValueContinuation extends ContinuationImpl {
    public final FloatAnimation owner;
    public Object result;
    public int label;

    public ValueContinuation(FloatAnimation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        FloatAnimation owner = this.owner;
        float target = 0.0F;
        return owner.animateTo(null, target, null, this);
    }
}
