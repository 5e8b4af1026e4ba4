/*
 * Composable functions for a plain tooltip surface and for a tooltip box that hosts a popup, both
 * following the Composer restart-group protocol. Each computes dirty flags from the incoming int
 * and from change checks, and runs its body only when composer.shouldExecute allows it. Otherwise
 * it skips to the group end and keeps the caller's arguments. Finally each registers a restart
 * lambda holding the values it used, so the call can be replayed.
 */
package unnamed;

public abstract class TooltipComponents {
    /**
     * Four padding values, 8, 4, 8 and 4, in the order of PaddingSpec's arguments.
     */
    public static final PaddingSpec contentPadding = new PaddingSpec(8.0F, 4.0F, 8.0F, 4.0F);

    public static final void plainTooltip(TooltipScopeImpl scope, ElementModifier modifier, float maxWidth, OutlineShape shape, long contentColor, long containerColor, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(-343758958);
        int dirty;
        // When both bits under mask 6 are clear, the scope's change state is queried, using
        // changedInstance if flag 8 is set, and 4 is added when it changed or 2 when it did not.
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        int dirty1 = dirty | 0xdb0;
        if ((i & 0x6000) == 0) {
            dirty1 = dirty | 0x2db0;
        }
        if ((0x30000 & i) == 0) {
            dirty1 |= 0x10000;
        }
        int dirty2 = ((0x180000 & i) == 0 ? dirty1 | 0x80000 : dirty1) | 0x6c00000;
        if ((0x30000000 & i) == 0) {
            dirty2 |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        ElementModifier resolvedModifier;
        OutlineShape resolvedShape;
        // shouldExecute receives the low dirty bit and whether the flags under the mask differ
        // from a fixed value.
        if (composer.shouldExecute(dirty2 & 1, (0x12492493 & dirty2) != 306783378)) {
            composer.startDefaults();
            int dirty3;
            // If bit 1 of i is set and the defaults are valid, the caller's modifier, shape,
            // colours and maxWidth are kept. In any other case, shape and both colours come from
            // the theme tokens, maxWidth comes from TooltipDimensions and the modifier is
            // EmptyModifier.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty3 = dirty2 & ~0x3fe000;
                resolvedModifier = modifier;
                resolvedShape = shape;
            } else {
                resolvedShape = ShapeResolver.resolve(ThemeTokens.containerShape, composer);
                contentColor = ColorResolver.resolve(ThemeTokens.contentColor, composer);
                containerColor = ColorResolver.resolve(ThemeTokens.containerColor, composer);
                dirty3 = dirty2 & ~0x3fe000;
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                maxWidth = TooltipDimensions.maxWidth;
                resolvedModifier = emptyModifier;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1719831991);
            composer.endReplaceGroup(false);
            // The content is wrapped with maxWidth and contentColor into a lambda that the surface
            // draws on the container colour.
            ComposableLambda surfaceContent = CoroutineUtils.composableLambda(-1573998995, new TooltipContent(maxWidth, contentColor, content), composer);
            int shifted = dirty3 >> 9;
            SurfaceLayout.surface(resolvedModifier, resolvedShape, containerColor, 0L, 0.0F, null, surfaceContent, composer, 0xc00000 | 0xe000 & shifted | shifted & 0x70000, 72);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
        }
        // endRestartGroup yields null when there is no restart scope, and then no replay lambda is
        // registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PlainTooltipRestart(scope, resolvedModifier, maxWidth, resolvedShape, contentColor, containerColor, content, i));
        }
    }

    public static final void tooltipBox(PositionProvider positionProvider, ComposableLambda tooltip, TooltipStateHolder state, ElementModifier modifier, boolean focusable, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(-293753984);
        // Only positionProvider and state are change-checked, adding 4 or 2 and 256 or 128; the
        // other flag bits are forced on with a fixed mask.
        int dirty = i | (composer.changed(positionProvider) ? 4 : 2) | (composer.changed(state) ? 256 : 128) | 0xdb6c00;
        ElementModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            TransitionController transition = TransitionFactory.updateTransition(state.transitionState, "tooltip transition", composer, 48);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The anchor state is created once, on the first composition while the slot still
            // holds the empty marker, and it is reused afterwards.
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            PageQuery anchorState = (PageQuery) remembered;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                new TaggedStateLambda(anchorState, (byte) 17);
                // The tooltip scope is remembered the same way, in the next slot.
                rememberedScope = new TooltipScopeImpl();
                composer.updateRememberedValue(rememberedScope);
            }
            TooltipScopeImpl scope = (TooltipScopeImpl) rememberedScope;
            ComposableLambda wrappedContent = CoroutineUtils.composableLambda(-23901870, new TaggedContentLambda(anchorState, content, (byte) 7), composer);
            ComposableLambda wrappedTooltip = CoroutineUtils.composableLambda(-527401546, new TransitionContent(transition, tooltip, scope), composer);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            TooltipPopup.popup(positionProvider, wrappedTooltip, state, emptyModifier, wrappedContent, composer, dirty & 0xe | 0x6000030 | dirty & 0x380 | 0xdb6c00);
            resolvedModifier = emptyModifier;
            // After the body runs, the restart lambda receives EmptyModifier and focusable true
            // rather than the caller's values.
            focusable = true;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TooltipBoxRestart(positionProvider, tooltip, state, resolvedModifier, focusable, content, i));
        }
    }
}
