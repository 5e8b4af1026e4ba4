package unnamed

import android.media.AudioRecord
import be.tarsos.dsp.io.TarsosDSPAudioFormat
import be.tarsos.dsp.io.TarsosDSPAudioInputStream

/** The microphone as a TarsosDSP stream: reads come from [record], and closing stops and releases it. */
class RecordInputStream(
    private val record: AudioRecord,
    private val format: TarsosDSPAudioFormat,
) : TarsosDSPAudioInputStream {
    override fun skip(bytesToSkip: Long): Long = throw UnsupportedOperationException("A recording cannot skip")

    /**
     * Returns AudioRecord's count, which may be a negative error code.
     */
    override fun read(b: ByteArray, off: Int, len: Int): Int = record.read(b, off, len)

    override fun close() {
        // Stop comes before release; the record cannot be used after release.
        record.stop()
        record.release()
    }

    override fun getFormat(): TarsosDSPAudioFormat = format

    /**
     * Returns -1 because a live recording has no known length.
     */
    override fun getFrameLength(): Long = -1
}
