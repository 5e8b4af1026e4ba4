package unnamed

class BitmaskScanLambda {
    private val source: ScanSource

    constructor(
        source: ScanSource,
    ) : super() {
        this.source = source
    }

    // Emits the stored values first, then start + bit index for every set bit of the low
    // mask and start + 64 + bit index for every set bit of the high mask.
    suspend fun scan(scope: SuspendSink) {
        val highBits = source.highBits

        val start = source.start

        val lowBits = source.lowBits

        val words = source.words
        if (words != null) {
            for (value in words) {
                scope.emit(value)
            }
        }

        // A zero mask emits nothing. Example: start 10, lowBits 0b101 emits 10 and 12; highBits 1
        // emits 74.
        if (lowBits != 0L) {
            var index = 0
            while (index < 64) {
                if ((lowBits and (1L shl index)) != 0L) {
                    scope.emit(start + index)
                }
                index++
            }
        }

        if (highBits == 0L) return

        for (index in 0..63) {
            // Infix calls group left to right, so this reads (1L shl index) and highBits.
            if ((1L shl index and highBits) != 0L) {
                scope.emit(start + index + 64L)
            }
        }
    }
}
