/*
 * Picks a Material color scheme from the theme setting and applies it to the given content, along
 * with a matching system bar appearance.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

@Composable
fun provideColorScheme(theme: Int?, content: @Composable () -> Unit) {
    val view = LocalView.current
    // Null (no value yet) and any value other than -1 or 2 give light; -1 follows the system night
    // mode; 2 gives dark.
    val isDark = when (theme) {
        null -> false
        -1 -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        else -> theme == 2
    }
    // From API 31 the scheme comes from the device's dynamic colors; older versions use the stock
    // light or dark scheme.
    val colorScheme = if (Build.VERSION.SDK_INT >= 31) {
        val context = LocalContext.current
        if (isDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else if (isDark) {
        darkColorScheme()
    } else {
        lightColorScheme()
    }
    // Relaunched when the view or the mode changes, so the status bar always matches the scheme.
    LaunchedEffect(view, isDark) {
        SystemBarsAppearanceLambda(view, isDark).invoke()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
