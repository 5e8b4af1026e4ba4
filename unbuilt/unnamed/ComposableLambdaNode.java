/*
 * Modifier node that keeps a reference to the ComposableLambda it was created with.
 */
package unnamed;

public final class ComposableLambdaNode extends ModifierNode implements ModifierElement {
    public final ComposableLambda owner;

    public ComposableLambdaNode(ComposableLambda composableLambda) {
        this.owner = composableLambda;
    }
}
