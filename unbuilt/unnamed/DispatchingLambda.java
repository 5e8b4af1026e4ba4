/*
 * Routes a one-argument call to one of five behaviours chosen by switchId: painting a canvas,
 * passing an error to a callback, launching a gesture dispatch at a position, registering a
 * transaction handler, or turning a key event into text edits. Each constructor fixes switchId
 * together with the receiver that the branch casts to. The key branch returns whether the event
 * was handled, and the other branches return Unit.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class DispatchingLambda extends FunctionReferenceBase implements TransactionHandler {
   /**
    * Selects the branch in invoke; any value other than 0 to 3 falls through to key handling.
    */
   public final byte switchId;

   /**
    * Binds a paint target and selects branch 0.
    */
   public DispatchingLambda(PaintTarget target) {
      super(1, target, PaintTarget.class, "paint", "paint(Landroidx/compose/ui/graphics/Canvas;)V", 0);
      switchId = 0;
   }

   @Override
   public final Object invoke(Object arg) {
      byte switchId = this.switchId;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.receiver;
      switch (switchId) {
         case 0: {
            Canvas canvas = (Canvas) arg;
            ((PaintTarget) receiver).paint(canvas);
            return unit;
         }
         case 1: {
            Throwable error = (Throwable) arg;
            ((ErrorCallback) receiver).invoke(error);
            return unit;
         }
         case 2: {
            long position = ((PackedOffset) arg).packedValue;
            GestureNode node = (GestureNode) receiver;
            // A gesture is launched only when a GestureTarget is found from the node under
            // GestureTargetKey; otherwise nothing happens.
            GestureTarget target = (GestureTarget) NodeLookup.findByKey(node, GestureTargetKey.INSTANCE);
            if (target != null) {
               GestureRequest request = new GestureRequest(node, position);
               Helpers.launch(node.getScope(), null, new DispatchTask(node, position, target, request, null), 3);
            }
            return unit;
         }
         case 3: {
            TransactionHandler handler = (TransactionHandler) arg;
            ((HandlerHost) receiver).handlers.add(handler);
            return unit;
         }
         default: {
            KeyEvent keyEvent = ((KeyEventWrapper) arg).event;
            KeyInputHandler inputHandler = (KeyInputHandler) receiver;
            PendingState pendingState = inputHandler.pendingState;
            boolean editable = inputHandler.editable;
            int action = keyEvent.getAction();
            boolean handled = true;
            CommitTextCommand command;
            // Only key-down events (action 0) whose Unicode character is not a control character
            // can produce committed text.
            if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
               DeadKeyCombiner deadKeys = inputHandler.deadKeys;
               int unicodeChar = keyEvent.getUnicodeChar();
               Integer codePoint;
               // A set high bit marks a dead key that is combined with the next character
               if ((0x80000000 & unicodeChar) != 0) {
                  // Stores the dead key with its marker bit cleared and commits nothing until the
                  // next key.
                  deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                  codePoint = null;
               } else {
                  Integer pendingDeadChar = deadKeys.pendingDeadChar;
                  if (pendingDeadChar != null) {
                     deadKeys.pendingDeadChar = null;
                     // Combines the stored dead key with this character, for example an accent
                     // followed by a letter. The stored key is cleared in either case; getDeadChar
                     // returns 0 when the two don't combine, and then the plain character is
                     // committed on its own.
                     int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                     Integer combined = deadChar;
                     if (deadChar == 0) {
                        combined = null;
                     }
                     codePoint = combined != null ? combined.intValue() : unicodeChar;
                  } else {
                     codePoint = unicodeChar;
                  }
               }
               if (codePoint != null) {
                  int value = codePoint;
                  // Building the text from a code point turns characters outside the basic plane
                  // into surrogate pairs.
                  String text = new StringBuilder().appendCodePoint(value).toString();
                  command = new CommitTextCommand(text, 1);
               } else {
                  command = null;
               }
            } else {
               command = null;
            }
            if (command != null) {
               // A handler that is not editable reports text-producing keys as unhandled instead
               // of committing them.
               if (editable) {
                  inputHandler.apply(Helpers.singletonList(command));
                  pendingState.value = null;
               } else {
                  handled = false;
               }
            } else if (KeyEventUtils.getType(keyEvent) == 2) {
               KeyCommand keyCommand = KeyMappings.DEFAULT.map(keyEvent);
               // Commands marked editing run only when the handler is editable.
               if (keyCommand != null && (!keyCommand.editing || editable)) {
                  BooleanHolder consumed = new BooleanHolder();
                  consumed.value = true;
                  CommandLambda commandLambda = new CommandLambda(keyCommand, inputHandler, consumed, (byte) 18);
                  EditorValue value = inputHandler.value;
                  // The command runs against a scratch EditBuffer, so the stored value changes
                  // only through onValueChange.
                  EditBuffer buffer = new EditBuffer(value, inputHandler.mapping, inputHandler.textLayout.current(), pendingState);
                  commandLambda.invoke(buffer);
                  boolean sameSelection = TextRange.same(buffer.selection, value.selection);
                  AnnotatedText text = buffer.text;
                  // onValueChange fires only when the buffer's selection or text differs from the
                  // current value.
                  if (!sameSelection || !Helpers.areEqual(text, value.text)) {
                     inputHandler.onValueChange.invoke(EditorValue.copy(value, text, buffer.selection, 4));
                  }
                  inputHandler.inputState.dirty = true;
                  // consumed starts true, and whatever it holds after the command runs becomes the
                  // result.
                  handled = consumed.value;
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
            return handled;
         }
      }
   }

   /**
    * Lets the caller choose the branch and the function-reference details passed to the base
    * class.
    */
   public DispatchingLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte switchId) {
      super(arity, receiver, owner, name, signature, flags);
      this.switchId = switchId;
   }

   /**
    * Binds an error callback and selects branch 1.
    */
   public DispatchingLambda(Object callback) {
      super(1, callback, ErrorCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
      switchId = 1;
   }
}
