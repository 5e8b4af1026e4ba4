/*
 * Keeps the settings screen's state: the stored ProtoData as a StateFlow, and a shared flow of
 * single-setting changes that a coroutine in the view model's scope writes to the DataStore. Each
 * change copies the stored message, sets one field and builds it again, so the other settings keep
 * their stored values.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** A change of one setting, sent by the settings screen. */
sealed interface SettingsUpdate {
    data class Theme(val theme: Int) : SettingsUpdate
    data class Language(val language: GenderLanguage) : SettingsUpdate
    data class ReferenceFrequency(val frequency: Int) : SettingsUpdate
    data class AutoDetect(val autoDetect: Boolean) : SettingsUpdate
}

/** The settings screen's view model: [settings] as stored, and [updates] written to the store in order. */
class SettingsHolder(private val dataStore: DataStore<ProtoData>) : ViewModel() {
    /**
     * Eager sharing starts reading at construction. The value is null until the DataStore's first
     * read, and the screen draws nothing until then.
     */
    val settings = dataStore.data.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * The flow has no replay and no buffer, so emit waits until the collector in init takes each
     * update.
     */
    val updates = MutableSharedFlow<SettingsUpdate>()

    init {
        viewModelScope.launch {
            // Each updateData finishes before the next update is collected, so changes are stored
            // in the order they were sent.
            updates.collect { update ->
                dataStore.updateData { data ->
                    data.toBuilder().apply {
                        // Language stores the enum's key rather than the enum itself.
                        when (update) {
                            is SettingsUpdate.Theme -> theme = update.theme
                            is SettingsUpdate.Language -> language = update.language.key
                            is SettingsUpdate.ReferenceFrequency -> referenceFrequency = update.frequency
                            is SettingsUpdate.AutoDetect -> autoDetect = update.autoDetect
                        }
                    }.build()
                }
            }
        }
    }
}
