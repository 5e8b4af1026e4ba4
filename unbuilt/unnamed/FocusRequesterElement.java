package unnamed;

/**
 * Element that ties a FocusLinkNode to a FocusTarget. createState builds a node pointing at the
 * requester, and restoreState moves an existing node from its previous requester's nodes
 * collection to this one's. Equality and hashing depend only on the requester.
 */
final class FocusRequesterElement extends BaseStateHolder
{
    public final FocusTarget focusRequester;

    public FocusRequesterElement(FocusTarget requester){ focusRequester = requester; }

    @Override
    public final UiNode createState()
    {
        // Only the field is set here; the new node is not added to requester.nodes.
        FocusLinkNode res = new FocusLinkNode();
        res.requester = focusRequester;
        return res;
    }

    @Override
    public final void restoreState(UiNode node)
    {
        FocusLinkNode startView = (FocusLinkNode) node;
        // Removal from the old requester must happen before the field is overwritten, or the old
        // collection would keep the node.
        startView.requester.nodes.remove(startView);
        startView.requester = focusRequester;
        focusRequester.nodes.add(startView);
    }

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (!(that instanceof FocusRequesterElement)) return false;

        FocusRequesterElement other = (FocusRequesterElement) that;
        if (!CoroutineUtils.same(focusRequester, other.focusRequester))
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        return focusRequester.hashCode();
    }

    @Override
    public final String toString()
    {
        return "FocusRequesterElement(focusRequester=" + focusRequester + ")";
    }
}
