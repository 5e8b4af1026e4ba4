package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** SharingStarted by number, in the order kotlinx declares them: 0 eagerly, 1 lazily, 2 while subscribed. */
object SharingPolicy {
    fun of(kind: Int): SharingStarted = when (kind) {
        0 -> SharingStarted.Eagerly
        1 -> SharingStarted.Lazily
        else -> SharingStarted.WhileSubscribed()
    }
}
