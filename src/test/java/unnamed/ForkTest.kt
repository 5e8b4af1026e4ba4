/*
 * Drives the tuning-fork screen through AppDriver and checks the tone that reaches Speaker. The
 * other tests call TunerViewModel directly for its tuning and label rules. Tests without a driver
 * take the view model from Koin's global context, so the after-step stops either the driver or
 * Koin alone.
 */
package unnamed

import android.media.AudioTrack
import androidx.compose.ui.text.style.BaselineShift
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForkTest {
    private var app: AppDriver? = null

    @After
    fun stop() = app?.stop() ?: stopKoin()

    private fun viewModel() = GlobalContext.get().get<TunerViewModel>()

    @Test
    fun playsTheChosenNoteUntilStoppedOrLeft() {
        Speaker.listen()
        val driver = AppDriver().also { app = it }
        driver.click("C")
        driver.click("Increase")
        driver.click("Play")
        val last = Speaker.written.last()
        // 523.25 Hz is twice the 261.63 Hz that setTuningCountsOctavesFromC expects for C4, so
        // Increase raised the octave by one.
        assertEquals(523.25, Speaker.frequency(last), 0.1)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, last.track.playState)
        driver.click("Stop")
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, last.track.playState)
        driver.click("Play")
        // Playing again and then leaving for the tuner must leave the captured track stopped.
        driver.click("Tuner")
        driver.settle()
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, last.track.playState)
    }

    @Test
    fun setTuningCountsOctavesFromC() {
        val viewModel = viewModel()
        // H4 lands above A4 (493.88 Hz) while C4 lands below it (261.63 Hz), so each octave number
        // starts at C.
        viewModel.setTuning(Tuning(440, Note.H, 4))
        assertEquals(493.88, viewModel.toneGenerator.frequency, 0.01)
        viewModel.setTuning(Tuning(440, Note.C, 4))
        assertEquals(261.63, viewModel.toneGenerator.frequency, 0.01)
    }

    @Test
    fun setTuningFromPresetMapsTheStoredNoteAndFallsBackToA() {
        val viewModel = viewModel()
        for (index in 0..11) {
            viewModel.setTuningFromPreset(Preset(1L, "p", index, 3, 442))
            assertEquals(Tuning(442, Note.entries[index], 3), viewModel.tuning)
        }
        // 12 and -1 lie outside Note.entries and give A.
        for (index in listOf(12, -1)) {
            viewModel.setTuningFromPreset(Preset(1L, "p", index, 3, 442))
            assertEquals(Note.A, viewModel.tuning.note)
        }
    }

    @Test
    fun noteLabelRaisesAccidentalsAndLowersDigits() {
        val label = viewModel().buildNoteLabel(Tuning(440, Note.CisDes, 5), GenderLanguage.English)
        assertEquals("C\u266f5\u200b", label.text)
        val shifts = label.spanStyles.map { Triple(it.start, it.end, it.item.baselineShift) }
        // Index 1 is the sharp sign, which is raised; 2 is the octave digit, which is lowered; 3
        // is the trailing zero-width space, raised like the sign.
        assertEquals(listOf(Triple(1, 2, BaselineShift(0.6f)), Triple(2, 3, BaselineShift(-0.25f)), Triple(3, 4, BaselineShift(0.6f))), shifts)
    }
}
