/*
 * Wires the settings store into Koin. It provides a DataStore of ProtoData kept in a file under
 * the app's files directory, the scope that store runs in, and the Preferences, SettingsRepository
 * and SettingsHolder built on it. Each single is created once per Koin context, so these share one
 * store.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.withOptions
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The settings store and what reads and writes it. */
object DataStoreModule {
    fun path(context: Context): Path {
        val path = File(context.applicationContext.filesDir, "datastore/musekit_preferences.pb").absolutePath
        // toPath(false) converts the absolute path without normalizing it.
        return path.toPath(false)
    }

    val module = module {
        // The store's scope ends with Koin, which releases the file for the next store.
        single(named("dataStoreScope")) { CoroutineScope(Dispatchers.IO + SupervisorJob()) } withOptions { onClose { it?.cancel() } }
        single<DataStore<ProtoData>> {
            DataStoreFactory.create(
                storage = OkioStorage(FileSystem.SYSTEM, ProtoDataSerializer) { path(androidContext()) },
                corruptionHandler = ReplaceFileCorruptionHandler { ProtoDataSerializer.defaultValue },
                scope = get(named("dataStoreScope")),
            )
        }
        single { Preferences(get()) }
        single { SettingsRepository(get()) }
        viewModel { SettingsHolder(get()) }
    }
}
