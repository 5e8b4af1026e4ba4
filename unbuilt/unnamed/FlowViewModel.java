package unnamed;

public final class FlowViewModel extends BaseViewModel {
   public final ObservableState state;

   public FlowViewModel(ConfigState repository) {
      super();
      DataFlow sessions = ((PracticeSessionRepository)repository).getSessionsFlow();
      // The cast requires a PracticeSessionRepository. Collection of the flow stays active for
      // 5000 ms after the last subscriber leaves.
      this.state = FlowExtensions.stateIn(new MappedFlow(sessions), ViewModelScopes.scopeOf(this), new WhileSubscribedStrategy(5000L), InitialValues.emptyValue);
   }
}
