/*
 * Builds a BlockNodeDelegate around the given Block once, hands the parent a FlowUpdate of byte 6,
 * and returns that delegate.
 */
package unnamed;

public final class BlockDelegatingElement extends DelegatingElement {
   public final BlockNodeDelegate delegate;

   public BlockDelegatingElement(Block block) {
      super(new FlowUpdate((byte)6));
      this.delegate = new BlockNodeDelegate(block);
   }

   @Override
   public final NodeDelegate getDelegate() {
      return this.delegate;
   }
}
