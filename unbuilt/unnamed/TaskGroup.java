/*
 * Holds a cancelled flag and a list of callbacks, both guarded by lock; cancelling runs each
 * pending callback once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskGroup {
    public final Object lock = new Object();
    public boolean cancelled;
    public final ArrayList callbacks;

    public TaskGroup(Executor executor, TaskOptions options) {
        executor.getClass();
        callbacks = new ArrayList();
    }

    public final void cancelAll() {
        synchronized (lock) {
            cancelled = true;
            ArrayList callbacks = this.callbacks;
            int size = callbacks.size();
            for (int i = 0; i < size; i++)
                ((Provider) callbacks.get(i)).invoke();
            this.callbacks.clear();
        }
    }

    public final boolean isCancelled() {
        synchronized (lock) {
            // Reading under lock makes a cancel from another thread visible here.
            return cancelled;
        }
    }
}
