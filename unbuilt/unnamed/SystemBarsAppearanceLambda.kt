/*
 * Wraps a suspend step chosen by caseId. The TunerViewModel constructor sets case 1, whose
 * invoke() suspends until FlowUtils.awaitFirst gives the first of uiState.values. Case 0 casts
 * target to View for setAppearance.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

class SystemBarsAppearanceLambda {
    private val caseId: Byte
    private val target: Any?
    private var lightStatus: Boolean = false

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

    private suspend fun collectTarget(): Any? {
        val values = (target as TunerViewModel).uiState.values

        return FlowUtils.awaitFirst(values)
    }
}
