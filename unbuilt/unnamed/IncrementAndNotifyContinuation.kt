/*
 * Increments a shared counter reached through repository.source(), stores the new count as
 * holder.index, then waits for sender.send with key. If notify is set, it then dispatches to the
 * repository handler an IndexedEntry made of the key's hash (0 for a null key), the stored index
 * and the key. label tracks the step.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

internal class IncrementAndNotifyContinuation(
    private val holder: Holder,
    private val repository: RepositoryHolder,
    private val sender: SenderHolder,
    private val key: Any?,
    private val notify: Boolean,
    completion: Continuation<Unit>?,
) : SuspendLambda(1, completion), TransactionHandler {
    /**
     * Resume point: 0 at start, 1 after the increment, 2 after the send. Any other value means a
     * resumption without a started invocation.
     */
    private var label: Byte = 0
    private var savedHolder: Holder? = null

    override fun invoke(completion: Any?): Any? =
        IncrementAndNotifyContinuation(holder, repository, sender, key, notify, completion as Continuation<Unit>?).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED
        var value = result

        when (label.toInt()) {
            0, 1 -> {
                val target: Holder
                if (label.toInt() == 0) {
                    ResultKt.throwOnFailure(value)

                    val source = repository.source()
                    // holder is kept in savedHolder so it survives a suspension between the increment
                    // and the index update.
                    this.savedHolder = holder
                    label = 1.toByte()

                    // incrementAndGet returns the value after the increment, so a counter at 4
                    // gives an index of 5.
                    value = Integer((source.holder.counter as AtomicInteger).incrementAndGet())
                    if (value === coroutineState) return coroutineState
                    target = holder
                } else {
                    target = this.savedHolder!!
                    ResultKt.throwOnFailure(value)
                }

                target.index = (value as Number).toInt()
                // Cleared before the send so the saved reference is not held across the next
                // suspension.
                this.savedHolder = null
                label = 2.toByte()
                if (sender.send(key, this) === coroutineState) return coroutineState
            }
            2 -> {
                ResultKt.throwOnFailure(value)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        if (notify) repository.handler.dispatch(IndexedEntry(key?.hashCode() ?: 0, holder.index, key))
        return Unit
    }
}
