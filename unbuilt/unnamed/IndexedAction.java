/*
 * A one-argument callback whose behaviour is picked by kind. Kinds 0 to 3 ask an IndexedState
 * whether it contains offset. Any other kind works with the current snapshot and then emits
 * consecutive indices starting at offset to an EmitController.
 */
package unnamed;

public final class IndexedAction implements TransactionHandler {
    public final byte kind;

    public final int offset;

    /**
     * The context is not stored; this constructor always selects the emitting branch through kind
     * 4.
     */
    public IndexedAction(Context context, int offset) {
        kind = 4;
        this.offset = offset;
    }

    public IndexedAction(int offset, byte kind) {
        this.kind = kind;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        int offset = this.offset;
        switch (kind) {
            case 0, 1, 2, 3 -> {
                return ((IndexedState) arg).contains(offset);
            }
            default -> {
                EmitController controller = (EmitController) arg;
                Snapshot snapshot = Snapshots.current();
                TransactionHandler parentObserver = snapshot != null ? snapshot.parent() : null;
                Snapshots.snapshotCore(snapshot, Snapshots.observerOf(snapshot), parentObserver);
                int count = controller.limit;
                // -1 means no limit was set
                if (count == -1) count = 2;
                // Emits offset through offset + count - 1: with offset 5 and limit -1 it emits 5
                // and 6.
                for (int i = 0; i < count; i++)
                    controller.emit(offset + i);
                return Unit.INSTANCE;
            }
        }
    }
}
