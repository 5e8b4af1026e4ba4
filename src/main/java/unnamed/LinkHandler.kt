package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web addresses in the app that handles them. */
class LinkHandler(private val context: Context) {
    fun openUrl(url: String) {
        // NEW_TASK is required when starting an activity from a non-activity context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
