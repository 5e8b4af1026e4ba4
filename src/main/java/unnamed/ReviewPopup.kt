/*
 * Draws the review card and turns each of its three controls into one ReviewAction for the view
 * model. The view model hides the popup and decides whether to open a link and stop showing the
 * popup.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.kwasow.musekit.R

/** The review popup: never ask again (the close icon), rate now, later. */
@Composable
fun ReviewPopup(callbacks: ReviewPopupViewModel) {
    Card(Modifier.padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            // The title takes the left of the row and the close icon the right, centered
            // vertically.
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.review_popup_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
                // The close icon is the Never control; a plain clickable modifier makes the icon
                // itself the tap target.
                Icon(
                    Icons.Filled.Close,
                    stringResource(R.string.contentDescription_review_never),
                    Modifier.clickable { callbacks.onAction(ReviewAction.Never) },
                )
            }
            Text(stringResource(R.string.review_popup_content))
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weighted spacer takes all free width, pushing both buttons to the right
                // edge.
                Spacer(Modifier.weight(1f))
                // Rate sends RateNow, which opens the link and turns the popup off for later
                // starts.
                TextButton(onClick = { callbacks.onAction(ReviewAction.RateNow) }) {
                    Text(stringResource(R.string.review_popup_rate))
                }
                // Later only hides the popup for now; the stored setting stays unchanged.
                OutlinedButton(onClick = { callbacks.onAction(ReviewAction.Later) }) {
                    Text(stringResource(R.string.review_popup_later))
                }
            }
        }
    }
}
