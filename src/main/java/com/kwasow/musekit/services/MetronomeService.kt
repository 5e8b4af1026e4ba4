package com.kwasow.musekit.services

import android.app.Service
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import java.time.LocalDateTime
import kotlin.math.PI
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.LocalBinder
import unnamed.PracticeSessionRepository
import unnamed.SessionRepository

/**
 * The rate is shared by the track format, the buffer size and the click's length and pitch.
 */
private const val SAMPLE_RATE = 44100

/**
 * The metronome, bound by its screen's view model: while started it ticks at [bpm], and stopping
 * it adds the time since the start to the practice history.
 */
class MetronomeService : Service() {
    val sessionRepository = inject<SessionRepository>()
    var bpm = 60
    private var startTime: LocalDateTime? = null

    private val scope = CoroutineScope(Dispatchers.IO)
    private val handler = Handler(Looper.getMainLooper())
    private val click = clickSound()
    /**
     * The buffer holds at least one whole click: 882 samples × 2 bytes = 1764 bytes.
     */
    private val audioTrack = AudioTrack.Builder()
        .setAudioFormat(
            AudioFormat.Builder()
                .setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .build(),
        )
        .setBufferSizeInBytes(
            maxOf(click.size, AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)),
        )
        .build()

    // The next beat's uptime in ms, each one interval after the last one's, so that the beats do
    // not drift with the time the ticks take to run.
    private var nextBeat = 0.0
    private val tick = object : Runnable {
        override fun run() {
            audioTrack.write(click, 0, click.size)
            // Interval in ms = 60 000 / bpm, e.g. 120 → 500 ms. A bpm of 0 or below counts as 1,
            // one beat a minute, instead of dividing by zero.
            nextBeat += 60_000.0 / bpm.coerceAtLeast(1)
            // Only the post is rounded; the double keeps the fraction, so at 70 bpm (857.14 ms)
            // beats do not drift.
            handler.postAtTime(this, nextBeat.roundToLong())
        }
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder(this)

    fun start() {
        startTime = LocalDateTime.now()
        audioTrack.play()
        // The first beat is due now. Later beats are spaced from this base.
        nextBeat = SystemClock.uptimeMillis().toDouble()
        // The first click is written on the caller's thread; later ones run on the main looper.
        tick.run()
    }

    fun stop() {
        // Without a running session nothing is recorded. A stop then onDestroy saves one session,
        // not two.
        val start = startTime ?: return
        startTime = null
        // Pending ticks are removed before the track stops, so no click is written to a stopped
        // track.
        handler.removeCallbacks(tick)
        audioTrack.stop()
        scope.launch {
            // The session runs from the passed start time to now. Now is taken when this
            // body first runs, not when the session is saved.
            val now = LocalDateTime.now()
            // The repository is cast to its concrete implementation to reach recordSession.
            // Any other SessionRepository throws ClassCastException.
            (sessionRepository.value as PracticeSessionRepository).recordSession(start, now)
        }
    }

    override fun onDestroy() {
        // A session still running when the service is destroyed is saved before the track is
        // released.
        stop()
        audioTrack.release()
        super.onDestroy()
    }
}

/** A 20 ms click at 1 kHz that fades out: 16-bit mono PCM, little-endian. */
private fun clickSound(): ByteArray {
    val samples = SAMPLE_RATE / 50
    val bytes = ByteArray(samples * 2)
    for (i in 0 until samples) {
        val value = (sin(2 * PI * 1000 * i / SAMPLE_RATE) * (samples - i) / samples * Short.MAX_VALUE).toInt()
        bytes[2 * i] = value.toByte()
        bytes[2 * i + 1] = (value shr 8).toByte()
    }
    return bytes
}
