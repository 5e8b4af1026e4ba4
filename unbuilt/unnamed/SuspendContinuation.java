package unnamed;

/**
 * Continuation for SuspendingSource.process: on resumption it stores the incoming value in result
 * and calls process again with itself.
 */
public final class SuspendContinuation extends ContinuationImpl
{
    public final SuspendingSource source;
    public SuspendingSource stateMachine;
    public int label;
    public Object savedArg;
    public Object result;

    public SuspendContinuation (SuspendingSource source, Continuation completion)
    {
        super (completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value)
    {
        this.result = value;
        // Sets the sign bit of label, so a label of 1 becomes 0x80000001 before process runs.
        this.label |= Integer.MIN_VALUE;
        return source.process(null, this);
    }
}
