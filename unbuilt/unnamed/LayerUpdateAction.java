/*
 * Deferred layer update that returns Unit: kind 0 applies the node's stored callback with its
 * layer params, and every other kind invalidates the layer of the enclosing node if there is one.
 */
package unnamed;

public final class LayerUpdateAction implements Producer {
    public final byte kind;
    public final LayerNode node;

    public LayerUpdateAction(LayerNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LayerNode node = this.node;
        switch (kind) {
            case 0:
                {
                    LayerCallback callback = node.layerCallback;
                    // getClass makes a missing callback fail with NullPointerException before
                    // applyLayer runs.
                    callback.getClass();
                    node.applyLayer(callback, node.layerParams);
                    return unit;
                }
            default:
                {
                    LayerNode outer = node.outer;
                    if (outer != null) {
                        outer.invalidateLayer();
                    }
                    return unit;
                }
        }
    }
}
