/*
 * Operation that inserts movable content into the slot table being written. It takes the content's
 * state record from its arguments, or looks it up by the source key, then builds a slot table from
 * that record. It moves that table's groups into the writer at the current position and hands the
 * moved children, together with the target key's content, to Inserter. The writer's group, slot
 * and end positions are saved before the nested group is opened and restored afterwards.
 */
package unnamed;

import java.util.List;

public final class MovableContentInsert extends Operation {
   /**
    * Declares 0 int and 4 object arguments, read in apply as the content state, the composition,
    * the source key and the target key.
    */
   public static final MovableContentInsert INSTANCE = new MovableContentInsert(0, 4, 1);

   public MovableContentInsert(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }

   @Override
   public final void apply(ApplyScope args, Applier applier, SlotWriter slotWriter, RememberManager manager, ChangeList listener) {
      ReferenceKey fromKey = (ReferenceKey)args.get(2);
      ReferenceKey toKey = (ReferenceKey)args.get(3);
      Composition composition = (Composition)args.get(1);
      StateRecord content = (StateRecord)args.get(0);
      // A null state argument falls back to the composition's record for the source key; if that
      // is missing too, the failure is reported and nothing is written.
      if (content == null) {
         content = composition.findState(fromKey);
         if (content == null) {
            Assertions.fail("Could not resolve state for movable content");
            ErrorReporter.reportError();
            return;
         }
      }

      SlotTable table = SlotTableFactory.create(content.table);
      // Requires groupCount to be 0 and the next group's info to be 1; otherwise Assertions.raise
      // is called.
      if (slotWriter.groupCount > 0 || slotWriter.groupInfoAt(slotWriter.currentGroup + 1) != 1) {
         Assertions.raise("Check failed");
      }

      int group = slotWriter.currentGroup;
      int slot = slotWriter.currentSlot;
      int end = slotWriter.currentEnd;
      slotWriter.skip(1);
      slotWriter.beginGroup();
      slotWriter.finish();
      SlotWriter tableWriter = table.openWriter();
      List newChildren;

      // If the move throws, the table writer is closed with false before the exception is
      // rethrown; on success it is closed with true.
      try {
         newChildren = GroupMover.move(tableWriter, 2, slotWriter, false, true, true);
      } catch (Throwable e) {
         tableWriter.close(false);
         throw e;
      }

      tableWriter.close(true);
      slotWriter.closeGroup();
      slotWriter.closeSlot();
      // Restores the writer position saved before the nested group was opened, so the insert
      // starts where the operation began.
      slotWriter.currentGroup = group;
      slotWriter.currentSlot = slot;
      slotWriter.currentEnd = end;
      Inserter.insert(slotWriter, newChildren, (MovableContent)toKey.value);
   }
}
