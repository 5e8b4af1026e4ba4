/*
 * Runs one pointer event through node lookup and dispatch, guarded against re-entry by the
 * measuring flag, and returns three results packed by PointerUtils.pack. The policy merges the
 * event with the view's state. Each change is looked up in the node store into the shared state,
 * and any items found are handed to the collector and cleared. The collector then dispatches the
 * results, and two scans report whether a skipped change was consumed and whether any change was
 * consumed. The untyped fields are cast on every call, so they must already hold a Collector,
 * ScopeState, NodeStore and ValueHolder.
 */
package unnamed;

public final class MeasureState {
   public Object collector;
   public Object state;
   public Object nodeStore;
   public boolean measuring;
   public Object policy;

   public final int processEvent(PointerInputEventData event, AnimatedView view, boolean isInBounds) {
      Collector collector = (Collector)this.collector;
      ScopeState state = (ScopeState)this.state;
      // re-entrant calls report nothing
      if (this.measuring) {
         return PointerUtils.pack(false, false, false);
      } else {
         boolean anyConsumed = true;

         try {
            // Set inside the try so the finally clears it on every exit, including exceptions from
            // the policy or the collector.
            this.measuring = true;
            PointerInputEventData merged = ((ValueHolder)this.policy).mergeStates(event, view);
            int count = merged.getNodes().size();
            int index = 0;
            boolean noneDown;

            // noneDown stays true only if no change is pressed now or was pressed before; for
            // example [released, released] gives true and [released, pressed] gives false.
            while(true) {
               if (index >= count) {
                  noneDown = true;
                  break;
               }

               PointerInputChange change = (PointerInputChange)merged.getNodes().get(index);
               if (change.isPressed() || change.isPreviousPressed()) {
                  noneDown = false;
                  break;
               }

               ++index;
            }

            int changeCount = merged.getNodes().size();

            for(int i = 0; i < changeCount; ++i) {
               PointerInputChange change = (PointerInputChange)merged.getNodes().get(i);
               // While any pointer is down, only flagged changes are looked up. Items found are
               // drained into the collector and cleared after each change, so they do not carry
               // over to the next pointer.
               if (noneDown || PointerUtils.isFlagged(change)) {
                  ((NodeStore)this.nodeStore).updateNode(change.getPosition(), state, change.getType(), true);
                  if (!state.items.isEmpty()) {
                     collector.collectNode(change.getId(), state, PointerUtils.isFlagged(change));
                     state.clear();
                  }
               }
            }

            // Runs after all lookups, so the collector sees every pointer's items for this event.
            boolean changed = collector.collectResults(merged, isInBounds);
            int skipCount = merged.getNodes().size();
            int skipIndex = 0;
            boolean skippedConsumed;

            // True once the first change that PointerUtils marks as skipped is also consumed;
            // otherwise false.
            while(true) {
               if (skipIndex >= skipCount) {
                  skippedConsumed = false;
                  break;
               }

               PointerInputChange change = (PointerInputChange)merged.getNodes().get(skipIndex);
               if (PointerUtils.isSkipped(change) && change.isConsumed()) {
                  skippedConsumed = true;
                  break;
               }

               ++skipIndex;
            }

            int consumedCount = merged.getNodes().size();
            int consumedIndex = 0;

            // anyConsumed starts true and is cleared only when the scan finds no consumed change,
            // so the break leaves it true.
            while(true) {
               if (consumedIndex >= consumedCount) {
                  anyConsumed = false;
                  break;
               }

               if (((PointerInputChange)merged.getNodes().get(consumedIndex)).isConsumed()) {
                  break;
               }

               ++consumedIndex;
            }

            return PointerUtils.pack(changed, skippedConsumed, anyConsumed);
         } finally {
            this.measuring = false;
         }
      }
   }
}
