package unnamed

import android.media.AudioRecord
import java.util.concurrent.atomic.AtomicReference
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.util.ReflectionHelpers

/**
 * ShadowAudioRecord with a phone's minimum buffer: Robolectric's own asks for a quarter of a second
 * (22050 bytes at 44100 Hz), more than the tuner's 4096 samples allow. Reads still come from the
 * source set with [ShadowAudioRecord.setSourceProvider].
 */
@Implements(AudioRecord::class)
class PhoneAudioRecord {
    @RealObject
    lateinit var record: AudioRecord

    /**
     * 0 is AudioRecord.SUCCESS, so starting goes ahead without a native recorder.
     */
    @Implementation
    fun native_start(syncEvent: Int, sessionId: Int): Int = 0

    /**
     * Reads through the provider ShadowAudioRecord keeps in its static field, so the source set
     * with setSourceProvider feeds this shadow too; a rename of that field breaks the lookup.
     */
    @Implementation
    fun native_read_in_byte_array(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int =
        ReflectionHelpers.getStaticField<AtomicReference<ShadowAudioRecord.AudioRecordSourceProvider>>(
            ShadowAudioRecord::class.java, "audioRecordSourceProvider",
        ).get().get(record).readInByteArray(data, offset, size, blocking)

    companion object {
        // 3584 bytes is 1792 16-bit mono samples, under the tuner's 4096.
        @JvmStatic
        @Implementation
        fun native_get_min_buff_size(sampleRate: Int, channelCount: Int, audioFormat: Int): Int = 3584
    }
}
