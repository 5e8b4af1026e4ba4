/*
 * Exposes the repository's practice sessions as a StateFlow, passed through MappedFlow. Collection
 * starts with the first subscriber and is kept for 5 seconds after the last one leaves, and the
 * empty list is the value until the first real one arrives.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowViewModel extends ViewModel {
   public final StateFlow<List<PracticeSession>> state;

   public FlowViewModel(SessionRepository repository) {
      super();
      // The repository must be a PracticeSessionRepository, or this cast throws
      // ClassCastException.
      Flow<List<PracticeSession>> sessions = ((PracticeSessionRepository)repository).getSessionsFlow();
      this.state = FlowKt.stateIn(new MappedFlow(sessions), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
   }
}
