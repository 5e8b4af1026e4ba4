/*
 * Packs many unrelated two-argument functions into one class, with caseIndex choosing which body
 * invoke runs. Most branches are UI content blocks: they take a Composer and an int of change
 * flags, draw one text, icon or section only when composer.shouldExecute agrees, and otherwise
 * call skipToGroupEnd, returning Unit. Branches 1 and 2 join elements into text, and 24 to 26 pack
 * a value or a scroll position. The history, delete and back-arrow icons are built on first use
 * and then cached in static fields shared by every instance.
 */
package unnamed;

import com.kwasow.musekit.R;

import java.util.ArrayList;

public final class ComposeSwitchLambda implements ComposableFunction {
    /**
     * Read on every invoke; 0 to 28 have their own branches, and any other value, negative ones
     * included, runs the default branch.
     */
    public final byte caseIndex;

    public ComposeSwitchLambda(byte b) {
        this.caseIndex = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.caseIndex;
        // Base modifier for the sized icons in branches 7, 8, 11 and 12; the other branches ignore
        // it.
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        // Returned by every branch except 1, 2, 24, 25 and 26, which return their computed value.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                // The casts assume p1 is a Composer and p2 a non-null Integer; a null p2 fails
                // when unboxed.
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2:
                // changed 2 gives (0, false), changed 3 gives (1, true), changed 0 gives (0,
                // true). The same test guards every content branch.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws the fixed label "60" filling the maximum width; the other arguments
                    // are passed through as given.
                    TextComposables.Text("60", SizeModifiers.FILL_MAX_WIDTH, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 54, 0, 261116);
                } else {
                    // Taken when shouldExecute returns false; nothing is drawn in that call.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                String joined = (String) p1;
                ContextElement element = (ContextElement) p2;
                // Fold step for comma-joined text: an empty accumulator yields only the element's
                // text, so "" then A then B gives "A" and then "A, B", with no leading separator.
                return joined.length() == 0 ? element.toString() : new StringBuilder(joined).append(", ").append(element).toString();
            }
            case 2: {
                StringBuilder builder = (StringBuilder) p1;
                ModifierElement element = (ModifierElement) p2;
                // Adds a separator only once the builder holds more than one character, so a
                // builder seeded with one opening character gets none before the first element:
                // "[" becomes "[a" and then "[a, b".
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                // Returns the same builder, so each later step keeps appending to it.
                return builder.append(element);
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Branches 3, 4 and 5 have no content of their own; they only skip when
                // shouldExecute returns false.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The history icon is built by the first call that reaches this point and kept
                    // in a static field, so later calls and other instances reuse the same object.
                    VectorIcon historyIcon = FlowCollectors.historyIcon;
                    if (historyIcon == null) {
                        // The name and the four 24.0f values go to the builder as given; the
                        // delete icon uses the same constructor shape.
                        VectorBuilder builder = new VectorBuilder("Outlined.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultBlend;
                        SolidBrush brush = new SolidBrush(ColorConstants.BLACK);
                        // Collects path commands in its nodes list, which is handed to addPath
                        // once the outlines are complete.
                        ValueHolder path = new ValueHolder((byte) 17);
                        // First outline, made of absolute and relative commands and closed before
                        // the next moveTo starts a separate one.
                        path.moveTo(13.0f, 3.0f);
                        path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        path.lineTo(1.0f, 12.0f);
                        path.lineToRelative(3.89f, 3.89f);
                        path.lineToRelative(0.07f, 0.14f);
                        path.lineTo(9.0f, 12.0f);
                        path.lineTo(6.0f, 12.0f);
                        path.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        path.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        path.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        path.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        path.lineToRelative(-1.42f, 1.42f);
                        path.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        path.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        path.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        path.close();
                        // Second outline in the same node list, closed on its own at the end.
                        path.moveTo(12.0f, 8.0f);
                        path.verticalLineToRelative(5.0f);
                        path.lineToRelative(4.25f, 2.52f);
                        path.lineToRelative(0.77f, -1.28f);
                        path.lineToRelative(-3.52f, -2.09f);
                        path.lineTo(13.5f, 8.0f);
                        path.close();
                        // Both outlines go in as one path filled with the black brush, and build
                        // then produces the icon cached below.
                        VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        historyIcon = builder.build();
                        FlowCollectors.historyIcon = historyIcon;
                    }
                    // The content description is read from a string resource through the composer.
                    IconComposables.Icon(historyIcon, StringUtils.getString(R.string.contentDescription_practice_history, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Branches 7 and 8 draw the decrease and increase icons at size 28 and pass 0L
                    // where branches 11 and 12 pass the consumed content color.
                    IconComposables.Icon(IconUtils.removeIcon(), StringUtils.getString(R.string.contentDescription_decrease, composer), SizeModifiers.size(modifier, 28.0f), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(CommonUtils.addIcon(), StringUtils.getString(R.string.contentDescription_increase, composer), SizeModifiers.size(modifier, 28.0f), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Branches 9, 15, 17, 18, 19 and 21 differ only in the string resource shown;
                    // their other arguments are identical.
                    TextComposables.Text(StringUtils.getString(R.string.presets, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The delete icon uses the same build-once cache as the history icon, in its
                    // own static field.
                    VectorIcon deleteIcon = FlowCollectors.deleteIcon;
                    if (deleteIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultBlend;
                        SolidBrush brush = new SolidBrush(ColorConstants.BLACK);
                        ValueHolder path = new ValueHolder((byte) 17);
                        // The node list is fetched before drawing because one command below is
                        // added to it directly.
                        ArrayList nodes = (ArrayList) path.nodes;
                        path.moveTo(16.0f, 9.0f);
                        path.verticalLineToRelative(10.0f);
                        path.horizontalLineTo(8.0f);
                        path.verticalLineTo(9.0f);
                        path.horizontalLineToRelative(8.0f);
                        // Adds a relative move straight to the node list, in order with the path
                        // calls around it, starting a new outline 1.5 left and 6 up from the
                        // current point.
                        nodes.add(new RelativeMoveNode(-1.5f, -6.0f));
                        path.horizontalLineToRelative(-5.0f);
                        path.lineToRelative(-1.0f, 1.0f);
                        path.horizontalLineTo(5.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineTo(4.0f);
                        path.horizontalLineToRelative(-3.5f);
                        path.lineToRelative(-1.0f, -1.0f);
                        path.close();
                        // Another outline starts here, after the previous one is closed on the
                        // line above.
                        path.moveTo(18.0f, 7.0f);
                        path.horizontalLineTo(6.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(7.0f);
                        path.close();
                        VectorBuilder.addPath(builder, nodes, brush);
                        deleteIcon = builder.build();
                        FlowCollectors.deleteIcon = deleteIcon;
                    }
                    // Unlike the history icon, this one passes the content color read from the
                    // composer's local.
                    IconComposables.Icon(deleteIcon, StringUtils.getString(R.string.contentDescription_trash_can, composer), null, ((ColorValue) composer.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same icons as branches 7 and 8, drawn at size 20 and tinted with the
                    // consumed content color.
                    IconComposables.Icon(IconUtils.removeIcon(), StringUtils.getString(R.string.contentDescription_decrease, composer), SizeModifiers.size(modifier, 20.0f), ((ColorValue) composer.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.Icon(CommonUtils.addIcon(), StringUtils.getString(R.string.contentDescription_increase, composer), SizeModifiers.size(modifier, 20.0f), ((ColorValue) composer.consume(ContentColorLocals.LOCAL_CONTENT_COLOR)).value, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Branches 13, 14, 16 and 20 delegate to another composable, passing 0 and the
                    // composer.
                    SectionComposables.Section(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ScreenBlocks.titleContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(StringUtils.getString(R.string.preset_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ScreenBlocks.labelContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(StringUtils.getString(R.string.theme_light, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(StringUtils.getString(R.string.theme_auto, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(StringUtils.getString(R.string.theme_dark, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ScreenBlocks.trailingContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(StringUtils.getString(R.string.practice_history, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cached like the history and delete icons, but in a field of ArrowIcons
                    // rather than FlowCollectors.
                    VectorIcon arrowBackIcon = ArrowIcons.arrowBackIcon;
                    if (arrowBackIcon == null) {
                        // Only this builder gets true as its boolean argument, and its name marks
                        // it AutoMirrored.
                        VectorBuilder builder = new VectorBuilder("AutoMirrored.Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultBlend;
                        SolidBrush brush = new SolidBrush(ColorConstants.BLACK);
                        ValueHolder path = new ValueHolder((byte) 17);
                        path.moveTo(20.0f, 11.0f);
                        path.horizontalLineTo(7.83f);
                        path.lineToRelative(5.59f, -5.59f);
                        path.lineTo(12.0f, 4.0f);
                        path.lineToRelative(-8.0f, 8.0f);
                        path.lineToRelative(8.0f, 8.0f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(7.83f, 13.0f);
                        path.horizontalLineTo(20.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        VectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        arrowBackIcon = builder.build();
                        ArrowIcons.arrowBackIcon = arrowBackIcon;
                    }
                    IconComposables.Icon(arrowBackIcon, StringUtils.getString(R.string.contentDescription_back_arrow, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) p1;
                // Branches 23, 27, 28 and the default ignore p2, make no shouldExecute check here,
                // and pass changedFlags(1) instead of the caller's flags.
                RestartableContent.bindHorizontal(RuntimeUtils.changedFlags(1), composer);
                return unit;
            }
            case 24: {
                MeasureInput input = (MeasureInput) p1;
                // Ignores its input and always returns the packed form of 1, wrapped in a
                // PackedLong.
                long packed = IntPacking.packInt(1);
                return new PackedLong(packed);
            }
            case 25: {
                SaveScope scope = (SaveScope) p1;
                // Saves the scroll position as a two-element list, with the index at position 0
                // and the offset at position 1.
                Integer[] elements = new Integer[2];
                ListScrollState state = (ListScrollState) p2;
                elements[0] = state.scrollPosition.index.getIntValue();
                elements[1] = state.scrollPosition.offset.getIntValue();
                return CommonUtils.listOf(elements);
            }
            case 26: {
                SaveScope scope = (SaveScope) p1;
                Integer[] elements = new Integer[2];
                // Same layout as branch 25, read from a grid scroll state.
                GridScrollState state = (GridScrollState) p2;
                elements[0] = state.scrollPosition.index.getIntValue();
                elements[1] = state.scrollPosition.offset.getIntValue();
                return CommonUtils.listOf(elements);
            }
            case 27: {
                Composer composer = (Composer) p1;
                RestartableContent.bindMedium(RuntimeUtils.changedFlags(1), composer);
                return unit;
            }
            case 28: {
                Composer composer = (Composer) p1;
                RestartableContent.bindDefault(RuntimeUtils.changedFlags(1), composer);
                return unit;
            }
            default: {
                // Any caseIndex outside 0 to 28 lands here.
                Composer composer = (Composer) p1;
                RestartableContent.bindPrimary(RuntimeUtils.changedFlags(1), composer);
                return unit;
            }
        }
    }

    /**
     * Only secondary is stored, as caseIndex; primary does not affect which branch runs.
     */
    public ComposeSwitchLambda(
            int primary,
            byte secondary) {
        this.caseIndex = secondary;
    }
}
