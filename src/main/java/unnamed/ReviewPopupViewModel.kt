package unnamed

import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The review popup's actions, in the order of their ordinals. */
enum class ReviewAction {
    /**
     * The order matters because onAction dispatches on ordinal; reordering changes which action
     * opens the store page.
     */
    RateNow,
    Never,
    Later,
}

/**
 * The review popup's callbacks. The popup shows on every start until "rate now" or "never" is chosen; "later"
 * hides it until the app starts again.
 */
class ReviewPopupViewModel(
    private val dataStore: DataStore<ProtoData>,
    private val links: LinkHandler,
) : ViewModel() {
    private val dismissed = MutableStateFlow(false)

    /**
     * Starts false, so the popup stays hidden until the stored data arrives, and any action hides
     * it.
     */
    val showPopup = combine(dataStore.data, dismissed) { data, dismissed -> !data.reviewPopupDisabled && !dismissed }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun onAction(action: ReviewAction) {
        // Hides the popup at once, before the store update completes.
        dismissed.value = true
        viewModelScope.launch {
            // Ordinal 0 opens the store page, 1 and 2 do nothing, and any other value is
            // reported unreachable.
            when (action.ordinal) {
                0 -> links.openUrl("https://play.google.com/store/apps/details?id=com.example.app")
                1, 2 -> {}
                else -> error("unreachable")
            }
            // Later is not saved, so the popup returns on the next start.
            if (action != ReviewAction.Later) {
                dataStore.updateData { it.toBuilder().setReviewPopupDisabled(true).build() }
            }
        }
    }
}
