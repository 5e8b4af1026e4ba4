/*
 * Publishes the semantics of an editable text field to a PropertyReceiver: the current text, its
 * transformed form, the selection, autofill data and keyboard kind, plus handlers for text, focus,
 * IME, click and clipboard actions. The boolean checked acts as read-only: insertion, selection,
 * cut and paste handlers appear only when enabled is true and checked is false. setText applies
 * text to a TextSource, either through its edit session and processor or by replacing the value
 * directly.
 */
package unnamed;

import java.util.List;

public final class ToggleSemanticsNode extends NodeBase implements SemanticsModifierNode {

    /**
     * Read as a read-only flag: when true, the field is reported as not editable and loses the
     * insert, selection, cut and paste actions.
     */
    public boolean checked;
    public boolean enabled;

    public ProgressTracker sheetState;
    /**
     * Supplies keyboardType, which selects the email, password or phone kind, and imeAction, which
     * is published along with an IME handler.
     */
    public FieldConfiguration configuration;
    public ThemeHolder theme;

    public TextSource editor;
    /**
     * Source of the text, selection and autofill data published in onAttach.
     */
    public EditorValue textFieldValue;
    /**
     * Its text is published separately as the input text.
     */
    public TransformedValue cursorState;
    public TextIndexer dragState;

    /**
     * Acts only when enabled is true and readOnly is false. With a session, a finish command and an insert of
     * text are run through processor, and the result goes to both session and valueState. Without
     * one, the value becomes text with a collapsed selection at its end.
     */
    public static void setText(final TextSource textFieldState, final String text, final boolean readOnly, final boolean enabled) {
        if (enabled && !readOnly) {
            final var session = textFieldState.session;
            final var mutableStateFlow = textFieldState.valueState;
            if (session != null) {
                // The list puts the finish command before the insert; the single value processor
                // returns goes to both session and valueState.
                final List listOf = CoroutineUtils.listOf(new EditCommand[]{new FinishEditCommand(), new InsertTextCommand(text, 1)});
                final EditorValue newValue = textFieldState.processor.apply(listOf);
                session.update(null, newValue);
                mutableStateFlow.setValue(newValue);
            } else {
                final int length = text.length();
                // The collapsed range sits at the end of the text: for "abc" both ends are 3.
                mutableStateFlow.setValue(new EditorValue(text, ComposeUtils.packRange(length, length), 4));
            }
        }
    }

