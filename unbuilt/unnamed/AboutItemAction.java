/*
 * Runs one of six actions on a DragController, chosen by the kind byte fixed at construction.
 * Kinds 0 to 2 call move with a step, and every other kind opens one of three fixed links. Each
 * call returns Unit.INSTANCE.
 */
package unnamed;

public final class AboutItemAction implements Provider {
   public final DragController controller;
   public final byte kind;

   public AboutItemAction(DragController controller, byte kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      // Kind 0 moves by 1, kind 1 by -1 and kind 2 by 2. Kinds 3 and 4 open their own links, and
      // any value not matched, such as 5 or 9, falls to the default link.
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      DragController controller;
      switch(kind) {
      case 0:
         controller = this.controller;
         controller.move(1);
         return result;
      case 1:
         controller = this.controller;
         controller.move(-1);
         return result;
      case 2:
         controller = this.controller;
         controller.move(2);
         return result;
      case 3:
         controller = this.controller;
         controller.openLink("https://github.com/sample-dev/sample-app");
         return result;
      case 4:
         controller = this.controller;
         controller.openLink("https://sample-dev.example");
         return result;
      default:
         controller = this.controller;
         controller.openLink("https://mstdn.social/@sampledev");
         return result;
      }
   }
}
