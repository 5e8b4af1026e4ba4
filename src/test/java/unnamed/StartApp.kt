package unnamed

import android.os.SystemClock
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The start command (see README): launches MainActivity, prints what the screen shows, visits each
 * destination and saves target/screens/<destination>.png. With -Dsteps it runs those steps instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var app = AppDriver()
        app.settle()
        val steps = System.getProperty("steps").orEmpty()
        // The uptime of each buffer that the app writes to the speaker.
        val written = mutableListOf<Long>()
        ShadowAudioTrack.addAudioDataListener { _, _, _ -> written += SystemClock.uptimeMillis() }
        if (steps.isBlank()) {
            tour(app)
        } else {
            for (step in steps.split(';').map(String::trim).filter(String::isNotEmpty)) {
                val verb = step.substringBefore(':')
                val argument = step.substringAfter(':', "")
                println("> $step")
                when (verb) {
                    "click" -> app.click(argument)
                    "type" -> app.type(argument.substringBefore('='), argument.substringAfter('='))
                    "wait" -> app.idle(argument.toLong())
                    "sleep" -> Thread.sleep(argument.toLong())
                    "audio" -> {
                        val span = if (written.size > 1) written.last() - written.first() else 0
                        val perMinute = if (span > 0) (written.size - 1) * 60_000.0 / span else 0.0
                        println("audio buffers written: ${written.size}, %.1f per minute".format(perMinute))
                        written.clear()
                    }
                    "print" -> app.print()
                    "shot" -> app.screenshot(File("target/screens/$argument.png"))
                    "back" -> app.activity.onBackPressedDispatcher.onBackPressed()
                    "restart" -> {
                        app.stop()
                        app = AppDriver()
                    }
                    "selected" -> println("${argument}: ${app.selected(argument)}")
                    else -> error("unknown step $step")
                }
                app.settle()
            }
        }
        app.stop()
    }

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
