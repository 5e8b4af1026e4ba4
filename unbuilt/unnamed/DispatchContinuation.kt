/*
 * Runs one of two suspendable bodies, chosen by channelKey. Key 0 waits for loadPage on the owner
 * as a PracticeSessionJournal and then launches a BreathCurveScope on the view model's scope. Any
 * other key waits for FloatAnimator.animate, using slot as the timing and the contract's shape.
 * invoke builds a fresh copy through create and starts it. The started flag separates the first
 * entry from a resumption after suspension, so each body's suspending call runs at most once per
 * instance.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class DispatchContinuation(
    private val owner: Any?,
    private val slot: Int,
    private val contract: Any?,
    completion: Continuation<Unit>?,
    private val channelKey: Byte,
) : SuspendLambda(2, completion),  kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    private var started = false

    override fun create(completion: Continuation<*>?, scope: Any?): Continuation<*> {
        // Every nonzero key becomes 1 in the copy, so the copy takes the same branch as this
        // instance.
        return when (channelKey.toInt()) {
            0 ->
                DispatchContinuation(owner, slot, contract, completion as Continuation<Unit>?, 0)
            else ->
                DispatchContinuation(owner, slot, contract, completion as Continuation<Unit>?, 1)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(continuation as Continuation<*>?, scope as CoroutineScope) as DispatchContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (channelKey.toInt()) {
            0 -> {
                // On resumption the awaited result is only checked for failure, so a failed
                // loadPage rethrows here and the launch below is skipped.
                if (started) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    started = true
                    if ((owner as PracticeSessionJournal).loadPage(slot, this) === suspended) return suspended
                }
                val viewModel = contract as TunerViewModel
                launchCoroutine(scopeOf(viewModel), null, BreathCurveScope(viewModel, slot, null, 1), 3)
                return Unit
            }
            else -> {
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The slot index is boxed so it can be passed as the timing argument.
                    val timing = Integer(slot)
                    val shape = (contract as ComposableFunction).shape
                    started = true
                    if (FloatAnimator.animate(owner as FloatAnimator, timing, shape, this) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
