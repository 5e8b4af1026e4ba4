/*
 * Node contract with defaults of enabled true and persistent and interactive false; implementers
 * supply onAttach.
 */
package unnamed;

public interface SemanticsModifierNode extends DelegatableNode {
    default boolean isEnabled() {
        return true;
    }

    default boolean isPersistent() {
        return false;
    }

    default boolean isInteractive() {
        return false;
    }

    void onAttach(PropertyReceiver node);
}
