/*
 * Draws the about screen inside SecondaryScreen. It shows one clickable row per aboutLinks entry,
 * and each row opens its address through the injected LinkHandler. A licenses row hands the dialog
 * holder, the title, a loader and the raw resource id to loadingStateCoroutine. The AlertDialog
 * below reads that holder back, showing a spinner while LOADING and the detail text otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.kwasow.musekit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/** The addresses the about screen's rows open, with their titles. */
private val aboutLinks = listOf(
    Triple(Icons.Outlined.Code, R.string.about_source_code, "https://github.com/sample-dev/sample-app"),
    Triple(Icons.Outlined.Language, R.string.about_website, "https://sample-dev.example"),
    Triple(Icons.Outlined.Forum, R.string.about_mastodon, "https://mstdn.social/@sampledev"),
)

@Composable
fun AboutScreen(navController: NavHostController, links: LinkHandler = koinInject()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered, so the dialog's state survives recomposition but not leaving the screen.
    val dialog = remember { StateHolder() }
    // Read here because stringResource works only during composition, not inside the click lambda.
    val licenses = stringResource(R.string.about_licenses)
    SecondaryScreen(R.string.about, navController) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            for ((icon, title, url) in aboutLinks) {
                ListItemWithSupporting(icon, contentDescription = null, title = stringResource(title), subtitle = url, onClick = { links.openUrl(url) })
            }
            ListItemWithSupporting(Icons.Outlined.Description, contentDescription = null, title = licenses, subtitle = null, onClick = {
                scope.launch {
                    // The loader reads the whole resource as text on the IO dispatcher and closes
                    // the reader through use.
                    loadingStateCoroutine(dialog, licenses, { id ->
                        withContext(Dispatchers.IO) { context.resources.openRawResource(id).bufferedReader().use { it.readText() } }
                    }, R.raw.licenses)
                }
            })
        }
        // Any state other than CLOSED shows the dialog. Dismissing it and pressing OK both set the
        // state back to CLOSED.
        if (dialog.dialogState.value != DialogState.CLOSED) {
            AlertDialog(
                onDismissRequest = { dialog.dialogState.value = DialogState.CLOSED },
                confirmButton = {
                    TextButton(onClick = { dialog.dialogState.value = DialogState.CLOSED }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                title = { Text(dialog.titleText.value) },
                text = {
                    if (dialog.dialogState.value == DialogState.LOADING) {
                        CircularProgressIndicator()
                    } else {
                        // Scrolls on its own, so long text stays reachable inside the dialog.
                        Text(dialog.detailText.value, Modifier.verticalScroll(rememberScrollState()))
                    }
                },
            )
        }
    }
}
