/*
 * Checks the tuner screen over the PhoneAudioRecord shadow. With Microphone serving 440 Hz it must
 * show A4 and keep the screen on. Without the permission it must not read at all, and with
 * auto-detect off it offers Play. Microphone.frequency is shared between tests, so it is reset to
 * 0.0 after each one.
 */
package unnamed

import android.view.WindowManager
import androidx.datastore.core.DataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneAudioRecord::class])
class TunerScreenTest {
    private var app: AppDriver? = null

    @After
    fun stop() {
        Microphone.frequency = 0.0
        app?.stop()
    }

    private fun keptOn(driver: AppDriver) =
        driver.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun withTheMicrophoneAllowedItShowsTheHeardNoteAndKeepsTheScreenOn() {
        Microphone.install(440.0)
        val driver = AppDriver().also { app = it }
        driver.click("Tuner")
        // Fifteen frames of 4096 samples take 1.4 s of real time to be read.
        val deadline = System.currentTimeMillis() + 15_000
        // Polls in real time, settling briefly each round, until the label appears or 15 s pass.
        while ("A4\u200b" !in driver.texts() && System.currentTimeMillis() < deadline) driver.settle(5)
        assertTrue(driver.texts().containsAll(listOf("A4\u200b", "+0 cents", "A4 = 440 Hz")))
        assertTrue(keptOn(driver))
        driver.click("Tuning fork")
        driver.settle()
        // Leaving for the fork clears the flag.
        assertFalse(keptOn(driver))
    }

    @Test
    fun withoutThePermissionNothingRecords() {
        var recorded = false
        // Any read would set recorded and then throw.
        ShadowAudioRecord.setSourceProvider { recorded = true; error("recording without the permission") }
        val driver = AppDriver().also { app = it }
        driver.click("Tuner")
        driver.settle()
        assertTrue(driver.texts().contains("The tuner needs the microphone to hear the notes."))
        assertFalse(recorded)
    }

    @Test
    fun withoutAutoDetectTheTunerPlaysTheTone() {
        val driver = AppDriver().also { app = it }
        val store = GlobalContext.get().get<DataStore<ProtoData>>()
        // The value is set after start-up but before the tuner opens, so the screen reads the new
        // value.
        runBlocking { store.updateData { it.toBuilder().setAutoDetect(false).build() } }
        driver.click("Tuner")
        driver.settle()
        assertTrue(driver.texts().contains("Play"))
    }
}