    @Override
    public final void onAttach(final PropertyReceiver semanticsPropertyReceiver) {
        final var annotatedString = this.textFieldValue.text;
        final PropertyRef property = SemanticsHelpers.properties[18];
        final var editableTextKey = PropertyKeys.editableText;
        editableTextKey.getClass();
        semanticsPropertyReceiver.set(editableTextKey, annotatedString);
        final StyledText textSubstitution = this.cursorState.text;
        final var inputTextKey = PropertyKeys.inputText;
        inputTextKey.getClass();
        semanticsPropertyReceiver.set(inputTextKey, textSubstitution);
        final long j = this.textFieldValue.selection;
        final var selectionRange = new TextCache(j);
        final var selectionKey = PropertyKeys.selectionRange;
        selectionKey.getClass();
        semanticsPropertyReceiver.set(selectionKey, selectionRange);
        final var inputKind = DefaultTokens.inputKind;
        final var inputKindKey = PropertyKeys.inputKind;
        inputKindKey.getClass();
        semanticsPropertyReceiver.set(inputKindKey, inputKind);
        final AutofillData androidAutofill = AutofillHelpers.fromText(this.textFieldValue.text);
        if (androidAutofill != null) {
            final var autofillKey = PropertyKeys.autofillValue;
            autofillKey.getClass();
            semanticsPropertyReceiver.set(autofillKey, androidAutofill);
        }
        final NodeAction setTextHandler = new NodeAction(this, (byte) 0);
        // Unlike insert, the set-text action is registered whatever enabled and checked are.
        semanticsPropertyReceiver.set(ActionKeys.setTextAction, new LabeledAction(null, setTextHandler));
        boolean b = false;
        final int kind = this.configuration.keyboardType;
        // Only keyboard types 6, 7 or 8, and 4 set a kind (email, password, phone); any other type
        // leaves it unset.
        if (kind == 6) {
            final KindCompanion companion = KindCompanion.INSTANCE;
            companion.getClass();
            SemanticsHelpers.setKind(semanticsPropertyReceiver, Kinds.emailKind);
        } else if (kind == 7 || kind == 8) {
            final KindCompanion companion = KindCompanion.INSTANCE;
            companion.getClass();
            SemanticsHelpers.setKind(semanticsPropertyReceiver, Kinds.passwordKind);
        } else if (kind == 4) {
            final KindCompanion companion = KindCompanion.INSTANCE;
            companion.getClass();
            SemanticsHelpers.setKind(semanticsPropertyReceiver, Kinds.phoneKind);
        }
        if (!this.enabled) {
            semanticsPropertyReceiver.set(PropertyKeys.disabled, Unit.INSTANCE);
        }
        // editable is true only for an enabled field with checked false; it also gates the insert,
        // selection, cut and paste actions below.
        if (this.enabled && !this.checked) {
            b = true;
        }

        final Boolean editable = b;
        final var editableKey = PropertyKeys.editable;
        editableKey.getClass();
        semanticsPropertyReceiver.set(editableKey, editable);
        final NodeAction layoutHandler = new NodeAction(this, (byte) 1);
        SemanticsHelpers.addLayoutAction(semanticsPropertyReceiver, layoutHandler);
        if (editable) {
            final NodeAction insertHandler = new NodeAction(this, (byte) 2);
            final var insertTextKey = ActionKeys.insertTextAction;
            semanticsPropertyReceiver.set(insertTextKey, new LabeledAction(null, insertHandler));
            // Unlike the other handlers, the selection handler is built with the receiver itself.
            final NodeAction selectionHandler = new NodeAction(this, semanticsPropertyReceiver);
            final var selectionActionKey = ActionKeys.setSelectionAction;
            semanticsPropertyReceiver.set(selectionActionKey, new LabeledAction(null, selectionHandler));
        }
        final NodeLambda focusHandler = new NodeLambda(this, (byte) 1);
        final var requestFocusKey = ActionKeys.requestFocusAction;
        semanticsPropertyReceiver.set(requestFocusKey, new LabeledAction(null, focusHandler));
        // IME, click and long-click actions are registered in every state, including for a
        // disabled field.
        final int i = this.configuration.imeAction;
        final NodeCallback imeHandler = new NodeCallback(this, (byte) 6);
        final var imeActionKey = PropertyKeys.imeAction;
        semanticsPropertyReceiver.set(imeActionKey, new ImeActionValue(i));
        semanticsPropertyReceiver.set(ActionKeys.imeAction, new LabeledAction(null, imeHandler));
        final NodeCallback clickHandler = new NodeCallback(this, (byte) 7);
        final var clickKey = ActionKeys.clickAction;
        semanticsPropertyReceiver.set(clickKey, new LabeledAction(null, clickHandler));
        final NodeCallback longClickHandler = new NodeCallback(this, (byte) 1);
        final var longClickKey = ActionKeys.longClickAction;
        semanticsPropertyReceiver.set(longClickKey, new LabeledAction(null, longClickHandler));
        // Copy is offered only for a non-collapsed selection, and cut also needs an editable
        // field.
        final boolean c = TextCache.isCollapsed(this.textFieldValue.selection);
        if (!c) {
            final NodeCallback copyHandler = new NodeCallback(this, (byte) 2);
            final var copyKey = ActionKeys.copyAction;
            semanticsPropertyReceiver.set(copyKey, new LabeledAction(null, copyHandler));
            if (this.enabled && !this.checked) {
                final NodeCallback cutHandler = new NodeCallback(this, (byte) 3);
                final var cutKey = ActionKeys.cutAction;
                semanticsPropertyReceiver.set(cutKey, new LabeledAction(null, cutHandler));
            }
        }
        if (this.enabled && !this.checked) {
            final NodeCallback pasteHandler = new NodeCallback(this, (byte) 5);
            final var pasteKey = ActionKeys.pasteAction;
            semanticsPropertyReceiver.set(pasteKey, new LabeledAction(null, pasteHandler));
        }
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }
}
