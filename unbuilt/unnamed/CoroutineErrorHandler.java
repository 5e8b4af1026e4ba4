/*
 * Sends a coroutine failure first to a fallback callback built from the stored job context and
 * scope. It then passes the failure to the exception handler found in the scope's own context, and
 * rethrows it when that context has none.
 */
package unnamed;

public final class CoroutineErrorHandler extends ContextElementBase implements ExceptionHandler {
   public final JobContext context;
   public final CoroutineScopeImpl scope;

   public CoroutineErrorHandler(JobContext context, CoroutineScopeImpl scope) {
      super(ContextKeys.EXCEPTION_HANDLER);
      this.context = context;
      this.scope = scope;
   }

   @Override
   public final void handle(CoroutineContext executionContext, Throwable exception) throws Throwable {
      CoroutineScopeImpl scope = this.scope;
      SyncHelper.handleWithFallback(exception, new FailureCallback(this.context, scope, (byte) 11));
      ContextKeys.class.getClass();
      ExceptionHandler parentHandler = (ExceptionHandler) scope.context.get(ContextKeys.EXCEPTION_HANDLER);
      if (parentHandler == null) {
         throw exception;
      }
      parentHandler.handle(executionContext, exception);
   }
}
