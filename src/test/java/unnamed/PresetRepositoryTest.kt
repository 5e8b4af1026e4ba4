package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PresetRepositoryTest {
    private val repository get() = GlobalContext.get().get<PresetRepository>()

    @After
    fun stop() = stopKoin()

    @Test
    fun insertGivesTheNewIdAndThePresetsListIt() = runBlocking {
        val id = repository.insert(Preset(0L, "Low D", 5, 3, 440))
        val stored = repository.presets.first { it.isNotEmpty() }.single()
        assertEquals(listOf(id, "Low D", 5, 3, 440), listOf(stored.id, stored.name, stored.note, stored.octave, stored.frequency))
    }

    @Test
    fun deleteRemovesOnlyThatPreset() = runBlocking {
        val id = repository.insert(Preset(0L, "Low D", 5, 3, 440))!!
        repository.insert(Preset(0L, "High A", 0, 5, 442))
        repository.presetDao.delete(Preset(id, "Low D", 5, 3, 440))
        assertEquals(listOf("High A"), repository.presets.first().map { it.name })
    }
}
