/*
 * Holds the tuner's state: the chosen tuning, the preset list and settings flows. It also turns
 * each chosen tuning into a tone frequency for the tone generator. Presets and settings arrive as
 * flows and are exposed as StateFlows tied to viewModelScope, with the built-in default preset
 * placed ahead of the stored ones. Choosing a tuning, directly or from a preset, goes through
 * setTuning, which stores it in Compose state and calls play. The init block also calls setTuning,
 * so a tone starts as soon as the model is built.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.em
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kwasow.musekit.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

class TunerViewModel(
    val context: Context,
    val preferences: Preferences,
    val toneGenerator: ToneGenerator,
    val settingsRepository: SettingsRepository,
    val presetStore: PresetRepository,
) : ViewModel() {
    /**
     * Id -1 sets it apart from stored presets; note index 0, octave 4 and 440 match the starting
     * tuning.
     */
    val defaultPreset = Preset(-1L, context.getString(R.string.default_preset), 0, 4, 440)
    val presetsFlow = presetStore.presets
        .map { listOf(defaultPreset) + it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf(defaultPreset))
    val tuningState = mutableStateOf(Tuning(440, Note.A, 4))
    val playingState = MutableStateFlow(false)
    val playingFlow = playingState.asStateFlow()
    /**
     * Blocks the constructing thread until the first stored reference octave arrives.
     */
    val referenceOctave = runBlocking {
        preferences.referenceOctave.first()
    }
    val referenceFrequency = settingsRepository.referenceFrequency.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 440)
    val languageFlow = settingsRepository.language.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), GenderLanguage.English)
    /**
     * Holds null until preferences emit a first value.
     */
    val autoDetectFlow = channelFlow<Any?> {
        preferences.autoDetect.collect { send(it) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        setTuning(tuning)
    }

    suspend fun insertPreset(name: String, tuning: Tuning): Preset? {
        // Id 0 is a placeholder that the store's returned id replaces; a null id from insert makes
        // this return null.
        val preset = Preset(0L, name, tuning.note.index, tuning.octave, tuning.frequency)
        val newId = presetStore.insert(preset) ?: return null
        return Preset(newId, preset.name, preset.note, preset.octave, preset.frequency)
    }

    val tuning: Tuning
        get() = tuningState.value

    fun buildNoteLabel(tuning: Tuning, language: GenderLanguage): AnnotatedString {
        val text = context.getString(R.string.note_placeholder, language.names[tuning.note.index], tuning.octave)
        return buildAnnotatedString {
            append(text)
            // Accidentals are raised; each digit is lowered and followed by a raised zero-width space
            for (index in text.indices) {
                val char = text[index]
                if (char == '\u266f' || char == '\u266d') {
                    addStyle(SpanStyle(fontSize = 0.5.em, baselineShift = BaselineShift(0.6f)), index, index + 1)
                } else if (char in '0'..'9') {
                    // Zero-width spaces are appended to the end of the builder, after all of text,
                    // so the loop's indexes still point at the original characters.
                    addStyle(SpanStyle(fontSize = 0.5.em, baselineShift = BaselineShift(-0.25f)), index, index + 1)
                    pushStyle(SpanStyle(fontSize = 0.5.em, baselineShift = BaselineShift(0.6f)))
                    append("\u200b")
                    pop()
                }
            }
        }
    }

    /**
     * For 440 Hz, note index 3 and octave 4: 440 × 2^(4−5) × 2^(3/12) ≈ 261.6 Hz, because indexes
     * from 3 up take one octave less. Index 0 at octave 4 gives 440 × 2^0 × 2^0 = 440 Hz
     * unchanged.
     */
    fun setTuning(tuning: Tuning) {
        tuningState.value = tuning
        // Shift the reference pitch by the octave offset, then by the note's semitone distance
        toneGenerator.frequency = tuning.frequency *
            Math.pow(2.0, (tuning.octave - (if (tuning.note.index >= 3) 5 else 4)).toDouble()) *
            Math.pow(2.0, tuning.note.index / 12.0)
        toneGenerator.play()
    }

    fun setTuningFromPreset(preset: Preset) {
        // Preset note numbers 1 to 11 each pick a note, while 0 and any value out of range fall
        // back to Note.A.
        val newTuning = Tuning(
            preset.frequency,
            when (preset.note) {
                1 -> Note.AisB
                2 -> Note.H
                3 -> Note.C
                4 -> Note.CisDes
                5 -> Note.D
                6 -> Note.DisEs
                7 -> Note.E
                8 -> Note.F
                9 -> Note.FisGes
                10 -> Note.G
                11 -> Note.GisAs
                else -> Note.A
            },
            preset.octave
        )
        setTuning(newTuning)
    }
}
