/*
 * Element that carries an optional StatusListener and creates or updates a NodeDelegate bound to
 * it. createState only records the node on a new delegate. restoreState detaches the delegate from
 * the handle of the node it last recorded, attaches it to this element's node, then records that
 * node. Equality and hashing use the node alone.
 */
package unnamed;

final class BringIntoViewRequesterElement extends BaseStateHolder {
   public final StatusListener node;

   public BringIntoViewRequesterElement(StatusListener node) {
      this.node = node;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      StatusListener otherNode;
      label24: {
         boolean equal;
         if (this == other) {
            equal = true;
         } else {
            label18: {
               // Equal only to another element of this exact type whose node matches by
               // CommonUtils.areEqual.
               if (other instanceof BringIntoViewRequesterElement) {
                  otherNode = ((BringIntoViewRequesterElement)other).node;
                  if (CommonUtils.areEqual(this.node, otherNode)) {
                     equal = true;
                     break label18;
                  }
               }

               equal = false;
            }

            result = equal;
            break label24;
         }

         result = equal;
      }

      return result;
   }

   @Override
   public final StateNode createState() {
      // No handle registration happens here; attaching is left to restoreState.
      NodeDelegate delegate = new NodeDelegate();
      delegate.currentNode = this.node;
      return delegate;
   }

   @Override
   public final int hashCode() {
      // Hashes the node alone, matching equals; a null node hashes to 0.
      return this.node == null ? 0 : this.node.hashCode();
   }

   @Override
   public final void restoreState(StateNode state) {
      // The cast assumes the state came from this element type's createState.
      NodeDelegate delegate = (NodeDelegate)state;
      StatusListener previous = delegate.currentNode;
      // Detaching first keeps the delegate from staying registered on a node it no longer points
      // to.
      if (previous != null) {
         previous.handle.detach(delegate);
      }

      StatusListener node = this.node;
      if (node != null) {
         node.handle.attach(delegate);
      }

      // Recorded last, so the next restore detaches from this node; a null node leaves the
      // delegate unattached with no current node.
      delegate.currentNode = node;
   }
}
