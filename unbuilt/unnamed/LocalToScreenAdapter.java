/*
 * A one-argument callback that reads the current coordinates from target's state and, if they
 * exist and are attached, passes the given matrix to their transform. Otherwise the matrix is left
 * as it was.
 */
package unnamed;

public final class LocalToScreenAdapter extends FunctionAdapter implements TransactionHandler {
    public final ChannelCoordinator target;

    public LocalToScreenAdapter(ChannelCoordinator target) {
        super(1, LegacyNode.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        float[] matrix = ((TransformHolder) p).matrix;
        Coordinates focusedCoordinates = (Coordinates) target.state.getValue();
        if (focusedCoordinates != null && focusedCoordinates.isAttached()) {
            focusedCoordinates.transform(matrix);
        }
        return Unit.INSTANCE;
    }
}
