package unnamed;

import be.tarsos.dsp.AudioDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Ends a listening session once its channel is closed: stops forwarding its results, then stops
 * its dispatcher, which closes the recording.
 */
public final class CleanupAction implements Function0<Unit> {

    public final AudioSession argument;
    public final Job target;

    public CleanupAction(Job target, AudioSession argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        // The handler is cancelled before the resource is released.
        target.cancel(null);
        ((AudioDispatcher)argument.smallWindow).stop();
        return Unit.INSTANCE;
    }
}
