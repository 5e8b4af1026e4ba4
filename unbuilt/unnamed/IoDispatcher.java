/*
 * Dispatcher that ignores the context and hands each block to the shared scheduler with the flags
 * true and false; parallelism requests at or above the scheduler's maximum pool size return this
 * dispatcher itself.
 */
package unnamed;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.checkParallelism(parallelism);
        return parallelism >= SchedulerConfig.maxPoolSize ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(block, true, false);
    }
}
