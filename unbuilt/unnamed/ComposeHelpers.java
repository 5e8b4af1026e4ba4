/*
 * Sets up a theme for composable content. renderContent publishes a color palette, motion spec,
 * shapes, typography, a ripple indication and selection colors derived from the palette's primary
 * color as composition locals, then runs a typography-bound content lambda inside them.
 * renderWithDefaults takes only the palette, shapes and typography, and takes the motion spec, and
 * unless its defaults are kept the shapes and typography too, from the locals already in scope
 * before calling renderContent. Both methods keep per-argument change state in two-bit fields of
 * an int flag word, skip their body when the composer allows it, and register a restarter holding
 * their arguments when a recompose scope exists.
 */
package unnamed;

public abstract class ComposeHelpers {

    /**
     * Key that renderContent binds to its motion spec and that renderWithDefaults reads back with
     * consume.
     */
    public static final LocalKey LocalMotionScheme = new LocalKey(new FlowUpdate((byte) 25), (byte) 1);

    public static final void renderContent(
            final ColorPalette colorScheme,
            final MotionSpec motionScheme,
            final ShapeSet shapes,
            final TextStyles typography,
            Composer composer,
            final int stableFlags
    ) {
        int flags;

        IndicationSpec indication = CommonUtils.defaultIndication;

        composer.startRestartGroup(904511636);

        flags = stableFlags;
        // Each argument owns a two-bit field (colorScheme 0x6, motionScheme 0x30, shapes 0x180,
        // typography 0xc00, indication 0x6000); a field the caller left at zero is filled from the
        // composer, the higher bit meaning changed and the lower bit meaning unchanged.
        if ((stableFlags & 6) == 0) {
            flags = (composer.changed(colorScheme) ? 4 : 2) | stableFlags;
        }

        if (((stableFlags & 0x30) == 0)) {
            flags |= composer.changed(motionScheme) ? 32 : 16;
        }

        if (((stableFlags & 0x180) == 0)) {
            flags |= composer.changed(shapes) ? 0x100 : 0x80;
        }
        if (((stableFlags & 0xc00) == 0)) {
            flags |= composer.changed(typography) ? 0x800 : 0x400;
        }
        if ((stableFlags & 0x6000) == 0) {
            // The indication is compared by instance rather than with changed, and a caller skips
            // this check entirely by presetting bits in 0x6000, as renderWithDefaults does.
            flags |= composer.changedInstance(indication) ? 0x4000 : 0x2000;
        }

        // 0x2492 is the lower bit of all five fields, so the second argument is false only when
        // every field reads unchanged and bit 0 is clear; stableFlags 0 with nothing changed gives
        // 0x2492 and false, while a changed palette gives 0x2494, masked to 0x2490, and true.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 0x2492)) {
            composer.startDefaults();
            // Nothing is computed between startDefaults and endDefaults in either branch, so the
            // defaults group only records whether it was skipped.
            if ((stableFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            RippleIndication rippleIndication = Ripples.create(0.0f, 7, false);

            long primary = colorScheme.primary;
            // The selection colors are remembered and rebuilt only when the primary color changes
            // or nothing is remembered yet, pairing primary with a copy of it at 0.4 alpha.
            boolean changed = composer.changed(primary);
            Object selectionColors = composer.rememberedValue();
            if (changed || selectionColors == Composer.Companion.getEmpty()) {
                selectionColors = new SelectionColors(primary, ColorMath.withAlpha(0.4F, primary));
                composer.updateRememberedValue(selectionColors);
            }
            // All six locals are provided in one call, so the content lambda sees the palette,
            // motion spec, ripple indication, shapes, selection colors and typography together.
            NodeHelpers.provideLocals(
                    new LocalBinding[]{
                            ColorLocals.local.provides(colorScheme),
                            LocalMotionScheme.provides(motionScheme),
                            IndicationLocals.local.provides(rippleIndication),
                            ShapeLocals.local.provides(shapes),
                            SelectionLocals.local.provides((SelectionColors) selectionColors),
                            TypographyLocals.local.provides(typography)
                    },
                    CoroutineUtils.composableLambda(-1750539308, new TextStyleContent(typography, (byte) 3), composer),
                    composer,
                    56
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // A null scope means nothing can restart this group; otherwise the ThemeRestarter keeps
        // the four arguments with the caller's original stableFlags, not the computed flags.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ThemeRestarter(
                    colorScheme,
                    motionScheme,
                    shapes,
                    typography,
                    stableFlags,
                    (byte) 1
            ));

        }
    }

    public static final void renderWithDefaults(
            final ColorPalette colorScheme,
            final ShapeSet shapes,
            final TextStyles typography,
            Composer composer,
            final int stableFlags
    ) {

        composer.startRestartGroup(-449719819);

        // Bits 0x90 mark shapes and typography as changed so the defaults below are always
        // resolved.
        int flags = stableFlags | 0x90 | (composer.changed(colorScheme) ? 4 : 2);

        ShapeSet localShapes;
        TextStyles localTypography;

        int extraFlags;
        // Here the fields are colorScheme 0x6, shapes 0x30 and typography 0x180, so 0x492 is their
        // lower bits plus 0x400, and the body runs unless all four are set and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 0x492)) {
            composer.startDefaults();
            // With bit 0 set and valid defaults the caller's shapes and typography are kept;
            // otherwise both are replaced by the values currently provided through ShapeLocals and
            // TypographyLocals, and the passed arguments are not used.
            if ((stableFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();

                // -0x3f1 equals ~0x3f0, clearing bits 4 to 9 so the shapes and typography fields
                // are not forwarded.
                extraFlags = flags & -0x3f1;
                localShapes = shapes;
                localTypography = typography;
            } else {
                localShapes = (ShapeSet) composer.consume(ShapeLocals.local);
                localTypography = (TextStyles) composer.consume(TypographyLocals.local);
                extraFlags = flags & -0x3f1;
            }
            composer.endDefaults();


            MotionSpec localMotionScheme = (MotionSpec) composer.consume(LocalMotionScheme);
            // Only bits 1 to 3 survive and 0x6000 is added, so renderContent checks motion, shapes
            // and typography itself and skips its indication check; an unchanged palette gives 2 |
            // 0x6000 = 0x6002.
            renderContent(colorScheme, localMotionScheme, localShapes, localTypography, composer, extraFlags & 0xe | 0x6000);
        } else {
            composer.skipToGroupEnd();

            // When skipped, the arguments pass unchanged to the restarter.
            localShapes = shapes;
            localTypography = typography;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restarter receives the shapes and typography actually used, which may come from
            // the locals rather than the arguments.
            recomposeScope.updateScope(new DefaultsRestarter(colorScheme, localShapes, localTypography, stableFlags, (byte) 1));
        }
    }

}
