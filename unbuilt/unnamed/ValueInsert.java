/*
 * Operation with two object arguments that asks the applier to insert argument 1, cast to a
 * function, with argument 0 as its value.
 */
package unnamed;

public final class ValueInsert extends Operation {
   public static final ValueInsert INSTANCE = new ValueInsert(0, 2, 1);

   public ValueInsert(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }

   @Override
   public final void apply(ApplyScope args, Applier applier, SlotWriter slotWriter, RememberManager manager, ChangeList listener) {
      Object value = args.get(0);
      applier.insert((ComposableFunction)args.get(1), value);
   }
}
