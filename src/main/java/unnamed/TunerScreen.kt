/*
 * Chooses the tuner's view from the auto-detect setting. With the setting on, the microphone
 * permission is requested and, once granted, the detected pitch is shown. With it off, the tuning
 * fork screen is shown instead. Detection results come from pitchDetectionFlow, which reads the
 * reference frequency through a lambda, so a changed setting takes effect without restarting the
 * flow. The window is kept awake while the detection view is shown.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.kwasow.musekit.R
import kotlin.math.roundToInt

/** The tuner: listens while notes are detected automatically, otherwise plays the fork's tone. */
@Composable
fun TunerScreen(viewModel: TunerViewModel) {
    val autoDetect by viewModel.autoDetectFlow.collectAsState()
    when (autoDetect) {
        // null means the setting has not been read yet, so nothing is drawn.
        null -> Unit
        true -> requestRecordAudioPermission(viewModel)
        else -> ForkScreen(viewModel)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestRecordAudioPermission(viewModel: TunerViewModel) {
    displayPermissionStatus(rememberMultiplePermissionsState(listOf(Manifest.permission.RECORD_AUDIO)), viewModel)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun displayPermissionStatus(p: MultiplePermissionsState, viewModel: TunerViewModel) {
    // Keyed on a constant, the request is launched once when this enters the composition rather
    // than on each recomposition. After a refusal, the button below asks again.
    LaunchedEffect(true) {
        p.launchMultiplePermissionRequest()
    }
    // allPermissionsGranted changes after the user answers, and this recomposes into the tuner
    // view.
    if (p.allPermissionsGranted) {
        TunerContent(viewModel)
    } else {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.permission_microphone))
            Button(onClick = { p.launchMultiplePermissionRequest() }) { Text(stringResource(R.string.permission_allow)) }
        }
    }
}

/** The detected note in the chosen names, its deviation from -50 to 50 cents, and the reference A4. */
@Composable
private fun TunerContent(viewModel: TunerViewModel) {
    KeepScreenOn()
    val reference by viewModel.referenceFrequency.collectAsState()
    val language by viewModel.languageFlow.collectAsState()
    // The remembered flow is built only once, so it reads the reference through this state and
    // gets the latest value on each call rather than the one from the first composition.
    val currentReference by rememberUpdatedState(reference)
    // initial = null shows the listening text until the first detection arrives.
    val result by remember { pitchDetectionFlow { currentReference } }.collectAsState(initial = null)
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val detected = result
        if (detected == null) {
            Text(stringResource(R.string.tuner_listening), style = MaterialTheme.typography.headlineMedium)
        } else {
            Text(viewModel.buildNoteLabel(detected.note, language), style = MaterialTheme.typography.displayLarge)
            Text(stringResource(R.string.cents, detected.cents.roundToInt()))
            // Maps -50..50 cents to 0..1 progress: -50 gives 0, 0 gives 0.5 and 25 gives 0.75.
            LinearProgressIndicator(progress = { ((detected.cents + 50) / 100).toFloat() }, Modifier.fillMaxWidth().padding(vertical = 8.dp))
        }
        Text(stringResource(R.string.reference_pitch_value, reference))
    }
}

/** Keeps the screen on while shown. */
@Composable
private fun KeepScreenOn() {
    val context = LocalContext.current
    DisposableEffect(context) {
        // Unwraps the context until an Activity is found or no wrapper is left
        var current: Context = context
        // LocalContext may be a ContextWrapper around the Activity, so baseContext is followed. If
        // no Activity is reached, window is null and no flag is set.
        while (current !is Activity && current is ContextWrapper) current = current.baseContext
        val window = (current as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The flag is cleared when this leaves the composition or the context changes.
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}
