package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Ends a listening session once its channel is closed: stops forwarding its results, then stops
 * its dispatcher, which closes the recording.
 */
public final class CleanupAction implements Function0<Unit> {

    public final AudioSession session;
    public final Job job;

    /**
     * Holds the forwarding job and the session it closes. Running it twice repeats the cancel and
     * the stop.
     */
    public CleanupAction(Job job, AudioSession session) {
        this.job = job;
        this.session = session;
    }

    @Override
    public final Unit invoke() {
        // The handler is cancelled before the resource is released.
        job.cancel(null);
        // Stopping the dispatcher ends its processing loop.
        session.dispatcher.stop();
        return Unit.INSTANCE;
    }
}
