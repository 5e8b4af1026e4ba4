package unnamed

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Restarted by each summary; when three seconds pass without one, no note is heard any more and
 * the session's result is cleared.
 */
class CountDownTimerCompat(private val session: AudioSession) : CountDownTimer(3000, 3000) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        @Suppress("UNCHECKED_CAST")
        (session.store as MutableStateFlow<DetectionResult?>).value = null
    }
}
