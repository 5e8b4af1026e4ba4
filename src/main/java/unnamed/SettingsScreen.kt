/*
 * Draws the settings screen from the holder's stored settings and sends each change the user makes
 * to the holder's updates flow, which writes it to the DataStore. The screen redraws once the new
 * value comes back through holder.settings. Nothing is drawn until the first stored value arrives.
 * Theme and note-name language are single-choice segmented rows, the reference pitch moves by one
 * with −/+ buttons, and automatic detection is a switch.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.kwasow.musekit.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/** The theme choices in their order on screen: light, follow the system, dark. */
private val themes = listOf(1 to R.string.theme_light, -1 to R.string.theme_auto, 2 to R.string.theme_dark)

/**
 * holder defaults to the view model that Koin provides, so callers pass only the
 * NavHostController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(navController: NavHostController, holder: SettingsHolder = koinViewModel()) {
    val settings by holder.settings.collectAsState()
    val scope = rememberCoroutineScope()
    // Emits from the composition's coroutine scope because emit suspends until the holder's
    // collector takes the update; leaving the screen cancels an emit that is still waiting.
    val send: (SettingsUpdate) -> Unit = { update -> scope.launch { holder.updates.emit(update) } }
    SecondaryScreen(R.string.settings, navController) {
        // While settings is still null the content returns early, so every row below reads a
        // loaded value.
        val current = settings ?: return@SecondaryScreen
        Column(Modifier.verticalScroll(rememberScrollState())) {
            ListItemWithSupporting(Icons.Outlined.Palette, contentDescription = null, title = stringResource(R.string.theme), subtitle = null)
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // Index and row size give each button the shape for its position in the row.
                themes.forEachIndexed { index, (theme, label) ->
                    SegmentedButton(
                        selected = current.theme == theme,
                        onClick = { send(SettingsUpdate.Theme(theme)) },
                        shape = SegmentedButtonDefaults.itemShape(index, themes.size),
                    ) { Text(stringResource(label)) }
                }
            }
            ListItemWithSupporting(Icons.Outlined.Translate, contentDescription = null, title = stringResource(R.string.note_names), subtitle = null)
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The buttons follow the order in which the enum declares its entries.
                GenderLanguage.entries.forEachIndexed { index, language ->
                    SegmentedButton(
                        // Compared by key, so a stored key that names no language selects none.
                        selected = current.language == language.key,
                        onClick = { send(SettingsUpdate.Language(language)) },
                        shape = SegmentedButtonDefaults.itemShape(index, GenderLanguage.entries.size),
                    ) { Text(stringResource(language.label)) }
                }
            }
            ListItemWithSupporting(
                Icons.Outlined.MusicNote,
                contentDescription = null,
                title = stringResource(R.string.reference_pitch),
                subtitle = stringResource(R.string.reference_pitch_value, current.referenceFrequency),
            ) {
                // The new value is built from the frequency shown now, for example a stored 440
                // with + sends 441.
                StepButtons { step -> send(SettingsUpdate.ReferenceFrequency(current.referenceFrequency + step)) }
            }
            ListItemWithSupporting(Icons.Outlined.Mic, contentDescription = null, title = stringResource(R.string.auto_detect), subtitle = null) {
                // The switch shows the stored value, so it changes only after the update has been
                // written and read back.
                Switch(checked = current.autoDetect, onCheckedChange = { send(SettingsUpdate.AutoDetect(it)) })
            }
        }
    }
}

/** The −/+ pair of a numeric setting; [onStep] gets -1 or 1. */
@Composable
private fun StepButtons(onStep: (Int) -> Unit) {
    // Each button passes its sign to onStep, and the caller adds it to the current value.
    IconButton(onClick = { onStep(-1) }) {
        Icon(Icons.Filled.Remove, stringResource(R.string.contentDescription_decrease), Modifier.size(20.dp), LocalContentColor.current)
    }
    IconButton(onClick = { onStep(1) }) {
        Icon(Icons.Filled.Add, stringResource(R.string.contentDescription_increase), Modifier.size(20.dp), LocalContentColor.current)
    }
}
