/*
 * The continuation for a suspended StateMachine.send. Resuming it stores the result, sets the top
 * bit of label, and calls send again with this continuation.
 */
package unnamed;

public final class ChannelSendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachine machine;

    public ChannelSendContinuation(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.machine = stateMachine;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.send(null, this);
    }
}
