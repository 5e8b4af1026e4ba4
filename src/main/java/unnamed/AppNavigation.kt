/*
 * Sets up the navigation graph and the frame shared by the secondary screens. AppNavigation maps
 * each Destination's route to its screen, starting at Main. It passes the same NavHostController
 * to every screen so each can navigate. SecondaryScreen wraps content in a scaffold whose top bar
 * shows the title and a back arrow that pops that controller's back stack.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.kwasow.musekit.R

/** The four destinations: the tools, the practice history, the settings and the about screen. */
enum class Destination(val route: String) {
    Main("main"),
    PracticeHistory("practice_history"),
    Settings("settings"),
    About("about"),
}

@Composable
fun AppNavigation(navController: NavHostController = rememberNavController()) {
    // The graph opens on MainScreen through the route string. The default rememberNavController
    // keeps the back stack across recompositions.
    NavHost(navController = navController, startDestination = Destination.Main.route) {
        composable(Destination.Main.route) { MainScreen(navController) }
        composable(Destination.PracticeHistory.route) { PracticeHistoryScreen(navController) }
        composable(Destination.Settings.route) { SettingsScreen(navController) }
        composable(Destination.About.route) { AboutScreen(navController) }
    }
}

/** A secondary screen: its title, the back arrow and its content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecondaryScreen(
    @StringRes title: Int,
    navController: NavHostController,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(title)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = stringResource(R.string.contentDescription_back_arrow),
                        )
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
}
