/*
 * Starts the app and checks that its three tools are shown. Then, for the history, settings and
 * about destinations, it opens each one from a tool, expects a Back control and the destination's
 * title, and goes back to the tools.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = AppDriver()

    /**
     * Ending the activity and Koin after each test lets the next AppDriver start the app afresh.
     */
    @After
    fun stop() = app.stop()

    @Test
    fun startsOnTheToolsAndReachesEachDestination() {
        assertTrue(app.texts().containsAll(listOf("Tuning fork", "Tuner", "Metronome")))
        for ((tool, entry, title) in listOf(
            Triple("Metronome", "Practice history", "Practice history"),
            Triple("Tuning fork", "Settings", "Settings"),
            Triple("Tuning fork", "About", "About"),
        )) {
            app.click(tool)
            app.click(entry)
            assertTrue(app.texts().containsAll(listOf("Back", title)))
            app.click("Back")
            assertTrue(app.texts().contains("Metronome"))
        }
    }
}
