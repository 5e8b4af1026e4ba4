/*
 * Builds the main screen. A top bar shows the chosen tool's name as its title and has two actions
 * that navigate to settings and about. A bottom bar has one item per tool. The body shows the
 * review popup when the view model asks for it, then the chosen tool's screen. The chosen tool
 * lives in saveable local state, so it survives configuration changes, and the fork and tuner
 * screens are handed one shared tuner view model.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GraphicEq
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.kwasow.musekit.R
import org.koin.androidx.compose.koinViewModel

/** The tools that the main screen's navigation bar switches between. */
enum class Tool(val label: Int, val icon: ImageVector) {
    /**
     * Declaration order sets the order of the bottom bar's items, since the bar iterates the
     * entries.
     */
    TuningFork(R.string.tuning_fork, Icons.Outlined.MusicNote),
    Tuner(R.string.tuner, Icons.Outlined.GraphicEq),
    Metronome(R.string.metronome, Icons.Outlined.Timer),
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    navController: NavHostController,
    review: ReviewPopupViewModel = koinViewModel(),
    tunerViewModel: TunerViewModel = koinViewModel(),
) {
    val showReview by review.showPopup.collectAsState()
    // Starts on the tuning fork; rememberSaveable restores the choice after recreation, for
    // example a rotation.
    var tool by rememberSaveable { mutableStateOf(Tool.TuningFork) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(tool.label)) },
                actions = {
                    IconButton(onClick = { navController.navigate(Destination.Settings.route) }) {
                        Icon(Icons.Outlined.Settings, stringResource(R.string.contentDescription_settings))
                    }
                    IconButton(onClick = { navController.navigate(Destination.About.route) }) {
                        Icon(Icons.Outlined.Info, stringResource(R.string.contentDescription_about))
                    }
                },
            )
        },
        bottomBar = {
            NavigationBar {
                // Each item is selected when it equals the current tool, and tapping it only swaps
                // the tool, with no navigation.
                Tool.entries.forEach { entry ->
                    NavigationBarItem(
                        selected = tool == entry,
                        onClick = { tool = entry },
                        icon = { Icon(entry.icon, null) },
                        label = { Text(stringResource(entry.label)) },
                    )
                }
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The popup sits above the tool in the same column and disappears once the view
            // model's flag turns false.
            if (showReview) ReviewPopup(review)
            when (tool) {
                // The fork and the tuner get the same view model instance, obtained once by this
                // function, so both work on one shared object.
                Tool.TuningFork -> ForkScreen(tunerViewModel)
                Tool.Tuner -> TunerScreen(tunerViewModel)
                Tool.Metronome -> MetronomeScreen(navController)
            }
        }
    }
}
