/*
 * Provides two shared instances, one for the cancelled case and one for the not-cancelled case,
 * each able to carry a CancellationException cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public static CancellationHolder CANCELLED;
    public static CancellationHolder NOT_CANCELLED;
    public final CancellationException cause;

    static {
        // When USE_PREALLOCATED is set, both shared instances are left null, so reading them
        // yields null.
        if (BuildConfig.USE_PREALLOCATED) {
            CancellationHolder cancellationHolder = null;
            NOT_CANCELLED = cancellationHolder;
            CANCELLED = cancellationHolder;
        } else {
            NOT_CANCELLED = new CancellationHolder(false, null);
            CANCELLED = new CancellationHolder(true, null);
        }
    }

    public CancellationHolder(boolean flag, CancellationException exception) {
        this.cause = exception;
    }
}
