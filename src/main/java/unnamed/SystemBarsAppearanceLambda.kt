/*
 * When invoked, sets the status-bar appearance of the Activity hosting the view through a
 * WindowInsetsControllerCompat built for its window.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarsAppearanceLambda(private val target: View, private var lightStatus: Boolean) {
    suspend fun invoke(): Any? {
        setAppearance(target)
        return Unit
    }

    private fun setAppearance(view: View) {
        val activity: Activity? = view.context as? Activity

        activity?.window?.let { window ->
            val controller = WindowInsetsControllerCompat(window, view)

            // Inverted: lightStatus true turns light status-bar appearance off.
            controller.isAppearanceLightStatusBars = !lightStatus
        }
    }
}
