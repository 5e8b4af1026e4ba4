/*
 * Gives subclasses a default state record: createState returns a new FloatStateImpl holding 1.0f,
 * and restoreState only casts the given record to SnapshotState.
 */
package unnamed;

public abstract class BaseStateHolder implements StateBase {

    public StateSnapshot createState() {
        FloatStateImpl state = new FloatStateImpl();
        state.value = 1.0f;
        return state;
    }

    public void restoreState(StateSnapshot record) {
        SnapshotState state = ((SnapshotState) record);
    }
}
