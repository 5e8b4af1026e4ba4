/*
 * Checks the metronome service through AppDriver. The tempo buttons on screen set
 * app.metronome.bpm, each beat writes one AudioTrack buffer, and stopping adds the elapsed time to
 * today's session row. Each test instance builds its own driver, and the after-step stops it.
 */
package unnamed

import com.kwasow.musekit.room.AppDatabase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class MetronomeTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun theButtonsChangeTheTempoAndTheServiceFollows() {
        app.click("Metronome")
        app.click("Increase")
        app.click("Increase")
        app.click("-5")
        app.settle()
        assertTrue("57" in app.texts())
        // After settle(), the label and the service's bpm must agree.
        assertEquals(57, app.metronome.bpm)
    }

    @Test
    fun theServiceTicksOncePerBeatAtEachTempo() {
        fun ticksInAMinute(bpm: Int): Int {
            var ticks = 0
            // Counts every buffer that Robolectric's shadow AudioTrack reports as written while
            // the listener is attached.
            val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, _, _ -> ticks++ }
            app.metronome.bpm = bpm
            app.metronome.start()
            ShadowAudioTrack.addAudioDataListener(listener)
            // This is sixty seconds on the driver's clock, so the count equals the bpm: 62 ticks
            // at 62.
            app.idle(60_000)
            ShadowAudioTrack.removeAudioDataListener(listener)
            app.metronome.stop()
            return ticks
        }
        assertEquals(62, ticksInAMinute(62))
        assertEquals(120, ticksInAMinute(120))
    }

    @Test
    fun stoppingAddsThePracticeTimeToToday() {
        val sessionDao = GlobalContext.get().get<AppDatabase>().sessionDao()
        fun today() = runBlocking { sessionDao.findSession(LocalDate.now())?.length ?: 0 }
        val before = today()
        app.click("Metronome")
        val from = LocalDateTime.now()
        app.click("Start")
        // The sleep is real, because the recorded length is checked against wall-clock bounds
        // taken around Start and Stop.
        Thread.sleep(2_000)
        app.click("Stop")
        val to = LocalDateTime.now()
        app.settle()
        // The length, in seconds, must be at least the 2 s slept and at most the whole seconds
        // measured between the two clicks.
        assertTrue(today() - before in 2..ChronoUnit.SECONDS.between(from, to))
    }
}
