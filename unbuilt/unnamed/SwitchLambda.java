/*
 * Implements a two-argument function whose behavior is chosen by the kind byte. target is cast to
 * the type each branch expects, and the arguments are read as composers, flags, pointer data,
 * rectangles or snapshot sets. Most branches return Unit; kind 1 returns the result of a rectangle
 * test, kind 3 returns a text, kind 6 computes grid column sizes and positions, and kind 11
 * notifies snapshot observers under a lock.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SwitchLambda implements ComposableFunction {
    /**
     * Selects the branch in invoke; an argument or target of the wrong type for its kind fails
     * with ClassCastException at the cast.
     */
    public final byte kind;
    public final Object target;

    public SwitchLambda(Object target, int unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchLambda(GridCellsSpec spec, NavItemDrawScope arrangement) {
        this.kind = 6;
        this.target = arrangement;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ScopeOwner owner = (ScopeOwner) target;
                float firstValue = (Float) first;
                float secondValue = (Float) second;
                // Launches a task with the two floats on the owner's scope and returns true at
                // once, without waiting for the task to run.
                CoroutineUtils.launch(owner.getScope(), null, new PairedFloatTask(owner, firstValue, secondValue, null), 3);
                return Boolean.TRUE;
            }
            case 1: {
                RectPredicate predicate = (RectPredicate) target;
                RectF firstRect = (RectF) first;
                RectF secondRect = (RectF) second;
                Rect2 rect = RectConversions.toRect(firstRect);
                Rect2 otherRect = RectConversions.toRect(secondRect);

                boolean matches;
                // Predicate kind 9 tests whether the two rectangles overlap; any other kind tests
                // whether the second one contains the first one's center.
                switch (predicate.kind) {
                    case 9:
                        matches = rect.overlaps(otherRect);
                        break;
                    default:
                        matches = otherRect.containsPacked(rect.centerPacked());
                        break;
                }

                return matches;
            }
            case 2:
                SyncHelper.drawProgress((ProgressTracker) target, (Composer) first, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 3: {
                TextItem item = (TextItem) target;
                Composer composer = (Composer) first;
                // This group has to be closed before returning, so endReplaceGroup comes before the text
                // is handed back.
                composer.startReplaceGroup(666084174);
                String text = item.text;
                composer.endReplaceGroup();
                return text;
            }
            case 4:
                ((ContentSlot) target).render(ChangedFlags.update(1), (Composer) first);
                return Unit.INSTANCE;
            case 5:
                ((ContentBlock) target).render(ChangedFlags.update(1), (Composer) first);
                return Unit.INSTANCE;
            case 6: {
                NavItemDrawScope arrangement = (NavItemDrawScope) target;
                DensityConverter density = (DensityConverter) first;
                PackedConstraints constraints = (PackedConstraints) second;
                // An unbounded maximum width is reported as an argument error, because the column
                // count is found by dividing that width.
                if (PackedConstraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    ArgumentErrors.report("LazyVerticalGrid's width should be bound by parent.");
                }

                int availableWidth = PackedConstraints.maxWidth(constraints.value);
                int spacing = density.roundToPx(arrangement.getSpacing());
                // as many columns as fit at 240 dp each, at least one
                int columns = Math.max((availableWidth + spacing) / (density.roundToPx(240.0F) + spacing), 1);
                // Example: width 1000, spacing 10 and 240 dp equal to 240 px give 1010 / 250 = 4
                // columns and 1000 - 30 = 970 px to share, so 242 each with 2 px left over.
                int usableWidth = availableWidth - (columns - 1) * spacing;
                int baseWidth = usableWidth / columns;
                int remainder = usableWidth % columns;
                ArrayList list = new ArrayList<>(columns);
                for (int column = 0; column < columns; column++) {
                    // The leftover pixels go one each to the leftmost columns, giving 243, 243,
                    // 242, 242 in the example, so the sizes add up to the usable width.
                    list.add(Integer.valueOf((column < remainder ? 1 : 0) + baseWidth));
                }
                int[] sizes = CollectionUtils.toIntArray(list);
                int[] positions = new int[sizes.length];
                // Positions are always computed with a fixed left-to-right direction, from the
                // sizes and the full available width.
                arrangement.arrange(density, availableWidth, sizes, LayoutDir.Ltr, positions);
                return new ArrayPairResult(sizes, positions, (byte) 10);
            }
            case 7: {
                Block block = (Block) target;
                ItemScope scope = (ItemScope) first;
                return (SpanResult) block.invoke(scope);
            }
            case 8: {
                ComposableFunction function = (ComposableFunction) target;
                Composer composer = (Composer) first;
                ContentWrappers.provide(function, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 9: {
                PositionTracker tracker = (PositionTracker) target;
                PointerChange change = (PointerChange) first;
                tracker.onDelta(((OffsetValue) second).packed);
                return Unit.INSTANCE;
            }
            case 10: {
                MovableContent content = (MovableContent) target;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.renderContent(content, composer.currentContext(), null, false);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 11: {
                ObserverRegistry registry = (ObserverRegistry) target;
                Set changed = (Set) first;
                SnapshotState snapshot = (SnapshotState) second;
                ResultHolder pending = new ResultHolder();
                // The walk over observers and the resuming of any collected continuations both
                // happen while registry.lock is held.
                synchronized (registry.lock) {
                    HashSetStorage observers = registry.observers;
                    ObserverCallback callback = new ObserverCallback(changed, registry, pending, (byte) 12);
                    LambdaUtils.checkArity(1, callback);
                    Object[] elements = observers.elements;
                    long[] metadata = observers.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;

                        // walks the metadata words eight slots at a time and visits every full slot
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // The shift gives 1 only when group equals lastGroup, so the last
                                // group scans 7 slots and every earlier group scans 8.
                                int slots = 8 - (~(group - lastGroup) >>> 31);

                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks a full slot, whose element
                                    // sits at index group × 8 + slot; the word is shifted to bring
                                    // up the next slot's byte.
                                    if ((0xffL & word) < 128L) {
                                        callback.invoke(elements[(group << 3) + slot]);
                                    }

                                    word >>= 8;
                                }

                                // A scan of fewer than 8 slots only happens in the last group, so
                                // the loop stops there.
                                if (slots != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            group++;
                        }
                    }

                    // After all observers are visited, pending.value is read as the list of
                    // continuations to resume; null means none were gathered.
                    List continuations = (List) pending.value;
                    if (continuations != null) {
                        int size = continuations.size();
                        for (int index = 0; index < size; index++) {
                            ((PendingContinuation) continuations.get(index)).resume(Unit.INSTANCE);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 12: {
                ItemList items = (ItemList) target;
                Composer composer = (Composer) first;
                ListViews.render(items, composer, ChangedFlags.update(9));
                return Unit.INSTANCE;
            }
            case 13: {
                ScrollTracker tracker = (ScrollTracker) target;
                Composer composer = (Composer) first;
                tracker.render(ChangedFlags.update(1), composer);
                return Unit.INSTANCE;
            }
            case 14: {
                ContentPanel panel = (ContentPanel) target;
                Composer composer = (Composer) first;
                panel.render(ChangedFlags.update(7), composer);
                return Unit.INSTANCE;
            }
            case 15: {
                LongHolder holder = (LongHolder) target;
                PointerChange change = (PointerChange) first;
                OffsetValue offset = (OffsetValue) second;
                change.consume();
                holder.value = offset.packed;
                return Unit.INSTANCE;
            }
            case 16: {
                LabeledEntry entry = (LabeledEntry) target;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextViews.text(UiHelpers.resolveString(entry.label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Any kind above 16 renders a ContentEntry with the given composer.
            default: {
                ContentEntry content = (ContentEntry) target;
                Composer composer = (Composer) first;
                content.render(ChangedFlags.update(1), composer);
                return Unit.INSTANCE;
            }
        }

    }
}
