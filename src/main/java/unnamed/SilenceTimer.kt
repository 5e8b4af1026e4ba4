package unnamed

import android.os.CountDownTimer

/**
 * Restarted by each summary; when three seconds pass without one, no note is heard any more and
 * the session's result is cleared.
 */
class SilenceTimer(private val session: AudioSession) : CountDownTimer(3000, 3000) {
    /**
     * The interval equals the length, so only the finish matters.
     */
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        session.latest.value = null
    }
}
