/*
 * Feeds synthetic sine PCM through a TarsosDSP AudioDispatcher into an AudioSession and checks its
 * summaries. sinePcm builds the bytes. detect() runs the dispatcher to the end of the stream on
 * the calling thread and returns the session's last result, or null when none was produced.
 */
package unnamed

import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.io.TarsosDSPAudioFormat
import be.tarsos.dsp.io.UniversalAudioInputStream
import java.io.ByteArrayInputStream
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** 16-bit little-endian PCM at 44100 Hz: each tone is given as (frequency, frames of 4096 samples). */
fun sinePcm(vararg tones: Pair<Double, Int>): ByteArray {
    val samples = tones.flatMap { (frequency, frames) ->
        (0 until frames * 4096).map { (16000 * sin(2 * PI * frequency * it / 44100)).toInt() }
    }
    // Even byte indexes take a sample's low byte and odd ones its high byte (shr 8). toByte keeps
    // the low 8 bits, so a sample of -1 becomes 0xFF, 0xFF.
    return ByteArray(samples.size * 2) { (samples[it / 2] shr (8 * (it % 2))).toByte() }
}

@RunWith(RobolectricTestRunner::class)
class PitchDetectorTest {
    @After
    fun stop() = stopKoin()

    /** Runs the session's chain over [tones] against A4 = 440 Hz and gives its last summary. */
    private fun detect(vararg tones: Pair<Double, Int>): DetectionResult? {
        val format = TarsosDSPAudioFormat(44100f, 16, 1, true, false)
        // The block size is 4096 with no overlap, so each frame from sinePcm is exactly one block.
        val dispatcher = AudioDispatcher(UniversalAudioInputStream(ByteArrayInputStream(sinePcm(*tones)), format), 4096, 0)
        val session = AudioSession(dispatcher) { 440 }
        dispatcher.run()
        return session.results.value
    }

    @Test
    fun sinesGiveTheNoteAndItsCents() {
        for ((frequency, note, cents) in listOf(
            Triple(440.0, Tuning(440, Note.A, 4), 0.0),
            Triple(446.0, Tuning(440, Note.A, 4), 23.4),
            Triple(415.3, Tuning(440, Note.GisAs, 4), 0.0),
        )) {
            val result = detect(frequency to 15)!!
            assertEquals(note, result.note)
            assertEquals(cents, result.cents, 1.0)
        }
    }

    @Test
    fun tonesBelow55HertzAreIgnored() {
        assertNull(detect(40.0 to 15))
    }

    @Test
    fun everyFifteenDetectionsGiveTheMostCommonNoteAndItsAverageCents() {
        assertNull(detect(446.0 to 14))
        // A wins 8 to 7. Averaging the cents of all fifteen detections, with G♯'s zeros included,
        // would give about 12.5 instead of 23.4.
        val result = detect(446.0 to 8, 415.3 to 7)!!
        assertEquals(Tuning(440, Note.A, 4), result.note)
        assertEquals(23.4, result.cents, 1.0)
    }
}
