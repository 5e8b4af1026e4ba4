/*
 * An abstract UiStateBase subclass that adds nothing beyond its no-argument constructor.
 */
package unnamed;

public abstract class ViewStateBase extends UiStateBase {
   public ViewStateBase() {
      super();
   }
}
