/*
 * Two-stage composable content. Variant 0 provides g9.b as TRUE and composes a variant-1 copy
 * inside that provider. Variant 1 emits one layout node: its modifier reports size changes through
 * a callback built from popupLayout, its measure policy is LayoutMeasurePolicy.columnPolicy, and
 * its children are the function currently held by currentContent. Variant 0 passes its own
 * popupLayout and currentContent to the inner instance, so both stages share them.
 */
package unnamed;

public final class PopupContentLambda implements ComposableFunction {
    // Selects which of the two bodies of invoke() runs.
    public final byte variant;
    /**
     * Read for canCalculatePosition, and used as the key that rebuilds the remembered size
     * callback.
     */
    public final ScrollTracker popupLayout;
    /**
     * getValue() is read each time variant 1 runs, so the emitted children follow whatever
     * function is stored there at that moment.
     */
    public final PageQuery currentContent;

    public PopupContentLambda(ScrollTracker popupLayout, PageQuery currentContent, byte variant) {
        this.variant = variant;
        this.popupLayout = popupLayout;
        this.currentContent = currentContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Bit 0 of changed forces execution, and (changed & 3) == 2 permits skipping. For
                // example, changed = 2 may skip, while 0 or 3 runs the body.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The inner lambda is wrapped under the fixed key 1022273628 so the composer
                    // keeps its identity across recompositions; 56 is the changed mask for the
                    // call.
                    CompositionLocalKt.CompositionLocalProvider(g9.b.provides(Boolean.TRUE), CoroutineUtils.composableLambda(1022273628, new PopupContentLambda(this.popupLayout, this.currentContent, (byte) 1), composer), composer, 56);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Remembered values are read in a fixed order; reordering the remember pairs would
                    // mix up slots between recompositions.
                    Object cachedMapper = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The LoopState(5) mapper is created once for this slot and never replaced,
                    // since no key invalidates it.
                    if (cachedMapper == empty) {
                        cachedMapper = new LoopState((byte) 5);
                        composer.updateRememberedValue(cachedMapper);
                    }
                    TransactionHandler mapper = (TransactionHandler) cachedMapper;
                    Modifier baseModifier = y82.a(Modifier.Companion, mapper);
                    boolean trackerChanged = composer.changed(this.popupLayout);
                    Object cachedCallback = composer.rememberedValue();
                    // The y8 callback is rebuilt only when popupLayout changes, so a new tracker
                    // gets its own onSizeChanged callback.
                    if (trackerChanged || cachedCallback == empty) {
                        cachedCallback = new y8(this.popupLayout, (byte) 0);
                        composer.updateRememberedValue(cachedCallback);
                    }
                    Modifier layoutModifier = OnRemeasuredModifierKt.onSizeChanged(baseModifier, (TransactionHandler) cachedCallback);
                    // While popupLayout cannot calculate position, alpha is 0 and the modifier
                    // goes through j2.I with alpha as its third argument. At alpha 1 the modifier
                    // is left unchanged.
                    float alpha = this.popupLayout.getCanCalculatePosition() ? 1.0f : 0.0f;
                    if (alpha != 1.0f) {
                        layoutModifier = j2.I(layoutModifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044475);
                    }
                    ComposableFunction content = (ComposableFunction) this.currentContent.getValue();
                    Object cachedPolicy = composer.rememberedValue();
                    // The policy is remembered once without a key, so it never changes for this
                    // slot.
                    if (cachedPolicy == empty) {
                        cachedPolicy = LayoutMeasurePolicy.columnPolicy;
                        composer.updateRememberedValue(cachedPolicy);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) cachedPolicy;
                    // The 64-bit composite key hash is folded to an int with Long.hashCode before
                    // being set on the node.
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    // The modifier is materialized before the node starts, so composed modifiers
                    // resolve in this composer's scope.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, layoutModifier);
                    iu.c.getClass();
                    // Node start, creation or reuse, property updates and the closing end(true) must
                    // stay balanced in this order.
                    composer.startReusableNode();
                    // inserting is true on first composition, when a new node is created.
                    // Otherwise the existing node is reused and updateNode sets only changed
                    // properties.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.updateNode(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    ResultUtils.updateNode(NodeSetters.SET_LOCAL_MAP, composer, locals);
                    Integer boxedKeyHash = Integer.valueOf(keyHash);
                    ResultUtils.updateNode(NodeSetters.SET_KEY_HASH, composer, boxedKeyHash);
                    ResultUtils.applyKeyHash(composer);
                    ResultUtils.updateNode(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Children compose inside the node, after its properties are set and before
                    // endNode.
                    content.invoke(composer, 0);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Both variants return Unit, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }

}
