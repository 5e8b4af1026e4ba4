/*
 * Tests pitchDetectionFlow against Robolectric's AudioRecord. Fed a repeating A4 sine through the
 * PhoneAudioRecord shadow, it must report A in octave 4 against a 440 Hz reference. With
 * Robolectric's own minimum buffer size, it must fail with an IllegalArgumentException.
 */
package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class AudioRecorderCoroutineTest {
    @After
    fun stop() = stopKoin()

    @Test
    @Config(shadows = [PhoneAudioRecord::class])
    fun theMicrophoneFlowHearsA4() {
        val pcm = sinePcm(440.0 to 30)
        var read = 0
        val source = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // The source replays pcm in a loop, continuing from where the previous read
                // stopped, so reads of any size see one continuous signal.
                for (i in 0 until size) data[offset + i] = pcm[(read + i) % pcm.size]
                read += size
                return size
            }
        }
        ShadowAudioRecord.setSourceProvider { source }
        // filterNotNull skips null results, and first cancels the flow after the first detected
        // note.
        val result = runBlocking { pitchDetectionFlow { 440 }.filterNotNull().first() }
        assertEquals(Tuning(440, Note.A, 4), result.note)
    }

    @Test
    fun aMinimumBufferAbove4096SamplesIsRefused() {
        // Robolectric's minimum for 44100 Hz mono 16-bit is 22050 bytes.
        val error = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { pitchDetectionFlow { 440 }.first() }
        }
        assertEquals("Buffer size too small should be at least 44100", error.message)
    }
}
