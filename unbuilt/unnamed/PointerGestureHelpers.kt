package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Runs [block] repeatedly while [context] is active, waiting for all pointers to be lifted after each run
suspend inline fun DensityWrapper.retryWhileActive(context: CoroutineContext, block: suspend DensityWrapper.() -> Unit) {
    while (context.isActive) {
        try {
            block()
            awaitAllPointersUp(PointerEventPass.Final)
        } catch (exception: CancellationException) {
            // A cancellation while the context is still active is not propagated; the loop waits
            // for every pointer to lift and then runs the block again.
            if (!context.isActive) {
                throw exception
            }
            awaitAllPointersUp(PointerEventPass.Final)
        }
    }
}

// Notifies the handler when the first pointer goes down and again once that pointer is no longer pressed
suspend inline fun DensityWrapper.awaitChangesMatching(handler: PressHandler) {
    val down = awaitFirstDown()
    handler.onPress()
    // Ends on the first event where the pointer that went down is missing or no longer pressed;
    // other pointers never keep the loop going.
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
    } while (event.changes.any { it.id == down.id && it.pressed })
    handler.onRelease()
}

// Stores Single when every pointer went up, Pending for event type 2,
// and Consumed when a change was consumed or left the bounds
suspend inline fun DensityWrapper.resolveResult(pass: PointerEventPass, holder: ResultHolder) {
    while (true) {
        val event = awaitPointerEvent(pass)
        val changes = event.changes
        if (changes.all { it.changedToUp() }) {
            // Only the first change is kept, even when several pointers lift in the same event.
            holder.result = Single(changes[0])
            return
        }
        if (event.type == 2) {
            holder.result = Pending
            return
        }
        for (pointerInputChange in changes) {
            if (pointerInputChange.isConsumed ||
                pointerInputChange.isOutOfBounds(pointerNode.boundsSize, extendedTouchPadding)
            ) {
                holder.result = Consumed
                return
            }
        }
        // Consumption by handlers later in dispatch is only visible in the Final pass; an
        // unconsumed event loops back to the next one.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        for (pointerInputChange in finalEvent.changes) {
            if (pointerInputChange.isConsumed) {
                holder.result = Consumed
                return
            }
        }
    }
}
