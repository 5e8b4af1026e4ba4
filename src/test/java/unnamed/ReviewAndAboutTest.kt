/*
 * Checks the review popup's three choices and the About screen's rows, reading started activities
 * through Robolectric's shadow application. Choices that must outlast the app are checked with
 * restart(), which stops the driver and builds a new one over the same files.
 */
package unnamed

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewAndAboutTest {
    private var app = AppDriver()

    @After
    fun stop() = app.stop()

    private fun nextOpened(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.also { assertEquals(Intent.ACTION_VIEW, it.action) }?.dataString

    private fun restart() {
        app.stop()
        app = AppDriver()
    }

    private fun popupShown() = app.texts().contains("Enjoying the app?")

    @Test
    fun laterHidesThePopupUntilTheNextStart() {
        assertTrue(popupShown())
        app.click("Later")
        app.settle()
        assertFalse(popupShown())
        // Choosing Later opens nothing.
        assertNull(nextOpened())
        restart()
        assertTrue(popupShown())
    }

    @Test
    fun neverAndRateNowKeepThePopupAway() {
        app.click("Don't ask again")
        app.settle()
        assertFalse(popupShown())
        assertNull(nextOpened())
        restart()
        assertFalse(popupShown())

        app.stop()
        // Deleting the datastore directory clears the stored choice, so the popup comes back.
        RuntimeEnvironment.getApplication().filesDir.resolve("datastore").deleteRecursively()
        app = AppDriver()
        assertTrue(popupShown())
        app.click("Rate now")
        app.settle()
        // Rate now opens the store page for this package, and it also keeps the popup away after a
        // restart.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", nextOpened())
        restart()
        assertFalse(popupShown())
    }

    @Test
    fun eachAboutRowOpensItsAddress() {
        app.click("About")
        for (address in listOf("https://github.com/sample-dev/sample-app", "https://sample-dev.example", "https://mstdn.social/@sampledev")) {
            app.click(address)
            assertEquals(address, nextOpened())
        }
        app.click("Licenses")
        app.settle()
        // The texts are passed as the failure message.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("AndroidX") })
        app.click("OK")
        assertTrue(app.texts().contains("Source code"))
    }
}
