/*
 * Base for objects attached to a LinkedBlock; detach asks the link returned by the overridable
 * getLink to remove this holder, and does nothing when there is none.
 */
package unnamed;

public abstract class NodeLinkHolder {
    public LinkedBlock link;

    public Block getLink() {
        return link;
    }

    public final void detach() {
        Block link = getLink();
        if (link != null) {
            link.remove(this);
        }
    }

    public void setLink(LinkedBlock linkedBlock) {
        this.link = linkedBlock;
    }

    public abstract void onEvent(NodeEvent event);
}
