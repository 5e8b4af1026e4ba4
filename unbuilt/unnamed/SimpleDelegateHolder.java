/*
 * Holds the DelegateTarget given at construction and returns that same reference from getDelegate.
 */
package unnamed;

public final class SimpleDelegateHolder implements DelegateHolder {
   public final DelegateTarget delegate;

   public SimpleDelegateHolder(DelegateTarget delegate) {
      this.delegate = delegate;
   }

   public final DelegateTarget getDelegate() {
      return this.delegate;
   }
}
