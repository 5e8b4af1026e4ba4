/*
 * Settles a race between resuming and suspending through an int decision field, which is read and
 * swapped by Unsafe at an offset computed once when the class loads. Resuming while the decision
 * is 0 only swaps in 2 and returns; 1 leads to dispatch, and any other value fails with "Already
 * resumed".
 */
package unnamed;

import sun.misc.Unsafe;

public final class SuspendResumeJob extends ScopedJob {
    public static final long DECISION_OFFSET;
    private volatile int _decision$volatile;

    public SuspendResumeJob(JobContext context, JobCallback callback) {
        super(context, callback);
    }

    @Override
    public final void completeResume(Object obj) {
        afterResume(obj);
    }

    @Override
    public final void afterResume(Object obj) {
        Unsafe unsafe;
        long offset;
        // A lost compare-and-swap repeats the loop, which re-reads the decision so that a
        // concurrent change to 1 is still handled.
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = SuspendResumeJob.DECISION_OFFSET;
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                // The caller already suspended: dispatch the result to it.
                if (decision == 1) {
                    Dispatcher.resumeCancellableWith(CoroutineUtils.intercepted(this.aCont), CoroutineHelpers.wrapWithContinuation(obj));
                    return;
                }
                ErrorUtils.fail("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    static {
        try {
            // A missing field is rethrown unchecked, so class loading fails instead of leaving the
            // offset unset.
            DECISION_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(SuspendResumeJob.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
