/*
 * Holds shared constants and composable functions that build a bottom-sheet screen. The constants
 * are dimension and float tokens, color, typography and shape tokens, color conversion matrices, a
 * white point, and prebuilt ComposableLambda slots. RenderSlot paints a full-size background and
 * hands a SheetContent lambda its content color. BottomSheetScaffoldLayout measures four slot
 * lambdas with a policy remembered per sheet state, and AnimatedPanel builds the draggable surface
 * of the sheet. ListItemWithSupporting composes a row from LabelText, TitleWithSubtitle and a
 * trailing lambda, and rememberSurfaceState remembers the SheetHolder that RenderSlot takes. The
 * color helpers convert lightness or tone to ARGB through D65WhitePoint, XyzToLinearRgbMatrix and
 * linearToSrgbChannel.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

/**
 * Every member is static, so the class serves only as a holder. The shown code never creates an
 * instance of it.
 */
public abstract class ThemeTokens {
    public static final DpValue MinusOneDp = new DpValue(-1f);
    public static final DpValue OneDp = new DpValue(1f);
    public static final FloatValue MinusOneFloat = new FloatValue(-1f);
    public static final FloatValue OneFloat = new FloatValue(1f);
    public static final TypographyToken TitleLargeStyle = TypographyToken.TitleLarge;
    public static final float[] LabScratchArray = new float[91];
    public static final StyleToken QuietStyle = StyleToken.QUIET;
    public static final float[][] RgbToXyzMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };
    public static final float[][] XyzToRgbMatrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };
    /**
     * lightnessToArgb and toneToArgb multiply by entries 0, 1 and 2 of this array to get x, y and
     * z. The order of the three entries therefore matters.
     */
    public static final float[] D65WhitePoint = {95.047f, 100.0f, 108.883f};
    public static final double[][] SrgbToXyzMatrix = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}
    };
    /**
     * lightnessToArgb takes the dot product of each row with (x, y, z), so row 0 gives the first
     * output channel, row 1 the second and row 2 the third. Each result is on the same 0..100
     * scale that linearToSrgbChannel expects.
     */
    public static final double[][] XyzToLinearRgbMatrix = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}
    };
    /**
     * These slots are built once when the class loads, so every use of a slot shares the same
     * lambda instance. The byte argument is passed unchanged to the wrapped lambda's constructor.
     */
    public static final ComposableLambda ComposableSlot01 = new ComposableLambda(-1131826196, false, new ComposeSwitchLambda((byte) 4));
    public static final ComposableLambda ComposableSlot02 = new ComposableLambda(-1571120048, false, new DefaultLambda());
    public static final ComposableLambda ComposableSlot03 = new ComposableLambda(-1455401925, false, new ParamLambda((byte) 0));
    public static final ComposableLambda ComposableSlot04 = new ComposableLambda(-1092249270, false, new ParamLambda((byte) 1));
    public static final ComposableLambda ComposableSlot05 = new ComposableLambda(-413383769, false, new ParamLambda((byte) 3));
    public static final ComposableLambda ComposableSlot06 = new ComposableLambda(-32261032, false, new ComposeSwitchLambda((byte) 6));
    public static final ComposableLambda ComposableSlot07 = new ComposableLambda(-85371479, false, new ComposeSwitchLambda((byte) 9));
    public static final ComposableLambda ComposableSlot08 = new ComposableLambda(1920360958, false, new ComposeSwitchLambda((byte) 10));
    public static final ComposableLambda ComposableSlot09 = new ComposableLambda(-156402718, false, new ComposeSwitchLambda((byte) 11));
    public static final ComposableLambda ComposableSlot10 = new ComposableLambda(891702169, false, new ComposeSwitchLambda((byte) 12));
    public static final ComposableLambda ComposableSlot11 = new ComposableLambda(-1666147425, false, new ParamLambda((byte) 8));
    public static final ComposableLambda ComposableSlot12 = new ComposableLambda(-975539717, false, new ComposeSwitchLambda((byte) 13));
    public static final ComposableLambda ComposableSlot13 = new ComposableLambda(1713850438, false, new ParamLambda((byte) 9));
    public static final ComposableLambda ComposableSlot14 = new ComposableLambda(-1099980106, false, new ParamLambda((byte) 10));
    public static final ComposableLambda ComposableSlot15 = new ComposableLambda(992654058, false, new ParamLambda((byte) 13));
    public static final ComposableLambda ComposableSlot16 = new ComposableLambda(-767039331, false, new ParamLambda((byte) 14));
    public static final ComposableLambda ComposableSlot17 = new ComposableLambda(1764708850, false, new ParamLambda((byte) 17));
    public static final ComposableLambda ComposableSlot18 = new ComposableLambda(-1974799213, false, new ParamLambda((byte) 18));
    public static final ComposableLambda ComposableSlot19 = new ComposableLambda(-1793065964, false, new ParamLambda((byte) 19));
    public static final ComposableLambda ComposableSlot20 = new ComposableLambda(-1922083358, false, new ComposeSwitchLambda((byte) 17));
    public static final ComposableLambda ComposableSlot21 = new ComposableLambda(-444220505, false, new ComposeSwitchLambda((byte) 18));
    public static final ComposableLambda ComposableSlot22 = new ComposableLambda(-780017077, false, new ComposeSwitchLambda((byte) 19));
    public static final ColorRole PrimaryColor = ColorRole.Primary;
    public static final TypographyToken LabelLargeStyle = TypographyToken.LabelLarge;
    public static final ColorRole SurfaceContainerHighColor = ColorRole.SurfaceContainerHigh;
    public static final ShapeToken CornerExtraLargeShape = ShapeToken.CornerExtraLarge;
    public static final ColorRole OnSurfaceColor = ColorRole.OnSurface;
    public static final TypographyToken HeadlineSmallStyle = TypographyToken.HeadlineSmall;
    public static final ColorRole OnSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final TypographyToken BodyMediumStyle = TypographyToken.BodyMedium;
    public static final ColorRole SecondaryColor = ColorRole.Secondary;
    public static final ToggleState InitialToggleState = new ToggleState(false);
    public static final CoroutineKey DefaultHolder = new CoroutineKey((byte) 29);
    public static final Marker MarkerConstant = new Marker((byte) 3);
    public static final Object LockObject = new Object();
    public static final ColorRole SurfaceContainerColor = ColorRole.SurfaceContainer;
    public static final float IndicatorThickness = 3.0f;
    public static final ShapeToken CornerExtraSmallShape = ShapeToken.CornerExtraSmall;

    public static final void RenderSlot(ComposableLambda composableLambda, Modifier innerModifier, SheetHolder holder, float minExpandHeight, float maxExpandHeight, ContainerShape panelShape, long containerColor, long contentColor, float elevation, ComposableLambda composableLambda1, boolean edgeToEdge, ComposableLambda topBar, long backgroundColor, long scrimColor, ComposableLambda outerModifier, Composer $composer, int $changed) {
        Composer composer2 = $composer;
        composer2.startRestartGroup(920075480);
        // The holder's change slot gets 256 when the composer reports a change and 128 when it
        // does not. The other slots are forced to the constant bits OR-ed in here, so only holder
        // and the caller's $changed bits can vary.
        int $dirty = $changed | 48 | (composer2.changed(holder) ? 256 : 128) | 0x36496000;
        ContainerShape shape;
        ComposableLambda slot;
        ComposableLambda bar;
        Modifier modifier;
        // The body runs when shouldExecute agrees: the masked dirty bits must differ from the
        // 0x12492492 pattern, or $dirty bit 1 must force it. Otherwise the whole group is skipped
        // and the parameters are kept as passed.
        if (composer2.shouldExecute($dirty & 1, (0x12492493 & $dirty) != 306783378)) {
            composer2.startDefaults();
            // When the caller marks its defaults as already applied and they are still valid, the
            // passed values are kept. In the else branch, the theme defaults replace the caller's
            // values for all of these parameters.
            if (($changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                modifier = innerModifier;
                shape = panelShape;
                slot = composableLambda1;
                bar = topBar;
            } else {
                maxExpandHeight = Defaults.SheetMaxWidth;
                shape = ShapesKt.fromToken(SheetTokens.ContainerShapeKey, composer2);
                containerColor = ThemeStyles.colorFromToken(SheetTokens.ContainerColorKey, composer2);
                contentColor = ThemeStyles.contentColorFor(containerColor, composer2);
                elevation = Defaults.Elevation;
                slot = Slots.DefaultSlot;
                bar = Slots.DefaultTopBar;
                backgroundColor = ((ThemeConfig) composer2.consume(ThemeStyles.LocalColors)).background;
                scrimColor = ThemeStyles.contentColorFor(backgroundColor, composer2);
                modifier = Modifiers.EMPTY;
                edgeToEdge = true;
            }
            composer2.endDefaults();
            // FillMaxSize is chained before background, so the background color covers the full
            // size and not just the content. The caller's modifier comes first, so its constraints
            // still apply outside.
            Modifier boxModifier = ForEachModifiers.background(modifier.then(SizeModifiers.FillMaxSize), backgroundColor, ForEachModifiers.RectangleShape);
            MeasurePolicy contentAlignment = BoxKt.boxMeasurePolicy(UiConstants.TopStart, false);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            PersistentCompositionLocalMap it = composer2.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer2, boxModifier);
            ComposerHolder.INSTANCE.getClass();
            composer2.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it in place.
            if (composer2.inserting) {
                composer2.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            Updater.set(UiConstants.SetMeasurePolicy, composer2, contentAlignment);
            Updater.set(UiConstants.SetLocalMap, composer2, it);
            KeyHashUpdater block$iv = UiConstants.SetKeyHash;
            // The key hash is written only when inserting or when the remembered hash differs,
            // which avoids rewriting an unchanged node.
            if (composer2.inserting || !CommonKt.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                NodeUtils.updateKeyHash(compositeKeyHash, composer2, compositeKeyHash, block$iv);
            }
            Updater.set(UiConstants.SetModifier, composer2, materialized);
            // The resolved scrimColor is provided as LocalContentColor to everything inside
            // SheetContent. SheetContent also receives the resolved shape, colors, slot and bar
            // values, not the raw parameters.
            FoundationKt.provide(ContentColors.LocalContentColor.provides(new ColorValue(scrimColor)),
                    CommonKt.composableLambda(999829022, new SheetContent(holder, outerModifier, minExpandHeight, maxExpandHeight, edgeToEdge, shape, containerColor, contentColor, elevation, slot, composableLambda, bar), composer2), composer2, 56);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
            modifier = innerModifier;
            shape = panelShape;
            slot = composableLambda1;
            bar = topBar;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier, shape, slot and bar. A later
            // recomposition of this scope therefore reuses those values instead of the originals.
            endRestartGroup.updateScope(new RenderSlotUpdate(composableLambda, modifier, holder, minExpandHeight, maxExpandHeight, shape, containerColor, contentColor, elevation, slot, edgeToEdge, bar, backgroundColor, scrimColor, outerModifier, $changed));
        }
    }

    public static final void BottomSheetScaffoldLayout(ComposableLambda composableLambda, ComposableLambda content2, ComposableLambda composableLambda1, Provider leading, SheetState state, Composer $composer, int $changed) {
        Composer composer2 = $composer;
        composer2.startRestartGroup(-1217723575);
        int $dirty = (composer2.changedInstance(null) ? 4 : 2) | $changed | (composer2.changedInstance(leading) ? 16384 : 8192) | (composer2.changed(state) ? 131072 : 65536);
        if (composer2.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // Slots.LeadingSlot always comes first, followed by the three lambdas in argument
            // order. ChildList receives them in this order.
            List slots = CommonKt.listOf(new SuspendFunction[]{Slots.LeadingSlot, composableLambda, content2, composableLambda1});
            // The measure policy is rebuilt only when state or leading changed, or on first
            // composition. Otherwise the remembered instance is reused.
            boolean invalid$iv = ((0x70000 & $dirty) == 131072) | (($dirty & 0xe000) == 16384);
            Object it$iv = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid$iv || it$iv == empty) {
                it$iv = new BottomSheetScaffoldMeasurePolicy(state, leading);
                composer2.updateRememberedValue(it$iv);
            }
            Measurer measurer = (Measurer) it$iv;
            ChildList childList = new ChildList(slots);
            ComposableLambda content$iv = new ComposableLambda(1271844412, true, childList);
            boolean invalid$iv2 = composer2.changed(measurer);
            Object it$iv2 = composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty) {
                it$iv2 = new MeasurePolicyAdapter(measurer);
                composer2.updateRememberedValue(it$iv2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) it$iv2;
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            PersistentCompositionLocalMap it = composer2.currentCompositionLocalMap();
            Modifier modifier = ComposedModifier.materialize(composer2, Modifiers.EMPTY);
            ComposerHolder.INSTANCE.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            Updater.set(UiConstants.SetMeasurePolicy, composer2, measurePolicy);
            Updater.set(UiConstants.SetLocalMap, composer2, it);
            KeyHashUpdater block$iv = UiConstants.SetKeyHash;
            if (composer2.inserting || !CommonKt.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                NodeUtils.updateKeyHash(compositeKeyHash, composer2, compositeKeyHash, block$iv);
            }
            Updater.set(UiConstants.SetModifier, composer2, modifier);
            // This call emits the children and closes the node itself, which is why this branch
            // has no endNode of its own.
            NodeUtils.invokeAndEndNode(0, content$iv, composer2, true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope update$iv = composer2.endRestartGroup();
        if (update$iv != null) {
            update$iv.updateScope(new BottomSheetScaffoldLayoutUpdate(composableLambda, content2, composableLambda1, leading, state, $changed, (byte) 0));
        }
    }

    public static final void TitleWithSubtitle(String title, String subtitle, Modifier modifier, Composer $composer, int $changed) {
        Composer composer4 = $composer;
        composer4.startRestartGroup(-1333656124);
        int $dirty3;
        // Each parameter is checked only when the caller left its 3-bit slot empty (masks 6, 48
        // and 384). Otherwise the caller's bits are kept as they are.
        if ((6 & $changed) == 0) {
            $dirty3 = (composer4.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty3 = $changed;
        }
        if ((48 & $changed) == 0) {
            $dirty3 |= composer4.changed(subtitle) ? 32 : 16;
        }
        if ((384 & $changed) == 0) {
            $dirty3 |= composer4.changed(modifier) ? 256 : 128;
        }
        // The body is skipped only when the masked bits equal 146, the value where none of the
        // three slots reports a change.
        if (composer4.shouldExecute($dirty3 & 1, (147 & $dirty3) != 146)) {
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(FoundationKt.Top, UiConstants.StartAlignment, composer4, 0);
            int compositeKeyHash = Long.hashCode(composer4.compositeKeyHash);
            PersistentCompositionLocalMap it = composer4.currentCompositionLocalMap();
            Modifier modifier3 = ComposedModifier.materialize(composer4, modifier);
            ComposerHolder.INSTANCE.getClass();
            composer4.startReusableNode();
            if (composer4.inserting) {
                composer4.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer4.useNode();
            }
            Updater.set(UiConstants.SetMeasurePolicy, composer4, columnMeasurePolicy);
            Updater.set(UiConstants.SetLocalMap, composer4, it);
            // Unlike RenderSlot, this sets the key hash on every pass and then commits it, rather
            // than comparing it first.
            Integer keyHash = compositeKeyHash;
            Updater.set(UiConstants.SetKeyHash, composer4, keyHash);
            Updater.commitKeyHash(composer4);
            Updater.set(UiConstants.SetModifier, composer4, modifier3);
            CompositionLocal localTypography = TypographyKt.LocalTypography;
            // $dirty3 & 0xe passes the title's own change slot through to the text call.
            TextKt.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles) composer4.consume(localTypography)).titleStyle, composer4, $dirty3 & 0xe, 24960, 110590);
            // An empty subtitle emits an empty replace group with a different key, so no second
            // text line is drawn. The group structure still stays distinct between the two cases.
            if (subtitle.length() > 0) {
                composer4.startReplaceGroup(-1298052081);
                TextStyle subtitleStyle = ((TextStyles) composer4.consume(localTypography)).bodyStyle;
                long baseColor = ((ThemeConfig) composer4.consume(ThemeStyles.LocalColors)).secondaryText;
                // uiMode & 0x30 equal to 32 selects the night branch. For example, in night mode
                // white content with luminance 1.0 gives an alpha of 0.74, while black content
                // gives 0.6. In day mode it is the reverse: a luminance below 0.5 gives 0.74.
                long contentColor = ((ColorValue) composer4.consume(ContentColors.LocalContentColor)).value;
                // Subtitle alpha depends on night mode and on the luminance of the current content color.
                TextKt.text(subtitle, null,
                        ColorValue.withAlpha(((((Configuration) composer4.consume(AndroidLocals.LocalConfiguration)).uiMode & 0x30) == 32
                                ? ColorMath.luminance(contentColor) > 0.5 : ColorMath.luminance(contentColor) < 0.5)
                                ? 0.74F : 0.6F, baseColor), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer4, $dirty3 >> 3 & 0xe, 24960,
                        110586);
                composer4.endReplaceGroup();
            } else {
                composer4.startReplaceGroup(-1297760588);
                composer4.endReplaceGroup();
            }
            composer4.endNode();
        } else {
            composer4.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer4.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TitleWithSubtitleUpdate(title, subtitle, modifier, $changed, (byte) 5));
        }
    }

    public static final void ListItemWithSupporting(TextSpec text, long size, String title, String supporting, String supportingText, Provider trailingContent, SuspendFunction composableLambda, Composer $composer, int $changed) {
        // These getClass calls throw a NullPointerException right away if text or supporting is
        // null.
        text.getClass();
        supporting.getClass();
        Composer composer2 = $composer;
        composer2.startRestartGroup(-959671821);
        // The size slot is fixed at 16. title, supporting and supportingText each record their
        // changed or unchanged bit in their own slot.
        int $dirty2 = $changed | (composer2.changedInstance(text) ? 4 : 2) | 16 | (composer2.changed(title) ? 256 : 128)
                | (composer2.changed(supporting) ? 2048 : 1024) | (composer2.changed(supportingText) ? 16384 : 8192);
        // trailingContent is checked only when the caller left its slot (mask 196608) empty.
        // 0x180000 is then OR-ed in unconditionally.
        int $dirty3 = ((196608 & $changed) == 0 ? $dirty2 | (composer2.changedInstance(trailingContent) ? 131072 : 65536) : $dirty2) | 0x180000;
        SuspendFunction trailing;
        if (composer2.shouldExecute($dirty3 & 1, ($dirty3 & 0x92493) != 599186)) {
            composer2.startDefaults();
            int $dirty;
            if (($changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                // Clearing 0x70 drops the size slot's bits, because size is either kept or
                // replaced by a default below.
                $dirty = $dirty3 & ~0x70;
                trailing = composableLambda;
            } else {
                // When defaults apply, size is taken from the current LocalContentColor value, and
                // trailing is taken from SheetKt.EmptyContent.
                size = ((ColorValue) composer2.consume(ContentColors.LocalContentColor)).value;
                $dirty = $dirty3 & ~0x70;
                trailing = SheetKt.EmptyContent;
            }
            composer2.endDefaults();
            Modifier content$iv = SizeModifiers.FillMaxWidth;
            long rowBackground = ((ThemeConfig) composer2.consume(ThemeStyles.LocalColors)).itemBackground;
            // Only a non-null trailingContent makes the row clickable. The ContainerProvider is
            // rebuilt when that slot holds the changed value 131072. A null trailingContent emits
            // an empty group and leaves the row without a click handler.
            if (trailingContent != null) {
                composer2.startReplaceGroup(2014452820);
                boolean invalid$iv = (0x70000 & $dirty) == 131072;
                Object it$iv2 = composer2.rememberedValue();
                if (invalid$iv || it$iv2 == Composer.Companion.getEmpty()) {
                    it$iv2 = new ContainerProvider(trailingContent, (byte) 0);
                    composer2.updateRememberedValue(it$iv2);
                }
                content$iv = FoundationKt.clickable(content$iv, false, null, (Provider) it$iv2, 15);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(2014509519);
                composer2.endReplaceGroup();
            }
            // The modifiers apply in this order: fill width (possibly clickable), then background,
            // then a height of 64, then padding of 8. Because padding is applied last, it sits
            // inside the colored area.
            Modifier rowModifier = FoundationKt.padding(SizeModifiers.height(ForEachModifiers.background(content$iv, rowBackground, ForEachModifiers.RectangleShape), 64.0F), 8.0F);
            VerticalAlignment alignment$iv = UiConstants.CenterVertically;
            RowMeasurePolicy rowMeasurePolicy$iv2 = RowKt.rowMeasurePolicy(FoundationKt.Start, alignment$iv, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            PersistentCompositionLocalMap it = composer2.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer2, rowModifier);
            ComposerHolder.INSTANCE.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            Updater.set(UiConstants.SetMeasurePolicy, composer2, rowMeasurePolicy$iv2);
            Updater.set(UiConstants.SetLocalMap, composer2, it);
            Integer keyHash = compositeKeyHash;
            Updater.set(UiConstants.SetKeyHash, composer2, keyHash);
            Updater.commitKeyHash(composer2);
            Updater.set(UiConstants.SetModifier, composer2, materialized);
            // Shifting right by 3 moves title's slot (bits 0x380) into LabelText's str slot
            // (0x70). For example, title changed gives 256 >> 3 = 32, which is the "changed" value
            // LabelText uses for str.
            LabelText(text, title, size, composer2, 8 | $dirty & 0xe | $dirty >> 3 & 0x70);
            // A null supportingText becomes "", which TitleWithSubtitle treats as having no
            // subtitle. Shifting by 9 moves supporting's bits into the title slot, so 2048 >> 9 =
            // 4 signals "changed".
            TitleWithSubtitle(supporting, supportingText == null ? "" : supportingText, new OffsetModifier(1.0f, true), composer2, $dirty >> 9 & 0xe);
            trailing.invoke(composer2, 6);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
            trailing = composableLambda;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListItemWithSupportingUpdate(text, size, title, supporting, supportingText, trailingContent, trailing, $changed));
        }
    }

    public static final void LabelText(TextSpec text, String str, long size, Composer $composer, int $changed) {
        int $dirty;
        Composer composer2 = $composer;
        composer2.startRestartGroup(10686685);
        if (($changed & 6) == 0) {
            // When bit 8 of $changed is set, the text is compared by instance. Otherwise it is
            // compared with changed.
            $dirty = (((8 & $changed) == 0 ? composer2.changed(text) : composer2.changedInstance(text)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.changed(str) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(size) ? 256 : 128;
        }
        if (composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            composer2.startDefaults();
            if (($changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            // ($dirty << 3) & 7168 moves size's slot from 0x380 up to 0x1c00. For example, 256 <<
            // 3 = 2048. The text and str bits pass through unshifted.
            LabelKt.label(text, str, FoundationKt.paddingSymmetric(Modifiers.EMPTY, 16.0f, 8.0f), size, composer2, 8 | ($dirty & 14) | ($dirty & 112) | (($dirty << 3) & 7168), 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabelTextUpdate(text, str, size, $changed));
        }
    }

    public static final void AnimatedPanel(SheetState $this$AnimatedPanel, float dev, float maxExpand, boolean edgeToEdge, ContainerShape panelShape, long containerColor, long contentColor, float elevation, ComposableLambda composableLambda, ComposableLambda content2, Composer $composer, int $changed) {
        Composer composer3 = $composer;
        composer3.startRestartGroup(-2108849428);
        // Each parameter takes its own 3-bit slot: 4/2 for the receiver up through
        // 536870912/268435456 for composableLambda. The changed(0.0f) call always compares the
        // same constant.
        int $dirty4 = $changed | (composer3.changed($this$AnimatedPanel) ? 4 : 2) | (composer3.changed(dev) ? 32 : 16)
                | (composer3.changed(maxExpand) ? 256 : 128) | (composer3.changed(edgeToEdge) ? 2048 : 1024)
                | (composer3.changed(panelShape) ? 16384 : 8192) | (composer3.changed(containerColor) ? 131072 : 65536)
                | (composer3.changed(contentColor) ? 1048576 : 524288) | (composer3.changed(0.0f) ? 8388608 : 4194304)
                | (composer3.changed(elevation) ? 67108864 : 33554432)
                | (composer3.changedInstance(composableLambda) ? 536870912 : 268435456);
        int $dirty = composer3.changedInstance(content2) ? 4 : 2;
        if (composer3.shouldExecute($dirty4 & 1, ($dirty4 & 0x12492493) != 306783378 || ($dirty & 3) != 2)) {
            ShapeSize spatial = ShapeSize.DefaultSpatial;
            MotionSpec baseData = TypefaceLoader.getShape(spatial, composer3);
            MotionSpec sizeData = TypefaceLoader.getShape(spatial, composer3);
            MotionSpec shapeData = TypefaceLoader.getShape(ShapeSize.FastEffects, composer3);
            int stateBits = $dirty4 & 0xe;
            // stateBits equal to 4 means the sheet state changed. The initializer is rebuilt when
            // that happens or when any of the three motion specs is a new instance.
            boolean changed = stateBits == 4 | composer3.changedInstance(sizeData) | composer3.changedInstance(shapeData) | composer3.changedInstance(baseData);
            Object effectKey1$iv = composer3.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || effectKey1$iv == empty) {
                effectKey1$iv = new SheetInitializer($this$AnimatedPanel, sizeData, shapeData, baseData, (byte) 1);
                composer3.updateRememberedValue(effectKey1$iv);
            }
            EffectKt.sideEffectInit((Provider) effectKey1$iv, composer3);
            // The coroutine scope is created only on first composition and reused after that. Drag
            // handlers built later then keep launching into the same scope.
            Object coroutineScopeHolder = composer3.rememberedValue();
            if (coroutineScopeHolder == empty) {
                coroutineScopeHolder = EffectKt.rememberDragState(composer3);
                composer3.updateRememberedValue(coroutineScopeHolder);
            }
            CoroutineScope sheetScope = (CoroutineScope) coroutineScopeHolder;
            float sheetHeightPx = ((Density) composer3.consume(DensityKt.LocalDensity)).dpToPx(dev);
            Modifiers toolbarModifier = Modifiers.EMPTY;
            Modifier scrollModifier;
            // Only edge-to-edge panels get a nested-scroll connection, rebuilt whenever
            // anchoredState changes. Other panels use the plain EMPTY modifier.
            if (edgeToEdge) {
                composer3.startReplaceGroup(2049456610);
                boolean invalid$iv$iv3 = composer3.changed($this$AnimatedPanel.anchoredState);
                Object it$iv$iv2 = composer3.rememberedValue();
                if (invalid$iv$iv3 || it$iv$iv2 == empty) {
                    ActionDispatcher dispatcher = new ActionDispatcher(sheetScope, $this$AnimatedPanel, (byte) 9);
                    // Reads the field so that ValueUpdates is initialized before the handler is built.
                    ValueUpdate valueUpdate = ValueUpdates.DEFAULT;
                    it$iv$iv2 = new SheetPointerHandler($this$AnimatedPanel, dispatcher);
                    composer3.updateRememberedValue(it$iv$iv2);
                }
                scrollModifier = ForEachModifiers.nestedScroll(toolbarModifier, (ScrollConnection) it$iv$iv2);
                composer3.endReplaceGroup();
            } else {
                composer3.startReplaceGroup(2049851798);
                composer3.endReplaceGroup();
                scrollModifier = toolbarModifier;
            }
            // widthIn is applied before FillMaxWidth, so filling the width never goes past
            // maxExpand. dev is then passed into SizeConstraints, and the scroll modifier comes
            // last.
            Modifier panelModifier2 = SizeModifiers.widthIn(toolbarModifier, 0.0f, maxExpand, 1).then(SizeModifiers.FillMaxWidth)
                    .then(new SizeConstraints(0.0f, dev, 0.0f, Float.NaN, false, 5)).then(scrollModifier);
            AnchoredDraggableState anchoredState = $this$AnimatedPanel.anchoredState;
            // The anchors must be recomputed when the state or the pixel height changes. A stale
            // calculator would keep anchors for the old height.
            boolean heightChanged = stateBits == 4 | composer3.changed(sheetHeightPx);
            Object anchorsCalculator = composer3.rememberedValue();
            if (heightChanged || anchorsCalculator == empty) {
                anchorsCalculator = new AnchorCalculator($this$AnimatedPanel, sheetHeightPx);
                composer3.updateRememberedValue(anchorsCalculator);
            }
            Modifier target = SheetKt.anchoredDraggable(panelModifier2, anchoredState, (SuspendFunction) anchorsCalculator);
            AnchoredDraggableState anchorsHolder = $this$AnimatedPanel.anchoredState;
            AnchorsHolder anchors = anchorsHolder.anchors;
            // hasTarget is true only while the anchored state has a non-null target value.
            boolean hasTarget = anchorsHolder.targetValue.getValue() != null;
            AnimationTarget animationTarget = new AnimationTarget(anchorsHolder, null);
            DragOrientation orientation = DispatchersKt.DEFAULT;
            Modifier panelContent = EffectKt.attachHandler(target.then(new DraggableElement(anchors, edgeToEdge, hasTarget, orientation, animationTarget)),
                    new SheetScrollHandler($this$AnimatedPanel, (byte) 1));
            ComposableLambda panelLayout = CommonKt.composableLambda(1508311921, new AnimatedPanelContent($this$AnimatedPanel, composableLambda, content2, sheetScope, edgeToEdge), composer3);
            // Shifting by 9 lines the dirty slots up with the surface's parameters. For example,
            // panelShape 16384 >> 9 = 32 (0x70), containerColor 131072 >> 9 = 256, contentColor
            // 1048576 >> 9 = 2048, and elevation 67108864 >> 9 = 131072.
            int shifted = $dirty4 >> 9;
            SurfaceKt.surface(panelContent, panelShape, containerColor, contentColor, elevation, null, panelLayout, composer3,
                    shifted & 0x70 | 0xc00000 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 64);
        } else {
            composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AnimatedPanelUpdate($this$AnimatedPanel, dev, maxExpand, edgeToEdge, panelShape, containerColor, contentColor, elevation, composableLambda, content2, $changed));
        }
    }

    /** Converts an L* lightness value to an opaque ARGB gray. */
    public static int lightnessToArgb(double lightness) {
        // For example, L = 50 gives labY = 66/116 ≈ 0.569 and labX ≈ 0.184. For L above 8, fz
        // equals the same cube, so x, y and z stay proportional to the white point and the result
        // is gray. At L = 50 that gives x ≈ 17.51, y ≈ 18.42 and z ≈ 20.06.
        double labY = (lightness + 16.0d) / 116.0d;
        double labX = lightness > 8.0d ? labY * labY * labY : lightness / 903.2962962962963d;
        double fz = labY * labY * labY;
        if (!(fz > 0.008856451679035631d)) {
            fz = lightness / 903.2962962962963d;
        }
        float[] fArr = D65WhitePoint;
        double x = fz * fArr[0];
        double y = labX * fArr[1];
        double z = fz * fArr[2];
        // With the L = 50 values, each row gives about 18.42. linearToSrgbChannel maps that to
        // 119, so the result is 0xFF777777.
        double f = x * XyzToLinearRgbMatrix[0][0] + y * XyzToLinearRgbMatrix[0][1] + z * XyzToLinearRgbMatrix[0][2];
        double g = x * XyzToLinearRgbMatrix[1][0] + y * XyzToLinearRgbMatrix[1][1] + z * XyzToLinearRgbMatrix[1][2];
        double b2 = x * XyzToLinearRgbMatrix[2][0] + y * XyzToLinearRgbMatrix[2][1] + z * XyzToLinearRgbMatrix[2][2];
        // OR-ing -16777216 sets alpha to 0xFF, and each channel is masked to 8 bits before it is
        // shifted into place.
        return (-16777216) | ((linearToSrgbChannel(f) & 255) << 16) | ((linearToSrgbChannel(g) & 255) << 8) | (linearToSrgbChannel(b2) & 255);
    }

    public static Modifier applyDefaultModifier(Modifier $this$applyDefaultModifier) {
        return $this$applyDefaultModifier.then(new DefaultModifier());
    }

    /** Applies the sRGB transfer curve to a linear value in 0..100 and clamps the result to 0..255. */
    public static int linearToSrgbChannel(double linear) {
        // Values up to 0.0031308 take the linear branch: linear 0.1 becomes 0.001 × 12.92 × 255 ≈
        // 3. Linear 18.42 takes the power branch, giving 0.466 × 255 ≈ 119. Negative input goes
        // through the linear branch and clamps to 0, and input above 100 clamps to 255.
        double d = linear / 100.0d;
        double srgbValue = d <= 0.0031308d ? d * 12.92d : (Math.pow(d, 0.4166666666666667d) * 1.055d) - 0.055d;
        int i = (int) Math.round(srgbValue * 255.0d);
        if (i < 0) {
            return 0;
        }
        if (i > 255) {
            return 255;
        }
        return i;
    }

    public static StyleToken getDefaultStyle() {
        return QuietStyle;
    }

    public static Modifier withTransformation(Modifier $this$withTransformation, ViewModelHolder state) {
        return $this$withTransformation.then(new ViewModelModifier(state));
    }

    /** Converts a tone to ARGB; tones below 1 give black and above 99 give white. */
    public static int toneToArgb(float tone) {
        if (tone < 1.0f) {
            return -16777216;
        }
        if (tone > 99.0f) {
            return -1;
        }
        // Same path as lightnessToArgb, but in float. Since tone is at least 1 here, the fallback
        // expression (fy × 116 − 16) / 903.2963 equals tone / 903.2963. For example, tone 50 gives
        // x, y and z of about 17.51, 18.42 and 20.06.
        float fy = (tone + 16.0f) / 116.0f;
        float x = tone > 8.0f ? fy * fy * fy : tone / 903.2963f;
        float fz = fy * fy * fy;
        if (!(fz > 0.008856452f)) {
            fz = (fy * 116.0f - 16.0f) / 903.2963f;
        }
        float[] fArr = D65WhitePoint;
        return ColorUtils.xyzToRgb(fz * fArr[0], x * fArr[1], fz * fArr[2]);
    }

    /**
     * All four edges are inclusive. With left 0 and right 10, x = 10 is inside and x = 11 is not.
     * The top and bottom are read only after x passes.
     */
    public static final boolean containsPoint(int x, int y, long bounds) {
        int left = IntSize.left(bounds);
        if (x > IntSize.right(bounds) || left > x) {
            return false;
        }
        int top = IntSize.top(bounds);
        return y <= IntSize.bottom(bounds) && top <= y;
    }

    public static final Modifier withPointerInput(Modifier $this$pointerHandler, PointerInputHandler handler) {
        return $this$pointerHandler.then(new PointerModifier(handler));
    }

    /** Converts an 8-bit sRGB channel to its linear value in 0..100. */
    public static float srgbChannelToLinearPercent(int channel) {
        // This reverses the curve of linearToSrgbChannel, up to rounding. Channel 119 gives about
        // 18.45, which maps back to 119. Channel 10 takes the linear branch: 0.0392 / 12.92 × 100
        // ≈ 0.30.
        float value = channel / 255.0f;
        float linear = value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
        return linear * 100.0f;
    }

    public static final Modifier withSemantics(Modifier $this$withSemantics, TransactionHandler scope) {
        return $this$withSemantics.then(new TransactionElement(scope));
    }

    /**
     * The block goes into the first constructor argument, with null as the second.
     * applyLayoutModifier uses the opposite positions.
     */
    public static final Modifier createLayoutModifier(TransactionHandler block) {
        return new TransactionModifier(block, null);
    }

    public static final Modifier applyLayoutModifier(Modifier $this$applyTransaction, TransactionHandler block) {
        return $this$applyTransaction.then(new TransactionModifier(null, block));
    }

    public static final SheetHolder rememberSurfaceState(Composer $composer) {
        Composer composer = $composer;
        // The remembered slots are read in a fixed order, one per rememberedValue call. Adding or
        // removing a remember step shifts which slot each later step reads.
        Object value$iv = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (value$iv == empty) {
            value$iv = new LoopState((byte) 10);
            composer.updateRememberedValue(value$iv);
        }
        TransactionHandler onSizeChanged = (TransactionHandler) value$iv;
        // Reads the field so that ValueUpdates is initialized before the state is built.
        ValueUpdate swipeThreshold = ValueUpdates.DEFAULT;
        // minTop is read from Defaults.PositionalThreshold and maxTop from
        // Defaults.VelocityThreshold. Each is wrapped with the density in a DensityOffset below.
        float minTop = Defaults.PositionalThreshold;
        float maxTop = Defaults.VelocityThreshold;
        Density density = (Density) composer.consume(DensityKt.LocalDensity);
        // A new DensityOffset is built when the density or the threshold changes, so its
        // conversion always uses the current density.
        boolean minChanged = composer.changed(density) | composer.changed(minTop);
        Object rememberedMin = composer.rememberedValue();
        if (minChanged || rememberedMin == empty) {
            rememberedMin = new DensityOffset(density, minTop, (byte) 0);
            composer.updateRememberedValue(rememberedMin);
        }
        Provider minBy = (Provider) rememberedMin;
        boolean maxChanged = composer.changed(density) | composer.changed(maxTop);
        Object rememberedMax = composer.rememberedValue();
        if (maxChanged || rememberedMax == empty) {
            rememberedMax = new DensityOffset(density, maxTop, (byte) 1);
            composer.updateRememberedValue(rememberedMax);
        }
        Provider maxBy = (Provider) rememberedMax;
        // These values are the inputs to rememberSaveable. The saver pairs SaveFunction with a
        // RestoreFunction that rebuilds the state from minBy, maxBy and onSizeChanged.
        Object[] inputs = {Boolean.FALSE, onSizeChanged, Boolean.TRUE};
        SaveFunction saveFunction = new SaveFunction((byte) 27);
        RestoreFunction restoreFunction = new RestoreFunction(minBy, maxBy, onSizeChanged);
        ObjectHolder saver$iv = new ObjectHolder(saveFunction, restoreFunction);
        boolean $changed$iv = composer.changed(false) | composer.changed(minBy) | composer.changed(maxBy)
                | composer.changed(2) | composer.changed(onSizeChanged) | composer.changed(true);
        Object rememberedInit = composer.rememberedValue();
        if ($changed$iv || rememberedInit == empty) {
            // A newly built state starts at SheetValue.PartiallyExpanded. The initializer is
            // rebuilt when minBy, maxBy or onSizeChanged changes.
            rememberedInit = new SheetInitializer(minBy, maxBy, SheetValue.PartiallyExpanded, onSizeChanged);
            composer.updateRememberedValue(rememberedInit);
        }
        SheetState sheetState = (SheetState) SaveableKt.rememberSaveable(inputs, saver$iv, (Provider) rememberedInit, composer, 0);
        Object rememberedDrag = composer.rememberedValue();
        if (rememberedDrag == empty) {
            rememberedDrag = new DragState();
            composer.updateRememberedValue(rememberedDrag);
        }
        DragState dragState = (DragState) rememberedDrag;
        boolean $change$iv = composer.changed(sheetState) | composer.changed(dragState);
        Object rememberedHolder = composer.rememberedValue();
        // Callers get the same SheetHolder instance for as long as both the sheet state and the
        // drag state stay the same.
        if ($change$iv || rememberedHolder == empty) {
            rememberedHolder = new SheetHolder(sheetState, dragState);
            composer.updateRememberedValue(rememberedHolder);
        }
        return (SheetHolder) rememberedHolder;
    }
}
