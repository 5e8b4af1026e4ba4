/*
 * Context element that handles an exception together with its coroutine context.
 */
package unnamed;

public interface ExceptionHandler extends ContextElement
{
    void handle(final CoroutineContext context, final Throwable exception) throws Throwable;
}
