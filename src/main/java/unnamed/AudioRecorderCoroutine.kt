package unnamed

import android.media.AudioRecord
import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.io.TarsosDSPAudioFormat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Listens to the microphone while collected: emits null (no note heard), then a [DetectionResult]
 * for every 15 detected frames, and null again when no summary has come for three seconds.
 * [referenceFrequency] gives the reference A4 in Hz and is read on every frame. Collect it on the main
 * thread (the timer needs its looper); cancelling the collection stops the recording. Fails with
 * IllegalArgumentException when the device's minimum buffer is larger than 4096 samples.
 */
fun pitchDetectionFlow(referenceFrequency: () -> Int): Flow<DetectionResult?> = callbackFlow {
    audioRecorderCoroutine(this, referenceFrequency)
}

internal suspend fun collectPitch(session: AudioSession, producer: ProducerScope<DetectionResult?>): Nothing {
    session.results.collect { producer.send(it) }
}

internal suspend fun audioRecorderCoroutine(producer: ProducerScope<DetectionResult?>, referenceFrequency: () -> Int) {
    val bufSize = AudioRecord.getMinBufferSize(44100, 16, 2)
    // getMinBufferSize reports bytes, so halving gives 16-bit samples; the fixed 8192-byte buffer
    // holds 4096, so a larger minimum is rejected.
    require(bufSize / 2 <= 4096) { "Buffer size too small should be at least ${bufSize shl 1}" }
    // Capture settings must match the format below: 44100 Hz, mono, 16-bit PCM, so each frame is 2
    // bytes.
    val record = AudioRecord(1, 44100, 16, 2, 8192)
    val format = TarsosDSPAudioFormat(44100.0f, 16, 1, true, false)
    val stream = RecordInputStream(record, format)
    // Recording starts before the dispatcher thread reads from the stream.
    record.startRecording()
    val dispatcher = AudioDispatcher(stream, 4096, 0)
    val session = AudioSession(dispatcher, referenceFrequency)
    // The dispatcher reads on its own thread so blocking reads never run on the coroutine.
    Thread(dispatcher, "Audio dispatcher").start()
    // Pitch results are forwarded into the channel until the job is cancelled.
    val job = producer.launch { collectPitch(session, producer) }
    // Stops the job and the session once the channel is closed
    producer.awaitClose(CleanupAction(job, session))
}
