/*
 * Draws the tuning fork from TunerViewModel's state. The current Tuning gives the large label and
 * the selected chip, while the playing, reference, language and preset flows are collected as
 * state. Changes go back through setTuning, insertPreset or the preset DAO. Note and octave edits
 * build a new Tuning with the current reference frequency, and a LaunchedEffect re-tunes the
 * stored tuning when the reference changes. The tone is driven directly on the view model's
 * ToneGenerator and playingState.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kwasow.musekit.R
import kotlinx.coroutines.launch

/** The tuning fork: the note's label, the note and octave choice, the tone's play/stop toggle and the presets. */
@Composable
fun ForkScreen(viewModel: TunerViewModel) {
    val tuning = viewModel.tuningState.value
    val playing by viewModel.playingFlow.collectAsState()
    val reference by viewModel.referenceFrequency.collectAsState()
    val language by viewModel.languageFlow.collectAsState()
    val presets by viewModel.presetsFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // The preset name field's text, remembered locally so it survives recomposition. Saving clears
    // it.
    var presetName by remember { mutableStateOf("") }

    // The reference pitch from the settings tunes the fork's A4.
    LaunchedEffect(reference) {
        // Copies only when the frequency differs, so setTuning is not called again with an equal
        // value. For example, a reference going from 440 to 442 replaces just the frequency and
        // keeps the note and octave.
        if (viewModel.tuning.frequency != reference) viewModel.setTuning(viewModel.tuning.copy(frequency = reference))
    }
    // Leaving the screen stops the tone.
    DisposableEffect(viewModel) {
        // Keyed on the view model, so this also runs if a different view model instance is passed
        // in.
        onDispose {
            viewModel.toneGenerator.audioTrack.value.stop()
            viewModel.playingState.value = false
        }
    }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(viewModel.buildNoteLabel(tuning, language), style = MaterialTheme.typography.displayLarge, textAlign = TextAlign.Center)
        // chunked(4) splits the notes into rows of four, and the last row may be shorter.
        // weight(1f) shares each row's width equally between its chips.
        Note.entries.chunked(4).forEach { row ->
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
                row.forEach { note ->
                    FilterChip(
                        selected = tuning.note == note,
                        onClick = { viewModel.setTuning(Tuning(reference, note, tuning.octave)) },
                        label = { Text(language.names[note.index], Modifier.fillMaxWidth(), textAlign = TextAlign.Center) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each press rebuilds the Tuning with the same note, so A in octave 4 becomes A in
            // octave 3.
            FilledTonalIconButton(onClick = { viewModel.setTuning(Tuning(reference, tuning.note, tuning.octave - 1)) }) {
                Icon(Icons.Filled.Remove, stringResource(R.string.contentDescription_decrease), Modifier.size(20.dp), LocalContentColor.current)
            }
            Text(stringResource(R.string.octave, tuning.octave), Modifier.padding(horizontal = 16.dp))
            FilledTonalIconButton(onClick = { viewModel.setTuning(Tuning(reference, tuning.note, tuning.octave + 1)) }) {
                Icon(Icons.Filled.Add, stringResource(R.string.contentDescription_increase), Modifier.size(20.dp), LocalContentColor.current)
            }
        }
        // Starting calls prepare before play. Stopping only stops the track, so the next start
        // prepares again.
        Button(onClick = {
            if (playing) {
                viewModel.toneGenerator.audioTrack.value.stop()
                viewModel.playingState.value = false
            } else {
                viewModel.toneGenerator.prepare()
                viewModel.toneGenerator.audioTrack.value.play()
                viewModel.playingState.value = true
            }
        }) {
            Text(stringResource(if (playing) R.string.stop else R.string.play))
        }

        Text(stringResource(R.string.presets), Modifier.fillMaxWidth().padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
        // Each row's click applies its preset through setTuningFromPreset. The list is drawn from
        // presetsFlow, not from local state.
        for (preset in presets) {
            ListItemWithSupporting(
                Icons.Outlined.MusicNote,
                contentDescription = null,
                title = preset.name,
                subtitle = null,
                onClick = { viewModel.setTuningFromPreset(preset) },
            ) {
                // The built-in preset (id -1) cannot be deleted.
                if (preset.id != -1L) {
                    IconButton(onClick = { scope.launch { viewModel.presetStore.presetDao.delete(preset) } }) {
                        Icon(Icons.Outlined.Delete, stringResource(R.string.contentDescription_trash_can), tint = LocalContentColor.current)
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = presetName,
                onValueChange = { presetName = it },
                label = { Text(stringResource(R.string.preset_name)) },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            // The name is copied before the field is cleared, so the coroutine saves what was
            // typed along with the current viewModel.tuning. A blank name keeps the button
            // disabled.
            Button(onClick = {
                val name = presetName
                presetName = ""
                scope.launch { viewModel.insertPreset(name, viewModel.tuning) }
            }, enabled = presetName.isNotBlank(), modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
