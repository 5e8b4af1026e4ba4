/*
 * Checks that settings stored in the ProtoData DataStore reach the screen. The theme shows in the
 * status-bar appearance, the reference pitch and note names reach the fork, and defaults apply
 * when the store file cannot be parsed. Every test sets app, because the after-step stops it with
 * !!.
 */
package unnamed

import androidx.core.view.WindowCompat
import androidx.datastore.core.DataStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private var app: AppDriver? = null

    @After
    fun stop() = app!!.stop()

    private fun dark(driver: AppDriver): Boolean =
        !WindowCompat.getInsetsController(driver.activity.window, driver.activity.window.decorView).isAppearanceLightStatusBars

    @Test
    fun darkChosenInSettingsAppliesAtOnceAndAfterARestart() {
        app = AppDriver()
        app!!.click("Settings")
        app!!.settle()
        assertTrue(app!!.selected("Auto"))
        app!!.click("Dark")
        app!!.settle()
        assertTrue(app!!.selected("Dark"))
        assertTrue(dark(app!!))
        app!!.stop()
        app = AppDriver()
        app!!.settle()
        // The choice is stored, so a fresh driver starts dark.
        assertTrue(dark(app!!))
    }

    @Test
    fun theReferencePitchAndTheNoteNamesReachTheFork() {
        Speaker.listen()
        app = AppDriver()
        app!!.click("Settings")
        app!!.settle()
        for (step in listOf("Increase#0", "Increase#0", "German", "Back")) {
            app!!.click(step)
            app!!.settle()
        }
        app!!.click("Play")
        // Two Increase#0 clicks moved the reference from 440 to 442 Hz, and the played tone
        // follows it.
        assertEquals(442.0, Speaker.frequency(Speaker.written.last()), 0.1)
        app!!.click("H")
        // With German names, the label reads H4 and C sharp is listed as Cis.
        assertTrue(app!!.texts().containsAll(listOf("H4\u200b", "Cis")))
    }

    @Test
    fun eachThemeValueChoosesItsScheme() {
        for ((theme, night, expectedDark) in listOf(
            Triple(2, false, true),
            Triple(1, true, false),
            Triple(-1, true, true),
            Triple(-1, false, false),
            Triple(7, true, false),
        )) {
            // The qualifier is set before the driver starts, so the activity sees that night mode.
            RuntimeEnvironment.setQualifiers(if (night) "night" else "notnight")
            app?.stop()
            app = AppDriver()
            val store = GlobalContext.get().get<DataStore<ProtoData>>()
            // The theme is written after start-up, so settle() must apply it without a restart.
            runBlocking { store.updateData { it.toBuilder().setTheme(theme).build() } }
            app!!.settle()
            // 2 is dark and 1 is light whatever the night mode, -1 follows the night mode, and 7
            // falls to light even at night.
            assertEquals("theme $theme, night $night", expectedDark, dark(app!!))
        }
    }

    @Test
    fun aGarbageStoreFileGivesTheDefaults() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "datastore/musekit_preferences.pb")
        file.parentFile!!.mkdirs()
        file.writeText("not a proto")
        app = AppDriver()
        app!!.click("Settings")
        app!!.settle()
        assertTrue(app!!.texts().toString(), app!!.texts().contains("A4 = 440 Hz"))
        val store = GlobalContext.get().get<DataStore<ProtoData>>()
        // The unparsable file leaves the store holding the serializer's default.
        assertEquals(ProtoDataSerializer.defaultValue, runBlocking { store.data.first() })
    }
}
