/*
 * Covers presets from the fork screen down to the Room table. Presets are saved and chosen through
 * AppDriver, inserted and deleted through PresetRepository, and old files in filesDir/presets are
 * moved into the table at startup. Tests without a driver stop only Koin afterwards.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresetRepositoryTest {
    private val repository get() = GlobalContext.get().get<PresetRepository>()

    private var app: AppDriver? = null

    @After
    fun stop() = app?.stop() ?: stopKoin()

    @Test
    fun aSavedPresetIsListedAfterTheBuiltInOneLoadsAndStays() {
        var driver = AppDriver().also { app = it }
        driver.click("D")
        driver.click("Decrease")
        driver.type("Preset name", "Low D")
        driver.click("Save")
        driver.settle()
        // Choosing the built-in preset sets the label back to A4.
        driver.click("Default")
        assertEquals("A4\u200b", driver.texts().first { it.startsWith("A4") })
        val texts = driver.texts()
        assertEquals(listOf("Presets", "Default", "Low D"), texts.filter { it in listOf("Presets", "Default", "Low D") })
        driver.click("Low D")
        // The stored octave is the one that Decrease set before saving.
        assertEquals(true, driver.texts().contains("D3\u200b"))
        driver.stop()
        // The new driver is also kept in app so the after-step stops it. Finding Low D still
        // listed shows that the preset survives the restart.
        driver = AppDriver().also { app = it }
        assertEquals(true, driver.texts().contains("Low D"))
    }

    @Test
    fun insertGivesTheNewIdAndThePresetsListIt() = runBlocking {
        val id = repository.insert(Preset(0L, "Low D", 5, 3, 440))
        val stored = repository.presets.first { it.isNotEmpty() }.single()
        // The id returned by insert is the stored row's id, and every field comes back unchanged.
        assertEquals(listOf(id, "Low D", 5, 3, 440), listOf(stored.id, stored.name, stored.note, stored.octave, stored.frequency))
    }

    @Test
    fun deleteRemovesOnlyThatPreset() = runBlocking {
        val id = repository.insert(Preset(0L, "Low D", 5, 3, 440))!!
        repository.insert(Preset(0L, "High A", 0, 5, 442))
        // delete takes a Preset that carries the id of the row to remove.
        repository.presetDao.delete(Preset(id, "Low D", 5, 3, 440))
        assertEquals(listOf("High A"), repository.presets.first().map { it.name })
    }

    @Test
    fun startMovesOldPresetFilesIntoTheTableAndSkipsOthers() {
        val application = RuntimeEnvironment.getApplication()
        val directory = File(application.filesDir, "presets").apply { mkdirs() }
        // A "<version1>" header followed by name, note, octave and frequency lines gets moved.
        // File "2" has another header and "3" lacks the frequency, so both stay.
        File(directory, "1").writeText("<version1>\nLow D\n5\n3\n440\n")
        File(directory, "2").writeText("<version2>\nOther\n5\n3\n440\n")
        File(directory, "3").writeText("<version1>\nShort\n5\n3\n")
        stopKoin()
        // Stopping Koin first lets onCreate run its startup again, and that startup performs the
        // move.
        application.onCreate()
        assertEquals(listOf("2", "3"), directory.list()!!.sorted())
        val stored = runBlocking { repository.presets.first() }
        assertEquals(listOf(listOf("Low D", 5, 3, 440)), stored.map { listOf(it.name, it.note, it.octave, it.frequency) })
    }
}
