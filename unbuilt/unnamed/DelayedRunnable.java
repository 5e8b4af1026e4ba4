/*
 * Scheduled task built with a time value that delegates run to a wrapped Runnable. toString
 * appends the block to the base task's text.
 */
package unnamed;

public final class DelayedRunnable extends ScheduledTask {
    public final Runnable block;

    public DelayedRunnable(long time, Runnable block) {
        super(time);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        String base = super.toString();
        StringBuilder builder = new StringBuilder(base);
        builder.append(this.block);
        return builder.toString();
    }
}
