package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Koin must start before anything injects, since the preset move below and every screen resolve
 * their dependencies through it.
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(DataStoreModule.module, aboutModule, DatabaseModule.module, presetsModule, historyModule, forkModule, metronomeModule)
        }
        // Presets that older versions kept as files move into the database before anything reads
        // them; each file goes once its preset is stored.
        val presetFiles = PresetFiles(this)
        val presetRepository = get<PresetRepository>()
        // runBlocking holds onCreate until every file preset is stored, so no screen reads presets
        // before the move ends.
        runBlocking {
            for (preset in presetFiles.loadPresets()) {
                presetRepository.insert(preset)
                // Deleting only after insert returns keeps a file until its preset is in the
                // database.
                presetFiles.deletePreset(preset.name)
            }
        }
    }
}
