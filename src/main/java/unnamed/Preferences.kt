/*
 * Exposes the theme, reference octave and auto-detect settings as flows, each re-emitting whenever
 * the stored data emits.
 */
package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class Preferences(dataStore: DataStore<ProtoData>) {
    val theme: Flow<Int> = dataStore.data.map { it.theme }
    val referenceOctave: Flow<Int> = dataStore.data.map { it.referenceOctave }
    val autoDetect: Flow<Boolean> = dataStore.data.map { it.autoDetect }
}
