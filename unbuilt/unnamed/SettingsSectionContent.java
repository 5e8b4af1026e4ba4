/*
 * Composable bodies for the settings screen, one per kind, all drawing the same content. Every
 * branch first checks the change flags and skips its group when allowed. Most branches wrap the
 * content in a box node: they build a box policy, emit or reuse the node, write the policy and
 * locals, rewrite the key hash only when it changed, apply the modifier, and render the content
 * inside. The branches differ only in the modifier chain, in whether content is drawn through
 * renderItem, and in one branch that invokes content directly inside groups.
 */
package unnamed;

public final class SettingsSectionContent implements ComposableFunction {
    /**
     * Chooses the branch in invoke. Values 0 through 11 each have a case, and anything else takes
     * the default branch.
     */
    public final byte kind;
    /**
     * The composable drawn by every branch.
     */
    public final SettingsContent content;

    public SettingsSectionContent(SettingsContent settingsContent, byte kind) {
        this.kind = kind;
        this.content = settingsContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        UpdateAction update = Updates.UPDATE;
        Unit unit = Unit.INSTANCE;
        SettingsContent content = this.content;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    // Example: changed = 2 gives 0 and false, so the group may be skipped. changed
                    // = 3 gives 1 and true.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Clipping with the LEADING shape comes before the Fill element, so the
                        // clip bounds the area the content fills.
                        Modifier clipped = Modifiers.clip(modifierCompanion, Shapes.LEADING);
                        HorizontalAlignment alignment = LayoutConstants.COLUMN_ALIGNMENT;
                        Modifier add = clipped.addState(new Fill(alignment));
                        // The false argument means the box does not pass its incoming constraints
                        // down to the content.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        // Example: a composite key of 0x1_00000002 folds to 1 XOR 2 = 3.
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, add);
                        // When inserting, a new node is recorded. Otherwise the node already at
                        // this slot is reused.
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        // The policy and locals are written first, then the key hash, then the
                        // modifier. The same order holds in every box branch.
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        // The key hash is rewritten only on first insertion or when the remembered
                        // value no longer equals it, which avoids redundant updates on
                        // recomposition.
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        // The content is drawn as the box's child.
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        // When flags allow, the previous output of this group is kept.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The weight of 1 with fill false takes a share of the parent's free space
                        // without forcing the child to fill it. The TRAILING clip shape mirrors
                        // case 0's LEADING shape.
                        Modifier clipped = Modifiers.clip(new WeightElement(1.0F, false), Shapes.TRAILING);
                        HorizontalAlignment alignment = LayoutConstants.COLUMN_ALIGNMENT;
                        // Fill uses the column alignment, matching case 0.
                        Modifier add = clipped.addState(new Fill(alignment));
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, add);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The box is sized by CONTENT_WIDTH on its first dimension, with 0 for the
                        // second. The trailing 2 marks which sizing arguments take defaults.
                        Modifier add = Sizing.sized(modifierCompanion, Dimens.CONTENT_WIDTH, 0.0F, 2);
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, add);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Cases 3 through 6 are identical: each hands content to renderItem with
                        // no modifier. Editing one case does not change the other three.
                        SettingsContentHost.renderItem(content, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same call as case 3.
                        SettingsContentHost.renderItem(content, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same call as case 3.
                        SettingsContentHost.renderItem(content, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same call as case 3.
                        SettingsContentHost.renderItem(content, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Instead of a box, content is invoked directly inside its own group, so
                        // it is laid out by whatever node encloses this lambda.
                        composer.startRestartGroup(635158276);
                        content.invoke(composer, 0);
                        composer.endReplaceGroup();
                        // The second group is opened and closed with nothing inside. Its fixed key
                        // keeps the slot layout the same whether or not the content above changes.
                        composer.startRestartGroup(635158071);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Cases 8 through 11 use only the empty modifier, so the box adds no size,
                        // clip or padding of its own.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same layout as case 8.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same layout as case 8.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Same layout as case 8.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The test tag lets UI tests find this box by the string Container.
                        Modifier add = SemanticsModifiers.testTag(modifierCompanion, "Container");
                        // This is the only branch that passes true, so here the box hands its
                        // incoming constraints on to the content.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutConstants.BOX_ALIGNMENT, true);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocal = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, add);
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.recordUpdate(update);
                        } else {
                            composer.useNode();
                        }
                        Updater.built(LayoutConstants.PRIMARY, composer, boxPolicy);
                        Updater.built(LayoutConstants.SECONDARY, composer, currentCompositionLocal);
                        ValueKey valueKey = LayoutConstants.INT_KEY;
                        if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            InlineHelpers.applyKeyHash(keyHash, composer, keyHash, valueKey);
                        }
                        Updater.built(LayoutConstants.TERTIARY, composer, materialized);
                        // The content is rendered inside the tagged box.
                        InlineHelpers.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
