/*
 * Hosts the Compose UI. It collects the theme preference and wraps the app's navigation in the
 * matching color scheme, so a change to the stored theme recolors the screens.
 */
package unnamed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.android.ext.android.inject

class MainActivity : ComponentActivity() {
    private val preferences: Preferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val theme by preferences.theme.collectAsState(initial = null)
            provideColorScheme(theme) {
                AppNavigation()
            }
        }
    }
}
