/*
 * Holds layout dimensions for small expandable containers and three composable entry points that
 * share one pattern: open a restart group, fold argument comparisons into bit flags, run or skip
 * the body, then register a restart object carrying the arguments. ContentContainer fills theme
 * defaults and hands its arguments to whatever ContentRenderer localStyle supplies. RowContainer
 * remembers an InteractionState and delegates to RowLayouts.layout. AnimatedContainer animates
 * four values between collapsed and expanded targets and draws through SurfaceLayouts.surface.
 * Each argument owns a three-bit slot in the flags, with one code for changed and another for
 * unchanged.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ContainerComposables {
    /**
     * Centers an icon in a 56-unit box: an icon size of 24 would leave 16 on each side.
     */
    public static final float iconInset = (56f - ViewModelBase.iconSize) / 2;
    public static final float defaultPadding = 20f;
    public static final float activeSize = SizeTokens.activeSize;
    public static final float trackWidth = ViewModelBase.trackWidth;
    public static final float thumbSize = SizeTokens.thumbSize;
    public static final float strokeWidth = StrokeTokens.strokeWidth;
    public static final float trackHeight = StrokeTokens.trackHeight;
    public static final float cornerRadius = ViewModelBase.cornerRadius;
    /**
     * Same centering in a 32-unit box, so a 24 icon would give an inset of 4.
     */
    public static final float smallIconInset = (32f - ViewModelBase.iconSize) / 2;
    /**
     * iconPadding and paddingOffset both repeat iconInset and are passed to RowLayouts.layout as
     * separate arguments.
     */
    public static final float iconPadding = iconInset;
    public static final float paddingOffset = iconPadding;
    /**
     * ContentContainer reads its ContentRenderer through this key with composer.consume, so the
     * value supplied for it decides how ContentContainer draws.
     */
    public static final LocalKey localStyle = new LocalKey(new DefaultValueFactory((byte) 1), (byte) 0);

    static {
        new StaticLocalKey(new DefaultValueFactory((byte) 2));
    }

    public static final void ContentContainer(
            UiModifier modifier,
            ScrollStateHolder state,
            ShapeSpec shape,
            ContainerSpec contentPadding,
            ContentSlot content,
            BorderSpec border,
            ArrangementSpec arrangement,
            ComposableFunction overlayContent,
            Composer composer,
            final int changedFlags,
            final int defaultsChanged
    ) {
        // Starts as the caller's state and is replaced by a remembered scroll state when
        // defaultsChanged bit 2 marks state as defaulted; the replacement is also what the restart
        // object receives.
        ScrollStateHolder currentState = state;
        composer.startRestartGroup(164193188);
        // bit flags recording which arguments changed since the last composition
        int flags;
        // A slot the caller already filled is kept and only empty slots are compared here; for
        // example modifier gets 4 when changed and 2 when equal.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        final int stateDefault = defaultsChanged & 2;
        // A defaulted state always counts as unchanged (16); otherwise bit 64 chooses between the
        // changedInstance and changed comparisons.
        if ((changedFlags & 48) == 0) {
            flags |= stateDefault == 0
                    && ((changedFlags & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        // shape (128) and border (65536, below) are marked unchanged without any comparison, and
        // the defaults branch replaces both with theme values.
        if ((changedFlags & 384) == 0) {
            flags |= 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= composer.changed(contentPadding) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            flags |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            flags |= 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            flags |= composer.changed(arrangement) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            flags |= composer.changedInstance(overlayContent) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of the eight unchanged codes 2, 16, 128, 1024, 8192, 65536, 524288
        // and 4194304, and the mask adds bit 0, so shouldExecute learns whether any slot differs
        // from that all-unchanged pattern.
        if (composer.shouldExecute(flags & 1, (flags & 4793491) != 4793490)) {
            composer.startDefaults();
            // With bit 0 set and defaults still valid, the default computation is skipped, so
            // shape, border and currentState keep the values passed in.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (stateDefault != 0) {
                    currentState = ScrollStates.remember(0, 1, composer);
                }
                // Whenever defaults are computed, shape and border are overwritten, so the values
                // a caller passes for them only survive when this branch is skipped.
                shape = ShapeTokens.resolve(SizeTokens.shape, composer);
                final WeakHashMap viewMap = InsetsHolder.viewMap;
                final var accent = ContextHelpers.colorScheme(composer).accentColor;
                final var base = ContextHelpers.colorScheme(composer).baseColor;
                final var colors = new ColorPair(accent, base);
                border = new BorderSpec(colors, 57);
            }
            composer.endDefaults();
            ((ContentRenderer) composer.consume(localStyle)).render(
                    new ComposableBlock(modifier, currentState, shape, contentPadding, content, border, arrangement, overlayContent),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        final var endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart object gets the original changedFlags and defaultsChanged, not the computed
        // flags, together with the resolved currentState, shape and border.
        endRestartGroup.updateScope(new ContentContainerRestart(modifier, currentState, shape, contentPadding, content, border, arrangement, overlayContent, changedFlags, defaultsChanged));
    }

    public static final void RowContainer(
            boolean enabled,
            WidgetParams widgetParams,
            ContentSlot content,
            ContentSlot secondaryContent,
            boolean flexible,
            int weight,
            OverlaySpec overlay,
            Composer composer,
            int changedFlags
    ) {
        composer.startRestartGroup(-1894733304);
        // Unlike ContentContainer, these slots are compared even when the caller already filled
        // them, and content and weight are never compared.
        final int baseFlags = changedFlags | (composer.changed(enabled) ? 4 : 2)
                | (composer.changedInstance(widgetParams) ? 32 : 16)
                | (composer.changedInstance(secondaryContent) ? 2048 : 1024);
        final int flexibleWeight = flexible ? 1 : 0;
        // Extra slots are filled for SharedDefaults.instance, the constant true and null, and
        // 0x400000 is set without any comparison.
        final int flags = baseFlags | (composer.changed(flexible) ? 16384 : 8192)
                | (composer.changed(SharedDefaults.instance) ? 131072 : 65536)
                | (composer.changed(true) ? 1048576 : 524288)
                | 0x400000 | (composer.changed(overlay) ? 67108864 : 33554432)
                | (composer.changed(null) ? 536870912 : 268435456);
        if (composer.shouldExecute(flags & 1, (flags & 306783379) != 306783378)) {
            composer.startDefaults();
            int resolvedFlags;
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Masking with 0xfe3fffff clears bits 22 to 24, the slot that 0x400000 filled, in
                // both branches.
                resolvedFlags = flags & 0xfe3fffff;
            } else {
                resolvedFlags = flags & 0xfe3fffff;
                // the default weight follows the flexible flag
                weight = flexibleWeight;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1539072909);
            // Created only when the remembered value reads empty, then stored so later passes
            // reuse the same InteractionState.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new InteractionState();
                composer.updateRememberedValue(remembered);
            }
            final InteractionState interactionState = (InteractionState) remembered;
            composer.endReplaceGroup();
            final ShapeSpec shape = ShapeTokens.resolve(ViewModelBase.shape, composer);
            final TextStyleSpec textStyle = TextStyleTokens.resolve(ViewModelBase.textStyle, composer);
            final TextStyleSpec bodyStyle = TextStyleTokens.resolve(TypographyTokens.bodyStyle, composer);
            // Shifting by 3 moves every slot one position up, e.g. the 16/32 slot becomes 128/256,
            // before the masks below pick which slots RowLayouts.layout receives.
            final int shifted = resolvedFlags << 3;
            RowLayouts.layout(
                    enabled,
                    widgetParams,
                    content,
                    shape,
                    textStyle,
                    bodyStyle,
                    ContainerComposables.iconPadding,
                    ContainerComposables.smallIconInset,
                    ContainerComposables.paddingOffset,
                    ContainerComposables.iconInset,
                    ContainerComposables.defaultPadding,
                    overlay,
                    secondaryContent,
                    weight,
                    interactionState,
                    composer,
                    resolvedFlags & 0xe | 0x36c06000 | resolvedFlags & 0x70 | 0x180,
                    resolvedFlags >> 9 & 0x70000 | 0x6db6 | 0x380000 & shifted | shifted & 0x1c00000 | resolvedFlags << 15 & 0xe000000
            );
        } else {
            composer.skipToGroupEnd();
        }
        final var scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new RowContainerRestart(enabled, widgetParams, content, secondaryContent, flexible, weight, overlay, changedFlags));
    }

    /**
     * All slots are compared on every call, whatever changedFlags already carries. isExpanded uses the
     * 256/128 slot.
     */
    public static final void AnimatedContainer(UiModifier modifier, boolean isExpanded, ContainerSpec contentPadding, ShapeSpec shape, ContentSlot revealedContent, BorderSpec background, ArrangementSpec arrangement, ComposableFunction overlayContent, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1004308036);
        int flags = changedFlags | (composer.changed(modifier) ? 4 : 2) | (composer.changed(isExpanded) ? 256 : 128);
        flags = flags | (composer.changed(contentPadding) ? 2048 : 1024) | (composer.changed(shape) ? 16384 : 8192) | (composer.changedInstance(revealedContent) ? 131072 : 65536);
        flags = flags | (composer.changed(background) ? 1048576 : 524288) | (composer.changed(arrangement) ? 8388608 : 4194304) | (composer.changedInstance(overlayContent) ? 67108864 : 33554432);
        if (composer.shouldExecute(flags & 1, (38347923 & flags) != 38347922)) {
            final Object empty = Composer.Companion.getEmpty();
            // Two successive rememberedValue reads, each filled with a new IntHolder(0) when it
            // returns empty; the order of the two reads decides which holder becomes onExpanded
            // and which becomes onCollapsed.
            Object expandedValue = composer.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = new IntHolder(0);
                composer.updateRememberedValue(expandedValue);
            }
            final IntHolder onExpanded = (IntHolder) expandedValue;
            Object collapsedValue = composer.rememberedValue();
            if (collapsedValue == empty) {
                collapsedValue = new IntHolder(0);
                composer.updateRememberedValue(collapsedValue);
            }
            final IntHolder onCollapsed = (IntHolder) collapsedValue;
            final LocalKey sizeLocal = SharedLocals.minimumSize;
            // A NaN minimumSize counts as unspecified and gives an expandedHeight of 0; any other
            // value is used as is.
            final boolean unspecified = Dimension.sameValue(((Dimension) composer.consume(sizeLocal)).value, Float.NaN);
            final float noPadding = 0.0f;
            final float expandedHeight;
            if (unspecified) {
                composer.startReplaceGroup(-597966102);
                composer.endReplaceGroup();
                expandedHeight = 0.0f;
            } else {
                composer.startReplaceGroup(-597931134);
                expandedHeight = ((Dimension) composer.consume(sizeLocal)).value;
                composer.endReplaceGroup();
            }
            final MotionSpec mSpatialSpec = TypefaceLoader.getShape(ShapeSize.DefaultSpatial, composer);
            TypefaceLoader.getShape(ShapeSize.FastSpatial, composer);
            // Each target flips with isExpanded: width goes from thumbSize collapsed to
            // strokeWidth expanded, height from thumbSize to trackHeight, trailing padding from
            // collapsedSize to 0, and the angle value from cornerRadius to expandedHeight, all on
            // the DefaultSpatial motion spec.
            final AnimatedValue widthAnimation = FloatAnimations.animate(!isExpanded ? ContainerComposables.thumbSize : ContainerComposables.strokeWidth, mSpatialSpec, composer);
            final AnimatedValue heightAnimation = FloatAnimations.animate(isExpanded ? ContainerComposables.trackHeight : ContainerComposables.thumbSize, mSpatialSpec, composer);
            final AnimatedValue inlineTrailingPadding = FloatAnimations.animate(!isExpanded ? SizeTokens.collapsedSize : noPadding, mSpatialSpec, composer);
            final AnimatedValue iconRotationAngle = FloatAnimations.animate(!isExpanded ? ContainerComposables.cornerRadius : expandedHeight, mSpatialSpec, composer);

            // The last flags keep the modifier slot (flags & 14) and shift the shape slot
            // 8192/16384 down nine bits into 16/32, the second slot, matching shape as surface's
            // second argument; 12582912 is added unconditionally.
            SurfaceLayouts.surface(modifier, shape, contentPadding.containerValue, contentPadding.contentValue, 0.0f, null, CoroutineUtils.composableLambda(-1489314345, new AnimatedContentBlock(background, revealedContent, isExpanded, widthAnimation, expandedHeight, iconRotationAngle, heightAnimation, onCollapsed, onExpanded, arrangement, inlineTrailingPadding, overlayContent), composer), composer, 12582912 | (flags & 14) | ((flags >> 9) & 112), 112);
        } else {
            composer.skipToGroupEnd();
        }
        final var endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // A restart passes changedFlags, not the compared flags.
        endRestartGroup.updateScope(new AnimatedContainerRestart(modifier, isExpanded, contentPadding, shape, revealedContent, background, arrangement, overlayContent, changedFlags));
    }
}
