package unnamed;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.filters.HighPass;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One listening session: the dispatcher, the reference A4 provider, the timer, the detections
 * gathered since the last summary and the latest summary (null while no note is heard).
 */
public final class AudioSession
{
    public final Object smallWindow;
    public final Object window;
    public final StateFlow<DetectionResult> results;
    public final Object twiddles;
    public final Object scratch;
    public final Object store;

    public AudioSession(AudioDispatcher player, Function0<Integer> owner)
    {
        smallWindow = player;
        window = owner;
        twiddles = new CountDownTimerCompat(this);
        scratch = new ArrayList();
        PitchOwner button = new PitchOwner(this);
        store = StateFlowKt.MutableStateFlow(null);
        results = FlowKt.asStateFlow((MutableStateFlow)store);

        HighPass filter = new HighPass(55, 44100);

        PitchDetector listener = new PitchDetector(button);
        // The filter is added before the callback, so the callback sees filtered samples if the
        // chain runs in insertion order.
        player.addAudioProcessor(filter);
        player.addAudioProcessor(listener);
    }
}
