package unnamed;

public final class SuspendContinuation extends bx
{
    public final SuspendingSource source;
    public SuspendingSource stateMachine;
    public int label;
    public Object savedArg;
    public Object result;

    public SuspendContinuation (SuspendingSource stateMachine, ax completion)
    {
        super (completion);
        this.source = stateMachine;
    }

    @Override
    public final Object s(Object value)
    {
        // Setting the sign bit on label marks a resumed call, so process continues rather than
        // starting over.
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return source.process(null, this);
    }
}
