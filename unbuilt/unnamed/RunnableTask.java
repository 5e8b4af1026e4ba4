/*
 * A Task that carries a Runnable, a delay and a blocking mode, and whose run calls the Runnable
 * directly.
 */
package unnamed;

public final class RunnableTask extends Task {
    public final Runnable task;

    public RunnableTask(Runnable task, long delay, boolean blocking) {
        super(delay, blocking);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        // Reads like Task[simple name@hex address, submissionTime, Non-blocking].
        return "Task[" + task.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(task) + ", " + submissionTime + ", "
                + (blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
