package unnamed

/**
 * Decides whether a pointer sequence becomes a drag, an up, or a cancel; the slop offset is
 * written into holder by the callback.
 */
internal suspend fun dragGestureContinuation(owner: DensityWrapper, pointerId: Long, holder: LongHolder): GestureEventType {
    val up = owner.awaitSlopOrCancellation(pointerId, HolderCallback(holder, 15))
    // 0x7FC000007FC00000 is the packed form of an unspecified offset
    val unspecified = (holder.value and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
    // A drag needs both a result past slop and a specified offset; otherwise the latest change
    // decides between up and cancel.
    return if (up != null && !unspecified) {
        GestureEventType.Drag
    } else {
        val change = firstOf(owner.input.event.changes)
        if (isChangedToUp(change)) {
            // Consuming the up keeps later handlers from acting on it again.
            change.consume()
            GestureEventType.Up
        } else {
            GestureEventType.Cancel
        }
    }
}

internal suspend fun awaitChangeAfterTapDelay(owner: DensityWrapper, firstDown: PointerChange): PointerChange {
    owner.viewConfig()
    // Skip every change that arrives within 40 ms of the first down
    val deadline = 40L + firstDown.uptime
    var change: PointerChange
    // At least one change is always awaited, even if the first already arrives after the deadline.
    do {
        change = awaitNextPointer(owner)
    } while (change.uptime < deadline)
    return change
}
