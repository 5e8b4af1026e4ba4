/*
 * Mutable cursor for comparing two node lists, before and after, starting at an offset index. It
 * also carries the current node, a dirty flag and its owner, and its setters replace those fields
 * in place.
 */
package unnamed;

public final class LayoutChain
{
    public UiNode node;
    public int index;
    public NodeList before;
    public NodeList after;
    public boolean dirty;
    public final NodeChainOwner owner;

    public LayoutChain(NodeChainOwner owner, UiNode node, int initialIndex, NodeList before, NodeList after, boolean dirty)
    {
        this.owner = owner;
        this.node = node;
        this.index = initialIndex;
        this.before = before;
        this.after = after;
        this.dirty = dirty;
    }

    public final boolean areItemsEqual (int old, int replaced)
    {
        // Both positions are relative to index: with index 3, old 0 and replaced 1, before[3] is
        // compared with after[4]. Items match when CoroutineUtils.same reports them equal or when
        // they have the same runtime class.
        UiElement itemA = (UiElement) before.get(index + old);
        UiElement itemB = (UiElement) after.get(index + replaced);
        return CoroutineUtils.same(itemA, itemB) || itemA.getClass() == itemB.getClass();
    }

    public final void setAfter(NodeList newer)
    {
        this.after = newer;
    }
    public final void setBefore(NodeList before) { this.before = before;}
    public final void setNode(UiNode node)
    {
        this.node = node;
    }
    public final void setIndex(int index)
    {
        this.index = index;
    }
    public final void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }


}
