package unnamed;

public abstract class ComposeHelpers {

    public static final LocalKey defaultProvider = new LocalKey(new FlowUpdate((byte) 25), (byte) 1);

    public static final void renderContent(
            final ColorPalette background,
            final MotionSpec shape,
            final ShapeSet textStyle,
            final TextStyles selectable,
            Composer composer,
            final int stableFlags
    ) {
        int flags;

        IndicationSpec indication = CommonUtils.defaultIndication;

        composer.startRestartGroup(904511636);

        flags = stableFlags;
        if ((stableFlags & 6) == 0) {
            flags = (composer.changed(background) ? 4 : 2) | stableFlags;
        }

        if (((stableFlags & 0x30) == 0)) {
            flags |= composer.changed(shape) ? 32 : 16;
        }

        if (((stableFlags & 0x180) == 0)) {
            flags |= composer.changed(textStyle) ? 0x100 : 0x80;
        }
        if (((stableFlags & 0xc00) == 0)) {
            flags |= composer.changed(selectable) ? 0x800 : 0x400;
        }
        if ((stableFlags & 0x6000) == 0) {
            flags |= composer.changedInstance(indication) ? 0x4000 : 0x2000;
        }

        // Skipping is possible only when every argument is marked unchanged, pattern 0x2492, and
        // bit 1 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 0x2492)) {
            composer.startDefaults();
            if ((stableFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            RippleIndication paddingValues = Ripples.create(0.0f, 7, false);

            long backgroundColor = background.primary;
            boolean changed = composer.changed(backgroundColor);
            Object cachedHandler = composer.rememberedValue();
            // Selection colors are rebuilt only when the primary color changes, using it at 40%
            // alpha for the background.
            if (changed || cachedHandler == Composer.Companion.getEmpty()) {
                cachedHandler = new SelectionColors(backgroundColor, ColorMath.withAlpha(0.4F, backgroundColor));
                composer.updateRememberedValue(cachedHandler);
            }
            NodeHelpers.provideLocals(
                    new LocalBinding[]{
                            ColorLocals.local.provides(background),
                            defaultProvider.provides(shape),
                            IndicationLocals.local.provides(paddingValues),
                            ShapeLocals.local.provides(textStyle),
                            SelectionLocals.local.provides((SelectionColors) cachedHandler),
                            TypographyLocals.local.provides(selectable)
                    },
                    CoroutineUtils.composableLambda(-1750539308, new TextStyleContent(selectable, (byte) 3), composer),
                    composer,
                    56
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda lets the group recompose alone with the same arguments.
            recomposeScope.updateScope(new ThemeRestarter(
                    background,
                    shape,
                    textStyle,
                    selectable,
                    stableFlags,
                    (byte) 1
            ));

        }
    }

    public static final void renderWithDefaults(
            final ColorPalette background,
            final ShapeSet textStyle,
            final TextStyles selectable,
            Composer composer,
            final int stableFlags
    ) {

        composer.startRestartGroup(-449719819);

        // Bits 0x90 mark text style and selectable as changed so the defaults below are always
        // resolved.
        int flags = stableFlags | 0x90 | (composer.changed(background) ? 4 : 2);

        ShapeSet localTextStyle;
        TextStyles localContentColor;

        int extraFlags;
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 0x492)) {
            composer.startDefaults();
            if ((stableFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();

                // Clearing 0x3f0 drops the flags of parameters replaced by defaults.
                extraFlags = flags & -0x3f1;
                localTextStyle = textStyle;
                localContentColor = selectable;
            } else {
                localTextStyle = (ShapeSet) composer.consume(ShapeLocals.local);
                localContentColor = (TextStyles) composer.consume(TypographyLocals.local);
                extraFlags = flags & -0x3f1;
            }
            composer.endDefaults();


            MotionSpec resolvedShape = (MotionSpec) composer.consume(defaultProvider);
            // 0x6000 tells the callee the indication is stable, so it skips its own check.
            renderContent(background, resolvedShape, localTextStyle, localContentColor, composer, extraFlags & 0xe | 0x6000);
        } else {
            composer.skipToGroupEnd();

            localTextStyle = textStyle;
            localContentColor = selectable;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DefaultsRestarter(background, localTextStyle, localContentColor, stableFlags, (byte) 1));
        }
    }

}
