/*
 * Runs one of several suspend routines picked by caseId, casting holder, first and the receiver
 * argument to the types that routine needs. The two-argument constructor leaves first null, and
 * only cases 1, 2 and the default case accept that without failing a cast.
 */
package unnamed

import android.database.SQLException
import kotlin.coroutines.coroutineContext

class MultiStepSuspendLambda {
    private val holder: Any?

    private val caseId: Byte

    private val first: Any?

    constructor(first: Any?, holder: Any?, caseId: Byte) {
        this.first = first
        this.holder = holder
        this.caseId = caseId
    }

    constructor(holder: Any?, caseId: Byte) {
        this.first = null
        this.holder = holder
        this.caseId = caseId
    }

    suspend fun invokeCase(receiver: Any?): Any? {
        return when (caseId) {
            0.toByte() -> {
                // The frame wait completes before first is read, and a null state flow ends the
                // case with Unit.
                FrameClocks.of(coroutineContext).withFrame(FrameCallback(FrameAction(4.toByte()), 3.toByte()))

                val owner = first as ObjectHolder
                val state = owner.stateFlow() ?: return Unit

                AnimationManager.collect(state as AnimationManager, ClickHandler(holder as StateConsumer, 0.toByte()))
            }

            1.toByte() -> {
                val blink = holder as BlinkState

                val job = first as JobHolder?
                if (job != null) {
                    // The previous blink job is cancelled and joined first, so it stops writing
                    // alpha before this loop starts.
                    job.cancel(null)
                    job.join()
                }

                try {
                    blink.alpha.setFloat(1.0f)

                    if (!blink.enabled) {
                        CoroutineUtils.delayFrames()
                    }

                    // Toggles between visible and hidden every 500 ms until cancelled.
                    while (true) {
                        CoroutineUtils.delay(500L)
                        blink.alpha.setFloat(0.0f)
                        CoroutineUtils.delay(500L)
                        blink.alpha.setFloat(1.0f)
                    }
                } finally {
                    // Cancellation is the only way out of the loop, and this still leaves alpha at
                    // 0.
                    blink.alpha.setFloat(0.0f)
                }
            }

            2.toByte() -> {
                val scope = receiver as TaskScope
                val animator = holder as IndicationAnimator

                try {
                    while (FlowUtils.isActive(scope.context())) {
                        val event = animator.events.receive()
                        // Both sizes are recomputed for every event, so a changed density applies
                        // from the next event on.
                        val outer = animator.density.toPx(6.0f)
                        val inner = animator.density.toPx(1.0f)
                        animator.animate(animator.target, event, outer, inner)
                    }
                } finally {
                    // Cleared even on cancellation, so the animator no longer holds a finished
                    // job.
                    animator.activeJob = null
                }
                Unit
            }

            3.toByte() -> {
                (holder as ReviewPopupViewModel).onAction(first as ReviewAction)
                Unit
            }

            4.toByte() -> {
                val job = first as JobHolder
                job.join()

                val action = holder as PendingAction
                action.perform()

                Unit
            }

            else -> {
                val connection = receiver as DatabaseConnection
                // Calls made inside an open transaction return an empty set instead of starting a
                // nested one.
                if (connection.isInTransaction()) {
                    return emptySet<Any?>()
                }
                try {
                    connection.withTransaction(
                        TransactionMode.IMMEDIATE,
                        TransactionBlock(holder as TableObserver, null, 24.toByte()),
                    ) as Set<*>
                } catch (e: SQLException) {
                    // A SQL failure gives an empty set instead of propagating.
                    emptySet<Any?>()
                }
            }
        }
    }
}
