/*
 * Lists each practice session from the view model's state as a row inside a secondary screen
 * titled practice history. Each row shows the date, formatted in the locale's medium style, and
 * the session length in whole units of 60.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.kwasow.musekit.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.koin.androidx.compose.koinViewModel

/** Each practised day with its practice time. */
@Composable
fun PracticeHistoryScreen(navController: NavHostController, viewModel: FlowViewModel = koinViewModel()) {
    val sessions by viewModel.state.collectAsState()
    val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    SecondaryScreen(R.string.practice_history, navController) {
        LazyColumn {
            items(sessions) { session ->
                ListItem(
                    headlineContent = { Text(session.date.format(dateFormat)) },
                    trailingContent = { Text(stringResource(R.string.practice_time, session.length / 60)) },
                )
            }
        }
    }
}
