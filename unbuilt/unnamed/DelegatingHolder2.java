package unnamed;

/**
 * Stores the composable lambda it was created with and adds no behaviour of its own.
 */
public final class DelegatingHolder2 extends ModifierNode implements ModifierElement {
    public final ComposableLambda owner;

    public DelegatingHolder2(ComposableLambda composableLambda) {
        this.owner = composableLambda;
    }
}
