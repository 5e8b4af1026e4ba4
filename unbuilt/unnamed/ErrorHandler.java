package unnamed;

public class ErrorHandler extends ScopedJob
{
    @Override
    public final boolean onUnhandled(Throwable thrower)
    {
        SyncHelper.reportFailure(scopeContext, thrower);
        return true;
    }

    public ErrorHandler(ay parentContext, boolean initParallel)
    {
        super(parentContext, initParallel);
    }
}
