/*
 * Small suspend helpers that each hand one job to a single call: forwarding streams to sinks
 * through ForwardingCollector, running init tasks, passing a message to the store, and running a
 * recomposer for a view.
 */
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

internal suspend fun collectOwnerUpdates(owner: FlowOwner, scope: TaskScope) {
    owner.source.updates().collectWith(ScopedCollector(owner, scope, 4))
}

/**
 * Runs the runner's context with an IdleBlock and, in the finally block, also after an exception
 * or cancellation, clears the view's composition-context tag.
 */
internal suspend fun runRecomposer(runner: RecomposeRunner, view: View) {
    try {
        runIn(runner.context, IdleBlock(2, null, 1))
    } finally {
        // The tag is cleared only while it still points at this runner, so a context that another
        // runner set on the view is kept.
        if (compositionContextOf(view) === runner) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
