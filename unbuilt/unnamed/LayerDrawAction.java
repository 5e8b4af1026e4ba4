/*
 * A one-argument draw callback. Given a content draw scope, it draws the stored layer, passing 0,
 * 0 and the configuration's thickness, then returns Unit.
 */
package unnamed;

public final class LayerDrawAction extends Lambda implements TransactionHandler {
    public final LayerConfig config;
    public final Layer layer;

    public LayerDrawAction(Layer layer, LayerConfig layerConfig) {
        super(1);
        this.layer = layer;
        this.config = layerConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope drawWithContent = (ContentDrawScope) obj;
        drawWithContent.drawLayer(this.layer, 0, 0, this.config.thickness);
        return Unit.INSTANCE;
    }
}
