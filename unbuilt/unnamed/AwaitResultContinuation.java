/*
 * Holds the state of a suspended awaitResult call and re-enters FlowCollectors.awaitResult with
 * itself as the continuation.
 */
package unnamed;

public final class AwaitResultContinuation extends ContinuationImpl {
    public Object lastInput;
    public ResultHolder flowState;
    public PointerInputChange collector;
    public SharingStateHolder sharingState;
    public int stateLabel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        // Sets the top bit of stateLabel before the call re-enters awaitResult.
        this.stateLabel |= 0x80000000;
        return FlowCollectors.awaitResult(null, 0L, this);
    }

    public AwaitResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
