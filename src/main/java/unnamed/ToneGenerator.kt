package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The tuning fork's tone: a sine at [frequency] in a looping static AudioTrack (44100 Hz, 16-bit mono).
 * [play] puts the sine into the track; the sound starts with [prepare] and `audioTrack.play()`, and stops
 * with `audioTrack.stop()`.
 */
class ToneGenerator {
    var frequency = 440.0

    /**
     * Built on first use; callers reach the track through value. Its buffer holds one second of
     * 16-bit mono, 44100 × 2 bytes.
     */
    val audioTrack = lazy {
        AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            .setAudioFormat(AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setBufferSizeInBytes(SAMPLE_RATE * 2)
            .build()
    }

    /**
     * Length of the last sine written by play, which prepare loops again.
     */
    private var frames = 0

    /** Writes about a second of [frequency]'s sine, a whole number of periods so that it loops without a step. */
    fun play() {
        val track = audioTrack.value
        // Loop points change only on a paused track, so a playing tone pauses for the new sine.
        val playing = track.playState == AudioTrack.PLAYSTATE_PLAYING
        if (playing) track.pause()
        // Example: at 440 Hz, 440 periods take 44100 frames. At 261.63 Hz, 261 periods take about
        // 43994 frames. Below 1 Hz there is one period, and it is cut at one second.
        val periods = max(1.0, floor(frequency))
        frames = (periods * SAMPLE_RATE / frequency).roundToInt().coerceAtMost(SAMPLE_RATE)
        val samples = ByteArray(frames * 2)
        for (i in 0 until frames) {
            // Half of full scale. The low byte goes first, as 16-bit PCM is little-endian.
            val value = (sin(2 * PI * periods * i / frames) * Short.MAX_VALUE / 2).roundToInt()
            samples[2 * i] = value.toByte()
            samples[2 * i + 1] = (value shr 8).toByte()
        }
        track.write(samples, 0, samples.size)
        // A loop count of -1 repeats without end.
        track.setLoopPoints(0, frames, -1)
        if (playing) track.play()
    }

    /** Rewinds the sine and loops it, ready for `audioTrack.play()`. */
    fun prepare() {
        val track = audioTrack.value
        // Puts the playback head back at the start of the static buffer.
        track.reloadStaticData()
        track.setLoopPoints(0, frames, -1)
    }

    private companion object {
        const val SAMPLE_RATE = 44100
    }
}
