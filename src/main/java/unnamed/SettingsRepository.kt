/*
 * Maps the stored ProtoData to two read-only flows: the reference frequency, and the note-name
 * language parsed from its key.
 */
package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(dataStore: DataStore<ProtoData>) {
    val referenceFrequency: Flow<Int> = dataStore.data.map { it.referenceFrequency }
    val language: Flow<GenderLanguage> = dataStore.data.map { GenderLanguage.of(it.language) }
}
