/*
 * Coroutine frame for a suspending collect: its fields keep values across suspension, and
 * invokeSuspend stores the result, sets label's sign bit and re-enters FlowCollectors.collect with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {

    public StateKeeper stateHolder;

    public DensityWrapper wrapper;

    public FocusNode focusNode;

    public LongHolder owner;

    public Channel channel;

    public float f$0;

    public Object result;

    public int label;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FlowCollectors.collect(null, 0L, null, this);
    }

}
