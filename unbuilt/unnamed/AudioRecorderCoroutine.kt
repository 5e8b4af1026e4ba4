package unnamed

import android.media.AudioRecord
import android.view.View
import com.kwasow.musekit.R

internal suspend fun forwardStreamUpdates(owner: StreamOwner, sink: UpdateSink) {
    owner.stream.collectInto(ForwardingCollector(sink, 0))
}

internal suspend fun sendFromSource(producer: ChannelProducer, source: ChannelSource) {
    source.sendAll(producer)
}

internal suspend fun runBatch(context: InitScope, tasks: List<*>) {
    defaultBatchRunner.runEach(tasks, context)
}

internal suspend fun runInitialization(store: PersistentStore, init: InitTasks): Any? {
    return runScoped(InitBlock(init, store, null))
}

internal suspend fun handleStoreMessage(message: UpdateMessage, store: PersistentStore) {
    store.handleMessage(message)
}

internal suspend fun forwardStateUpdates(stream: StateStream, sink: StateSink): Nothing {
    stream.collectWith(ForwardingCollector(sink, 3))
}

internal suspend fun collectPitch(session: AudioSession, producer: ChannelProducer): Nothing {
    (session.handler as PitchHandler).results.collectWith(ForwardingCollector(producer, 4))
}

internal suspend fun audioRecorderCoroutine(producer: ChannelProducer, listener: PitchListener) {
    val bufSize = AudioRecord.getMinBufferSize(44100, 16, 2)
    // getMinBufferSize reports bytes, so halving gives 16-bit samples; the fixed 8192-byte buffer
    // holds 4096, so a larger minimum is rejected.
    require(bufSize / 2 <= 4096) { "Buffer size too small should be at least ${bufSize shl 1}" }
    // Capture settings must match the format below: 44100 Hz, mono, 16-bit PCM, so each frame is 2
    // bytes.
    val record = AudioRecord(1, 44100, 16, 2, 8192)
    val format = AudioFormatSpec()
    format.encoding = SampleEncoding.signedPcm
    format.sampleRate = 44100.0f
    format.frameSize = 2
    format.frameRate = 44100.0f
    val stream = RecordInputStream(record, format)
    // Recording starts before the dispatcher thread reads from the stream.
    record.startRecording()
    val dispatcher = SampleDispatcher(stream)
    val session = AudioSession(dispatcher, PitchCallback(listener, 1))
    // The dispatcher reads on its own thread so blocking reads never run on the coroutine.
    Thread(dispatcher, "Audio dispatcher").start()
    // Pitch results are forwarded into the channel until the job is cancelled.
    val job = producer.launchJob { collectPitch(session, producer) }
    // Stops the job and the session once the channel is closed
    producer.awaitClosed(CleanupAction(job, session, 9))
}

internal suspend fun collectOwnerUpdates(owner: FlowOwner, scope: TaskScope) {
    owner.source.updates().collectWith(ScopedCollector(owner, scope, 4))
}

internal suspend fun runRecomposer(runner: RecomposeRunner, view: View) {
    try {
        runIn(runner.context, IdleBlock(2, null, 1))
    } finally {
        // The tag is cleared only when it still points at this runner, so a runner installed since
        // is kept.
        if (compositionContextOf(view) === runner) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
