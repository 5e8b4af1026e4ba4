/*
 * Keeps this modifier node in the registry of currentNode from attach to detach; when currentNode
 * is null at attach, nothing registers.
 */
package unnamed;

public final class NodeDelegate extends ModifierNode {
    public StatusListener currentNode;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        StatusListener node = currentNode;
        if (node != null) {
            // Removing first lets a reattach re-register instead of adding a second entry.
            node.registry.remove(this);
        }
        if (node != null) {
            node.registry.add(this);
        }
        currentNode = node;
    }

    @Override
    public final void onDetach() {
        StatusListener node = currentNode;
        if (node != null)
            node.registry.remove(this);
    }
}
