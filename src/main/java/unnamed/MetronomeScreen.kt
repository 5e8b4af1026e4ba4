/*
 * Shows the metronome controls and routes every tap to the count view model. The count comes from
 * its state flow, changes go through its suspending setCount on the view model's scope, and the
 * start/stop button chooses its action and label from the playing flag. A history icon navigates
 * to the practice history destination.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.kwasow.musekit.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/** The metronome: the tempo with its −/+ and ±5 buttons, start/stop, and the way to the practice history. */
@Composable
fun MetronomeScreen(navController: NavHostController, viewModel: CountViewModel = koinViewModel()) {
    val count by viewModel.countState.collectAsState()
    val state = viewModel.state
    // Each call starts a new coroutine on the view model's scope rather than the composition's;
    // the button callbacks pass in the value they want.
    val setCount = { value: Int -> viewModel.viewModelScope.launch { viewModel.setCount(value) } }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconButton(onClick = { navController.navigate(Destination.PracticeHistory.route) }, Modifier.align(Alignment.End)) {
            Icon(Icons.Outlined.History, stringResource(R.string.contentDescription_practice_history))
        }
        Text(count.toString(), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        Row {
            // New values are computed from the last collected count, so 120 becomes 119 here and
            // 121 with the plus button.
            IconButton(onClick = { setCount(count - 1) }) {
                Icon(Icons.Filled.Remove, stringResource(R.string.contentDescription_decrease), Modifier.size(28.dp))
            }
            IconButton(onClick = { setCount(count + 1) }) {
                Icon(Icons.Filled.Add, stringResource(R.string.contentDescription_increase), Modifier.size(28.dp))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Two buttons, −5 then +5; the label adds a plus sign only for positive deltas, so
            // they read "-5" and "+5".
            for (delta in listOf(-5, 5)) {
                OutlinedButton(onClick = { setCount(count + delta) }) {
                    Text(if (delta > 0) "+$delta" else delta.toString())
                }
            }
        }
        // The same flag picks both the action and the label, so a playing metronome shows Stop and
        // stops on tap.
        Button(onClick = { if (state.playing) viewModel.stop() else viewModel.start() }) {
            Text(stringResource(if (state.playing) R.string.stop else R.string.start))
        }
    }
}
