package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

class SystemBarsAppearanceLambda {
    private val caseId: Byte
    private val target: Any?
    private var lightStatus: Boolean = false

    constructor(view: View, lightStatus: Boolean) {
        this.caseId = 0
        this.target = view
        this.lightStatus = lightStatus
    }

    constructor(viewModel: TunerViewModel) {
        this.caseId = 1
        this.target = viewModel
    }

    suspend fun invoke(): Any? =
        when (caseId) {
            0.toByte() -> {
                setAppearance(target as View)
                Unit
            }

            else -> collectTarget()
        }

    private fun setAppearance(view: View) {
        // Nothing changes when the context is not an Activity or has no window.
        val activity: Activity? = view.context as? Activity

        activity?.window?.let { window ->
            val controller = when {
                Build.VERSION.SDK_INT >= 35 -> SystemBarsController35(window)
                Build.VERSION.SDK_INT >= 30 -> SystemBarsController30(window)
                Build.VERSION.SDK_INT >= 26 -> SystemBarsController26(window)
                else -> SystemBarsController(window)
            }

            // Negated, so lightStatus true requests non-light status bars.
            controller.setLightStatusBars(!lightStatus)
        }
    }

    private suspend fun collectTarget(): Any? {
        val values = (target as TunerViewModel).uiState.values

        // Suspends until the first value arrives.
        return FlowUtils.awaitFirst(values)
    }
}
