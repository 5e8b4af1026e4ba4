/*
 * Depending on switchIndex, either runs a SuspendAction or suspends until an InputController
 * resumes it, and any value other than 0 takes the controller path.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingInvoker {
    private var switchIndex: Byte

    private var receiver: Any?

    constructor(receiver: Any?, switchIndex: Byte) {
        this.receiver = receiver
        this.switchIndex = switchIndex
    }

    suspend fun invoke(): Any? =
        when (switchIndex) {
            0.toByte() -> (receiver as SuspendAction).execute()
            else -> {
                val controller = receiver as InputController
                // Marks the controller as waiting and parks until it resumes the stored continuation.
                suspendCancellableCoroutine<Unit> { continuation ->
                    controller.state.awaiting.setValue(true)
                    // The controller must later resume this continuation, or the caller stays
                    // suspended until cancelled.
                    controller.pendingContinuation = continuation
                }
                Unit
            }
        }
}
