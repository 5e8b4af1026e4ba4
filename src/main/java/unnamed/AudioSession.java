package unnamed;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.filters.HighPass;
import java.util.ArrayList;
import kotlin.Pair;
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
    public final AudioDispatcher dispatcher;
    public final Function0<Integer> referenceFrequency;
    public final StateFlow<DetectionResult> results;
    public final SilenceTimer timer;
    public final ArrayList<Pair<Tuning, Double>> detections;
    public final MutableStateFlow<DetectionResult> latest;

    public AudioSession(AudioDispatcher dispatcher, Function0<Integer> referenceFrequency)
    {
        this.dispatcher = dispatcher;
        this.referenceFrequency = referenceFrequency;
        // The timer and the pitch owner get this session so they can reach its fields.
        timer = new SilenceTimer(this);
        detections = new ArrayList<>();
        PitchOwner owner = new PitchOwner(this);
        // Starts null because no note has been heard. results is a read-only view of the same
        // flow.
        latest = StateFlowKt.MutableStateFlow(null);
        results = FlowKt.asStateFlow(latest);

        // Removes content below 55 Hz. The filter assumes 44100 samples per second.
        HighPass filter = new HighPass(55, 44100);

        PitchDetector detector = new PitchDetector(owner);
        // The filter is added before the callback, so the callback sees filtered samples if the
        // chain runs in insertion order.
        dispatcher.addAudioProcessor(filter);
        // The detector receives audio after the high-pass filter has processed it.
        dispatcher.addAudioProcessor(detector);
    }
}
