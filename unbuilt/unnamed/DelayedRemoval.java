/*
 * Disposing removes any pending posts of the task from the host's handler, so a task that has not
 * yet run is cancelled.
 */
package unnamed;

public final class DelayedRemoval implements DisposableHandle {
   public final HandlerHolder host;
   public final Runnable task;

   public DelayedRemoval(HandlerHolder host, Runnable task) {
      this.host = host;
      this.task = task;
   }

   @Override
   public final void dispose() {
      this.host.handler.removeCallbacks(this.task);
   }
}
