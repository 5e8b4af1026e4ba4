/*
 * Adapts a one-argument callback to a pointer action on a PositionTracker, chosen by kind. Kind 0
 * reports a packed offset as a drag event, and any other kind passes the pointer change's position
 * delta to the tracker and then consumes the change.
 */
package unnamed;

public final class DispatchingCallback implements Block {
    public final byte kind;
    public final PositionTracker target;

    public DispatchingCallback(PositionTracker target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PositionTracker target = this.target;
        switch (kind) {
            case 0:
                target.onEvent(((OffsetValue) value).packed, CoroutineKey.DRAG);
                return unit;
            case 1: {
                PointerChange change = (PointerChange) value;
                target.onDelta(PointerDeltas.positionDelta(change, false));
                change.consume();
                return unit;
            }
            default: {
                PointerChange change = (PointerChange) value;
                target.onDelta(PointerDeltas.positionDelta(change, false));
                change.consume();
                return unit;
            }
        }
    }
}
