/*
 * Coroutine job that passes any unhandled failure, with its scope context, to
 * SyncHelper.reportFailure.
 */
package unnamed;

public class ErrorHandler extends ScopedJob
{
    @Override
    public final boolean onUnhandled(Throwable exception)
    {
        SyncHelper.reportFailure(scopeContext, exception);
        // Returns true for every exception.
        return true;
    }

    public ErrorHandler(CoroutineContext parentContext, boolean active)
    {
        super(parentContext, active);
    }
}
