/*
 * Acts as a two-argument function whose behavior is chosen by the type byte. Cases 0 to 10 turn a
 * text style value into a savable form, mostly by passing each field through
 * StyleDefinitions.resolve with a matching saver. They gather the results into a list whose
 * positions identify the fields. Cases 11 to 25 merge two property values: they keep the first,
 * join lists, take the first non-null, or throw for properties that cannot be merged. Cases 26 to
 * 28 fold over coroutine context elements, and any other type passes state to a shared callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SemanticsMerger implements ComposableFunction {
    public final byte type;

    public SemanticsMerger(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object state, Object restoredState) {
        Object result = state;
        Integer integerState = null;
        Object found = null;

        switch (this.type) {
            case 0: {
                SaverScope semanticsContext = (SaverScope)state;
                List locales = ((LocaleListValue)restoredState).locales;
                // The output holds one resolved entry per locale, in input order, and is sized to
                // the input.
                ArrayList arrayList = new ArrayList(locales.size());
                int size = locales.size();
                int count = 0;
                while (count < size) {
                    LocaleValue localeValue = (LocaleValue)locales.get(count);
                    // Every locale is resolved with the same width saver.
                    ValueSaver saver = StyleDefinitions.width;
                    Object point = StyleDefinitions.resolve(localeValue, saver, semanticsContext);
                    arrayList.add(point);
                    ++count;
                }
                return arrayList;
            }
            case 1: {
                SaverScope semanticsContext = (SaverScope)state;
                Locale locale = ((LocaleValue)restoredState).locale;
                // A locale is saved as its BCP 47 language tag string.
                return locale.toLanguageTag();
            }
            case 2: {
                SaverScope semanticsContext = (SaverScope)state;
                LineHeightStyle style = (LineHeightStyle)restoredState;
                // Alignment, trim and mode are resolved in that order, and each list position
                // stands for one of them.
                return CoroutineUtils.listOf(new Object[]{StyleDefinitions.resolve(new LineHeightAlignment(style.alignment), StyleDefinitions.clip, semanticsContext), StyleDefinitions.resolve(new LineHeightTrim(style.trim), StyleDefinitions.scale, semanticsContext), StyleDefinitions.resolve(new LineHeightMode(style.mode), StyleDefinitions.rotation, semanticsContext)});
            }
            case 3: {
                SaverScope semanticsContext = (SaverScope)state;
                // Cases 3 to 5 each return the single value held by their wrapper, without
                // resolving it.
                return ((LineHeightAlignment)restoredState).value;
            }
            case 4: {
                SaverScope semanticsContext = (SaverScope)state;
                return ((LineHeightTrim)restoredState).value;
            }
            case 5: {
                SaverScope semanticsContext = (SaverScope)state;
                return ((LineHeightMode)restoredState).value;
            }
            case 6: {
                SaverScope semanticsContext = (SaverScope)state;
                // The packed value is expanded by its own unpack, and the scope is not used.
                return ((PackedStyleValue)restoredState).unpack();
            }
            case 7: {
                SaverScope semanticsContext = (SaverScope)state;
                ParagraphAttributes paragraph = (ParagraphAttributes)restoredState;
                IndentValue defaultIndent = IndentValue.defaultIndent;
                LineHeightStyle defaultStyle = LineHeightStyle.defaultStyle;
                // Nine entries in fixed order: alignment, direction, line height, indent, platform
                // style, line height style, line break, hyphens and motion. Reordering them
                // changes which saver each position belongs to.
                return CoroutineUtils.listOf(new Object[]{StyleDefinitions.resolve(new AlignmentValue(paragraph.alignment), StyleDefinitions.textIndent, semanticsContext), StyleDefinitions.resolve(new DirectionValue(paragraph.direction), StyleDefinitions.hyphens, semanticsContext), StyleDefinitions.resolve(new UnitValue(paragraph.lineHeight), StyleDefinitions.cursor, semanticsContext), StyleDefinitions.resolve(paragraph.indent, StyleDefinitions.underline, semanticsContext), StyleDefinitions.resolve(paragraph.platformStyle, SharedSavers.platformStyleSaver, semanticsContext), StyleDefinitions.resolve(paragraph.lineHeightStyle, StyleDefinitions.height, semanticsContext), StyleDefinitions.resolve(new LineBreakValue(paragraph.lineBreak), SharedSavers.lineBreakSaver, semanticsContext), StyleDefinitions.resolve(new HyphenationValue(paragraph.hyphens), StyleDefinitions.caret, semanticsContext), StyleDefinitions.resolve(paragraph.motion, SharedSavers.motionSaver, semanticsContext)});
            }
            case 8: {
                SaverScope semanticsContext = (SaverScope)state;
                return ((PackedTextValue)restoredState).unpack();
            }
            case 9: {
                SaverScope semanticsContext = (SaverScope)state;
                SpanAttributes span = (SpanAttributes)restoredState;
                FontWeightValue defaultWeight = FontWeightValue.defaultWeight;
                LocaleListValue defaultList = LocaleListValue.defaultList;
                ShadowValue defaultShadow = ShadowValue.defaultShadow;
                // Fourteen entries. The sixth is a literal -1 and the seventh is the font feature
                // settings, left unresolved. Font size and letter spacing share the cursor saver,
                // and foreground and background colors share the textDirection saver.
                return CoroutineUtils.listOf(new Object[]{StyleDefinitions.resolve(new ColorValue(span.foreground.color()), StyleDefinitions.textDirection, semanticsContext), StyleDefinitions.resolve(new UnitValue(span.fontSize), StyleDefinitions.cursor, semanticsContext), StyleDefinitions.resolve(span.fontWeight, StyleDefinitions.strikethrough, semanticsContext), StyleDefinitions.resolve(span.fontStyle, StyleDefinitions.selection, semanticsContext), StyleDefinitions.resolve(span.fontSynthesis, StyleDefinitions.placeholder, semanticsContext), -1, span.fontFeatureSettings, StyleDefinitions.resolve(new UnitValue(span.letterSpacing), StyleDefinitions.cursor, semanticsContext), StyleDefinitions.resolve(span.baselineShift, StyleDefinitions.baseline, semanticsContext), StyleDefinitions.resolve(span.geometricTransform, StyleDefinitions.italic, semanticsContext), StyleDefinitions.resolve(span.localeList, StyleDefinitions.margin, semanticsContext), StyleDefinitions.resolve(new ColorValue(span.background), StyleDefinitions.textDirection, semanticsContext), StyleDefinitions.resolve(span.decoration, StyleDefinitions.shadow, semanticsContext), StyleDefinitions.resolve(span.shadow, StyleDefinitions.lineBreak, semanticsContext)});
            }
            case 10: {
                SaverScope semanticsContext = (SaverScope)state;
                InteractionStyles styles = (InteractionStyles)restoredState;
                // Default, focused, hovered and pressed styles are resolved in that order, all
                // with the color saver.
                return CoroutineUtils.listOf(new Object[]{StyleDefinitions.resolve(styles.style(), StyleDefinitions.color, semanticsContext), StyleDefinitions.resolve(styles.focusedStyle(), StyleDefinitions.color, semanticsContext), StyleDefinitions.resolve(styles.hoveredStyle(), StyleDefinitions.color, semanticsContext), StyleDefinitions.resolve(styles.pressedStyle(), StyleDefinitions.color, semanticsContext)});
            }
            case 11: {
                List list4 = (List)state;
                List list5 = (List)restoredState;
                // A null first list counts as empty, so the result is always CollectionUtils.plus
                // of the two lists.
                if(list4 == null) {
                    list4 = EmptyList.INSTANCE;
                }
                return CollectionUtils.plus(list4, list5);
            }
            case 12: {
                List list6 = (List)state;
                List list7 = (List)restoredState;
                // With a first list, a new list is built from it plus the second, leaving both
                // inputs untouched. With null, the second list itself is returned. For example,
                // [a] and [b] give a new [a, b].
                if(list6 != null) {
                    ArrayList arrayList0 = new ArrayList(list6);
                    arrayList0.addAll(list7);
                    return arrayList0;
                }
                return list7;
            }
            case 13: {
                // The second value is only null-checked by getClass(), and the first is kept.
                Float float0 = (Float)state;
                ((Float)restoredState).getClass();
                return float0;
            }
            case 14: {
                Unit unit0 = (Unit)state;
                Unit unit1 = (Unit)restoredState;
                // The casts only check the argument types, and this merge always throws.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 15: {
                Unit unit2 = (Unit)state;
                Unit unit3 = (Unit)restoredState;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 16: {
                RoleProperty first = (RoleProperty)state;
                RoleProperty second = (RoleProperty)restoredState;
                // Cases 16 to 18, 20 and 22 to 24 keep the first value and ignore the second,
                // including when the first is null.
                return first;
            }
            case 17: {
                String s0 = (String)state;
                String s1 = (String)restoredState;
                return s0;
            }
            case 18: {
                Unit unit4 = (Unit)state;
                Unit unit5 = (Unit)restoredState;
                return unit4;
            }
            case 19: {
                List list8 = (List)state;
                List list9 = (List)restoredState;
                // Same rule as case 12: copy and append when the first list exists, otherwise
                // return the second list.
                if(list8 != null) {
                    ArrayList arrayList1 = new ArrayList(list8);
                    arrayList1.addAll(list9);
                    return arrayList1;
                }
                return list9;
            }
            case 20: {
                Shape first = (Shape)state;
                Shape second = (Shape)restoredState;
                return first;
            }
            case 21: {
                String s2 = (String)state;
                String s3 = (String)restoredState;
                // Merging always throws here, whatever the two titles are.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 22: {
                ContentTypeProperty first = (ContentTypeProperty)state;
                ContentTypeProperty second = (ContentTypeProperty)restoredState;
                return first;
            }
            case 23: {
                TextProperty first = (TextProperty)state;
                TextProperty second = (TextProperty)restoredState;
                return first;
            }
            case 24: {
                DataProperty first = (DataProperty)state;
                DataProperty second = (DataProperty)restoredState;
                return first;
            }
            case 25: {
                Object object1 = state;
                // Returns the first non-null of the two, and gives null when both are null.
                if(object1 == null) {
                    object1 = restoredState;
                }
                return object1;
            }
            case 26: {
                // Counts thread context elements; a count of zero yields the element itself
                ContextElement element = (ContextElement)restoredState;
                if(element instanceof ThreadContextElement) {
                    if(state instanceof Integer) {
                        integerState = (Integer)state;
                        found = integerState;
                    }
                    int value;
                    if(found != null) {
                        value = integerState;
                    }
                    else {
                        value = 1;
                    }
                    // For example, state 2 gives 3, and a state that is not an Integer counts as 1
                    // and gives 2. An element that is not a ThreadContextElement leaves state
                    // unchanged.
                    if(value == 0) {
                        result = element;
                    }
                    else {
                        result = value + 1;
                    }
                }
                return result;
            }
            case 27: {
                ThreadContextElement first = (ThreadContextElement)state;
                ContextElement element = (ContextElement)restoredState;
                // An element already found is kept, so the first ThreadContextElement in the fold
                // wins.
                if(first != null) {
                    return first;
                }
                if(element instanceof ThreadContextElement) {
                    return (ThreadContextElement)element;
                }
                return null;
            }
            case 28: {
                ThreadState threadState = (ThreadState)state;
                ContextElement element = (ContextElement)restoredState;
                // Only thread context elements are appended, each with the value captureValue
                // returns at this moment. Others pass through, and the same threadState is
                // returned for the next step.
                if(element instanceof ThreadContextElement) {
                    ThreadContextElement contextElement = (ThreadContextElement)element;
                    CoroutineContext context = threadState.context;
                    threadState.append(contextElement, contextElement.captureValue());
                }
                return threadState;
            }
            default: {
                // Every type above 28 lands here. The cast checks that restoredState is a Unit,
                // the callback receives only state, and Unit is returned.
                MergeCallback callback = CommonKeys.mergeFallback;
                Unit unit = (Unit)restoredState;
                callback.invoke(state);
                return Unit.INSTANCE;
            }
        }
    }
}
