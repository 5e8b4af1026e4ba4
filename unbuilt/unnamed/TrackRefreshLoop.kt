/*
 * Follows one pointer through a gesture and, on each Main-pass event, writes that pointer's
 * current change into outRef. Changes that all lack movement, a consumed change or one past touch
 * slop, a type 2 event, or consumption in the Final pass stop the loop. These checks only take
 * effect after the rest of the current iteration has run.
 */
package unnamed

class TrackRefreshLoop(
    private val stateHolder: FlagRef,

    private val selectedRef: Ref,

    private val outRef: Ref,
) {
    suspend fun DensityWrapper.run() {
        var block = false
        while (!block) {
            val group = awaitPointerType(EventPass.Main)
            if (group.changes.all { PointerEvents.hasNoMovement(it) }) {
                block = true
            }
            if (group.changes.any { it.consumed() || PointerEvents.exceedsTouchSlop(it, owner.viewConfiguration, centerOffset()) }) {
                block = true
            }
            // A type 2 event also raises the shared flag before the loop stops.
            if (group.type == 2) {
                stateHolder.value = true
                block = true
            }

            val finalGroup = awaitPointerType(EventPass.Final)
            if (finalGroup.changes.any { it.consumed() }) {
                block = true
            }

            if (GestureUtils.hasLifted(group, (selectedRef.value as PointerChange).id)) {
                // The tracked pointer is gone: switch to the first pointer that is still pressed.
                val first = group.changes.firstOrNull { it.pressed }
                if (first != null) {
                    selectedRef.value = first
                    outRef.value = first
                } else {
                    block = true
                }
            } else {
                outRef.value = group.changes.firstOrNull { it.id == (selectedRef.value as PointerChange).id }
            }
        }
    }
}
