/*
 * Runs the app headless under Robolectric with native graphics and the phone-sized AudioRecord
 * shadow. Without the steps property, it tours the main tabs and screens, printing them and saving
 * screenshots. Otherwise it runs each ';'-separated "verb:argument" step against one AppDriver and
 * settles after each step. A "restart" step swaps in a fresh driver for the steps that follow.
 * Speaker listens from before the first driver, so "sound" can report every buffer written.
 */
package unnamed

import android.media.AudioTrack
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): launches MainActivity, prints what the screen shows, visits each
 * destination and saves target/screens/<destination>.png. With -Dsteps it runs those steps instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneAudioRecord::class])
class StartApp {
    /**
     * Holds the buffers already counted by an earlier "sound" step, so each step counts only new
     * ones.
     */
    private val reported = mutableSetOf<Speaker.Written>()

    @Test
    fun start() {
        Speaker.listen()
        var app = AppDriver()
        app.settle()
        val steps = System.getProperty("steps").orEmpty()
        if (steps.isBlank()) {
            tour(app)
        } else {
            for (step in steps.split(';').map(String::trim).filter(String::isNotEmpty)) {
                val verb = step.substringBefore(':')
                // A step without ':' gets an empty argument, which is what "print" and "back"
                // need.
                val argument = step.substringAfter(':', "")
                println("> $step")
                when (verb) {
                    "click" -> app.click(argument)
                    "type" -> app.type(argument.substringBefore('='), argument.substringAfter('='))
                    "wait" -> app.idle(argument.toLong())
                    "sleep" -> Thread.sleep(argument.toLong())
                    "mic" -> {
                        // The argument is the frequency handed to Microphone.install, and the
                        // permission is granted right after.
                        Microphone.install(argument.toDouble())
                        app.allowMicrophone()
                    }
                    "opened" -> generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                        .toList().asReversed().forEach { println("started ${it.action} ${it.dataString}") }
                    "file" -> File(app.activity.filesDir, argument.substringBefore('=')).apply { parentFile!!.mkdirs() }
                        .writeText(argument.substringAfter('=').replace("\\n", "\n"))
                    "print" -> app.print()
                    "shot" -> app.screenshot(File("target/screens/$argument.png"))
                    "back" -> app.activity.onBackPressedDispatcher.onBackPressed()
                    "restart" -> {
                        app.stop()
                        app = AppDriver()
                    }
                    "selected" -> println("${argument}: ${app.selected(argument)}")
                    "sound" -> {
                        // Each track written to: its state, the buffers since the last "sound", and its last one's sine.
                        Speaker.written.groupBy { it.track }.forEach { (track, buffers) ->
                            val state = if (track.playState == AudioTrack.PLAYSTATE_PLAYING) "playing" else "not playing"
                            // These are the buffers not reported yet. The frequency printed below
                            // still uses the track's newest buffer even when none of its buffers
                            // is new.
                            val new = buffers.filter { it !in reported }
                            // Uptime is in milliseconds: three new buffers spread over 1000 ms
                            // give 2 intervals, printed as 120.0 per minute. With one buffer or a
                            // zero span, no rate is printed.
                            val span = if (new.size > 1) new.last().uptime - new.first().uptime else 0
                            val rate = if (span > 0) ", %.1f per minute".format((new.size - 1) * 60_000.0 / span) else ""
                            println("track ${track.hashCode()}: $state, ${new.size} new buffers$rate, last ${"%.2f".format(Speaker.frequency(buffers.last()))} Hz")
                        }
                        // Marks everything written so far, across all tracks.
                        reported.addAll(Speaker.written)
                    }
                    else -> error("unknown step $step")
                }
                // Every step, even a print, is followed by settle().
                app.settle()
            }
        }
        app.stop()
    }

    /**
     * The Tuner and Metronome tabs get only a screenshot. Each screen entry also gets a printout,
     * and back is pressed to return from it.
     */
    private fun tour(app: AppDriver) {
        println("== main")
        app.print()
        app.screenshot(File("target/screens/main.png"))
        for ((tool, file) in listOf("Tuner" to "main-tuner", "Metronome" to "main-metronome")) {
            app.click(tool)
            app.settle()
            app.screenshot(File("target/screens/$file.png"))
        }
        for ((entry, file) in listOf("Practice history" to "practice_history", "Settings" to "settings", "About" to "about")) {
            // Practice history is opened from the metronome screen.
            if (entry == "Practice history") app.click("Metronome")
            app.click(entry)
            app.settle()
            println("== $file")
            app.print()
            app.screenshot(File("target/screens/$file.png"))
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
        }
    }
}
