/*
 * Builds rows for the settings, about and preset lists. ListItemWithSupporting lays out a
 * fixed-height row: LabelText for the icon, TitleWithSubtitle taking the remaining width, then any
 * trailing content. The row is clickable only when onClick is given. TitleWithSubtitle draws the
 * subtitle only when it is non-empty and dims it by a content-color and night-mode rule.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A settings or about row: icon, title with an optional subtitle, trailing content; clickable only with [onClick]. */
@Composable
fun ListItemWithSupporting(
    icon: ImageVector,
    tint: Color = LocalContentColor.current,
    contentDescription: String?,
    title: String,
    subtitle: String?,
    onClick: (() -> Unit)? = null,
    trailing: @Composable () -> Unit = {},
) {
    // Without onClick no clickable modifier is added, so the row gets no ripple or click
    // semantics.
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Row(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceContainer).height(64.dp).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabelText(icon, contentDescription, tint)
        // A null subtitle draws the title alone.
        TitleWithSubtitle(title, subtitle ?: "", Modifier.weight(1f))
        trailing()
    }
}

@Composable
fun TitleWithSubtitle(title: String, subtitle: String, modifier: Modifier) {
    Column(modifier) {
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
        if (subtitle.isNotEmpty()) {
            // In night mode a light content color gets 0.74 and anything else 0.6; outside it, a dark
            // content color gets 0.74.
            val luminance = LocalContentColor.current.luminance()
            val night = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // For example, white content (luminance 1.0) in night mode gives 0.74, white content
            // outside night mode gives 0.6, and black content (luminance 0.0) outside night mode
            // gives 0.74.
            val alpha = if (if (night) luminance > 0.5 else luminance < 0.5) 0.74f else 0.6f
            Text(
                subtitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = alpha),
            )
        }
    }
}

@Composable
fun LabelText(icon: ImageVector, contentDescription: String?, tint: Color) {
    // A null contentDescription makes the icon decorative. The padding spaces it from the title.
    Icon(icon, contentDescription, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), tint)
}
