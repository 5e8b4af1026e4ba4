/*
 * Shared coroutine scope whose context is the empty context, carrying no job or dispatcher.
 */
package unnamed;

public final class DefaultScopeProvider implements CoroutineScope {
   public static final DefaultScopeProvider INSTANCE = new DefaultScopeProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
