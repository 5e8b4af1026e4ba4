/*
 * Composable body for a review prompt, selected by kind. Kind 0 lays out a padded column. Its
 * first row holds a title and a close icon, a content text follows, and a last row pushes two
 * buttons to the end with a weighted spacer. Any other kind wraps a kind-0 instance in a padded
 * card. Each layout node is emitted by the same sequence: start a replace group, create or reuse
 * the node, write its policy, locals, key hash and modifier, then end the node. Every click
 * handler is an ActionLambda over the shared view model, remembered in the composition and rebuilt
 * only when the view model changes.
 */
package unnamed;

import com.kwasow.musekit.R;

import java.util.ArrayList;

public final class ReviewPopupLambda implements ComposableLambda {
    /**
     * 0 draws the inner column. Any other value draws the card that contains it.
     */
    public final byte kind;
    /**
     * Shared by every click handler created here, and passed on when the card builds its inner
     * lambda.
     */
    public final ReviewPopupViewModel callbacks;

    public ReviewPopupLambda(ReviewPopupViewModel viewModel, byte kind) {
        this.kind = kind;
        this.callbacks = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        ReviewPopupViewModel callbacks = this.callbacks;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Example: changed = 16 gives 0 and false, while changed = 0 gives 0 and true.
                    // shouldExecute uses these to decide whether to draw or to skip the group.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier columnModifier = Modifiers.padding(modifierCompanion, 16.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Modifiers.COLUMN_ARRANGEMENT, LayoutConstants.COLUMN_ALIGNMENT, composer, 0);
                        // Long.hashCode folds the 64-bit composite key into an int: a key of
                        // 0x1_00000002 gives 1 XOR 2 = 3.
                        int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        // When the composer is inserting, a new node is recorded. Otherwise the
                        // existing node at this slot is reused, which keeps recomposition from
                        // rebuilding the tree.
                        composer.startReplaceGroup();
                        boolean inserting = composer.inserting;
                        UpdateAction update = Updates.UPDATE;
                        if (inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        ValueKey measurePolicyKey = LayoutConstants.PRIMARY;
                        // The four writes go in a fixed order: policy, locals, key hash, then
                        // modifier. commitKeyHash runs between the key hash and the modifier, and
                        // the same order repeats for each row below.
                        Updater.built(measurePolicyKey, composer, columnPolicy);
                        ValueKey localMapKey = LayoutConstants.SECONDARY;
                        Updater.built(localMapKey, composer, columnLocals);
                        Integer columnHash = columnKeyHash;
                        ValueKey keyHashKey = LayoutConstants.INT_KEY;
                        Updater.built(keyHashKey, composer, columnHash);
                        Updater.commitKeyHash(composer);
                        ValueKey modifierKey = LayoutConstants.TERTIARY;
                        Updater.built(modifierKey, composer, columnMaterialized);
                        FillModifier fillMaxWidth = Sizing.FILL_MAX_WIDTH;
                        VerticalAlignment rowAlignment = LayoutConstants.ROW_ALIGNMENT;
                        // The header row fills the width and uses the header arrangement, so the
                        // title and close icon sit within one line.
                        RowMeasurePolicy headerPolicy = RowLayouts.rowPolicy(Modifiers.HEADER_ARRANGEMENT, rowAlignment, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                        Modifier headerMaterialized = ModifierMaterializer.materialize(composer, fillMaxWidth);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(measurePolicyKey, composer, headerPolicy);
                        Updater.built(localMapKey, composer, headerLocals);
                        Updater.built(keyHashKey, composer, headerKeyHash);
                        Updater.commitKeyHash(composer);
                        Updater.built(modifierKey, composer, headerMaterialized);
                        // The title is drawn with the title style from the typography local and
                        // the TITLE weight.
                        String title = StringUtils.stringResource(R.string.review_popup_title, composer);
                        TextStyle titleStyle = ((Typography) composer.consume(Locals.STYLE)).title;
                        TextComposables.text(title, null, 0L, 0L, null, FontWeights.TITLE, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                        // The icon is built once and kept in a static cache. Later compositions
                        // reuse it instead of rebuilding the path.
                        VectorIcon closeIcon = IconCache.closeIcon;
                        if (closeIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidBrush brush = new SolidBrush(ColorValues.BLACK);
                            // The outline has twelve points inside a 24 by 24 viewport and is
                            // filled with a solid black brush.
                            PathBuilder path = new PathBuilder((byte) 17);
                            path.moveTo(19.0F, 6.41F);
                            path.lineTo(17.59F, 5.0F);
                            path.lineTo(12.0F, 10.59F);
                            path.lineTo(6.41F, 5.0F);
                            path.lineTo(5.0F, 6.41F);
                            path.lineTo(10.59F, 12.0F);
                            path.lineTo(5.0F, 17.59F);
                            path.lineTo(6.41F, 19.0F);
                            path.lineTo(12.0F, 13.41F);
                            path.lineTo(17.59F, 19.0F);
                            path.lineTo(19.0F, 17.59F);
                            path.lineTo(13.41F, 12.0F);
                            path.close();
                            VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                            closeIcon = builder.build();
                            IconCache.closeIcon = closeIcon;
                        }
                        String neverDescription = StringUtils.stringResource(R.string.contentDescription_review_never, composer);
                        // Each handler is remembered in its own slot. It is rebuilt only when
                        // callbacks differs from the last composition or the slot is still empty.
                        // The close icon uses action kind 3, the text button 4 and the outlined
                        // button 5.
                        boolean closeChanged = composer.changed(callbacks);
                        Object closeAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (closeChanged || closeAction == empty) {
                            closeAction = new ActionLambda(callbacks, (byte) 3);
                            composer.updateRememberedValue(closeAction);
                        }
                        IconComposables.icon(closeIcon, neverDescription, Modifiers.clickable(modifierCompanion, false, null, (ClickAction) closeAction, 15), 0L, composer, 0, 8);
                        // This ends the header row, so the content text that follows belongs to
                        // the column, not the row.
                        composer.endNode();
                        TextComposables.text(StringUtils.stringResource(R.string.review_popup_content, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                        // Only the top padding of 8 is set. The trailing 13 marks which of the
                        // padding arguments are taken as defaults.
                        Modifier buttonRowModifier = Modifiers.paddingDefaults(fillMaxWidth, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        RowMeasurePolicy buttonPolicy = RowLayouts.rowPolicy(Modifiers.BUTTON_ARRANGEMENT, rowAlignment, composer, 48);
                        int buttonKeyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap buttonLocals = composer.currentCompositionLocalMap();
                        Modifier buttonMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(measurePolicyKey, composer, buttonPolicy);
                        Updater.built(localMapKey, composer, buttonLocals);
                        Updater.built(keyHashKey, composer, buttonKeyHash);
                        Updater.commitKeyHash(composer);
                        Updater.built(modifierKey, composer, buttonMaterialized);
                        // The weight-1 spacer takes all free width, pushing both buttons to the
                        // end of the row.
                        Spacers.spacer(composer, new WeightElement(1.0F, true));
                        boolean textButtonChanged = composer.changed(callbacks);
                        Object textButtonAction = composer.rememberedValue();
                        if (textButtonChanged || textButtonAction == empty) {
                            textButtonAction = new ActionLambda(callbacks, (byte) 4);
                            composer.updateRememberedValue(textButtonAction);
                        }
                        Buttons.textButton((ClickAction) textButtonAction, null, false, null, null, null, ReviewButtonContent.PRIMARY, composer, 805306368, 510);
                        boolean outlinedButtonChanged = composer.changed(callbacks);
                        Object outlinedButtonAction = composer.rememberedValue();
                        if (outlinedButtonChanged || outlinedButtonAction == empty) {
                            outlinedButtonAction = new ActionLambda(callbacks, (byte) 5);
                            composer.updateRememberedValue(outlinedButtonAction);
                        }
                        Buttons.outlinedButton((ClickAction) outlinedButtonAction, null, false, null, null, null, null, null, ReviewButtonContent.SECONDARY, composer, 805306368, 510);
                        // The first endNode closes the button row and the second closes the
                        // column. They pair with the three startReplaceGroup calls above, so
                        // adding a row requires a matching endNode.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        // When the flags allow skipping, the whole group is left as it was.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The card's content is a fresh kind-0 lambda bound to the same view
                        // model. It is registered under a fixed key so the composer can match it
                        // to its slot across recompositions.
                        Surfaces.card(Modifiers.padding(modifierCompanion, 16.0F), null, null, null, null, CoroutineUtils.composableLambda(612038812, new ReviewPopupLambda(callbacks, (byte) 0), composer), composer,
                                196614, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
