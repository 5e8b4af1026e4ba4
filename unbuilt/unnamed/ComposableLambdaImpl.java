/*
 * Implements a three-argument composable lambda whose body is chosen by the kind byte. It holds
 * two captured objects, and each branch takes a receiver, the Composer in argA and the changed
 * flags in argB. Each branch follows the remember pattern: it reads rememberedValue and rebuilds
 * and stores the object when the slot is Composer.Companion.getEmpty() or a tracked input changed.
 * Kinds 0, 1 and 3 emit UI and return Unit. Kind 2 and the default build a Modifier inside a
 * replace group and return it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;

public final class ComposableLambdaImpl implements ComposableLambda {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ComposableLambdaImpl(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiverValue, Object argA, Object argB) {
        // The number and order of rememberedValue reads in each branch must stay the same across
        // recompositions, because the Composer matches the slots by position.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        boolean falseValue = false;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) first;
                ActionTarget action = (ActionTarget) second;
                LayoutScope qualifier = (LayoutScope) receiverValue;
                Composer comp = (Composer) argA;
                int intValue = (Integer) argB;
                qualifier.getClass();
                int bits = intValue & 1;
                // Bit 0 and the 0x11 test decide whether the body runs. For example, intValue 16
                // gives bits 0 and enabled false, which lets shouldExecute skip.
                boolean enabled = (intValue & 0x11) != 16 ? true : falseValue;
                if (comp.shouldExecute(bits, enabled)) {
                    Modifier modifier = UtilityFunctions.padding(FillModifiers.fillMaxWidth, 16.0F);
                    // The non-short-circuit | makes both changed checks always run, so each
                    // records its slot even when the first reports a change.
                    boolean changedFlag = comp.changedInstance(scope) | comp.changed(action);
                    Object rememberedValue = comp.rememberedValue();
                    boolean obsolete = changedFlag || rememberedValue == empty;
                    if (obsolete) {
                        // The button's action is rebuilt whenever scope or action changes, so it
                        // never holds older ones.
                        rememberedValue = new TwoArgLambda(scope, action, (byte) 20);
                        comp.updateRememberedValue(rememberedValue);
                    }
                    WidgetComposables.actionButton((Provider) rememberedValue, modifier, comp, 48);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Block block = (Block) first;
                ContentConfig content = (ContentConfig) second;
                ContainerScope containerScope = (ContainerScope) receiverValue;
                Composer comp = (Composer) argA;
                int intValue = (Integer) argB;
                boolean control = (intValue & 0x11) != 16;
                if (comp.shouldExecute(intValue & 1, control)) {
                    Object rememberedValue = comp.rememberedValue();
                    boolean obsolete = rememberedValue == empty;
                    if (obsolete) {
                        rememberedValue = new ContentBuilder();
                        comp.updateRememberedValue(rememberedValue);
                    }
                    ContentBuilder holder = (ContentBuilder) rememberedValue;
                    // The builder is remembered and reused, so its items are cleared before block
                    // refills them. Without this, items from earlier compositions would pile up.
                    holder.items.clear();
                    block.invoke(holder);
                    holder.render(content, comp, 0);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Provider provider = (Provider) first;
                Block block = (Block) second;
                Modifier modifier = (Modifier) receiverValue;
                Composer comp = (Composer) argA;
                ((Integer) argB).getClass();
                // This group is closed by the endGroup at the end of the branch, and every path
                // through the branch must reach it.
                comp.startReplaceGroup(759876635);
                Object stateHolder = comp.rememberedValue();
                boolean holderAbsent = stateHolder == empty;
                if (holderAbsent) {
                    // The derived state is created once from the provider and never rebuilt, even
                    // when the provider changes.
                    stateHolder = StateFactory.derivedState(provider);
                    comp.updateRememberedValue(stateHolder);
                }
                StateValue derived = (StateValue) stateHolder;
                Object animated = comp.rememberedValue();
                // The animator starts from the derived state's current offset and is created only
                // once.
                if (animated == empty) {
                    PackedOffset value = (PackedOffset) derived.getValue();
                    long startValue = value.packed;
                    VectorConverter converter = SharedSavers.offsetConverter;
                    PackedOffset threshold = new PackedOffset(4333543705419175690L);
                    animated = new FloatAnimator(value, converter, threshold, 8);
                    comp.updateRememberedValue(animated);
                }
                FloatAnimator animator = (FloatAnimator) animated;
                // The launched effect is rebuilt whenever the animator instance differs from the
                // one recorded last time.
                boolean changedFlag = comp.changedInstance(animator);
                Object effect = comp.rememberedValue();
                boolean obsolete = changedFlag || effect == empty;
                if (obsolete) {
                    effect = new CoroutineStateMachine(derived, animator, null, (byte) 11);
                    comp.updateRememberedValue(effect);
                }
                Effects.launchedEffect((ComposableFunction) effect, comp, unit);
                AnimationTarget target = animator.targetState;
                boolean targetChanged = comp.changed(target);
                Object lambda = comp.rememberedValue();
                // A new lambda over the animator's target is made when the target changes, and
                // block turns it into the returned Modifier.
                if (targetChanged || lambda == empty) {
                    lambda = new SingleArgLambda(target, (byte) 24);
                    comp.updateRememberedValue(lambda);
                }
                Modifier result = (Modifier) block.invoke((Provider) lambda);
                comp.endGroup(false);
                return result;
            }
            case 3: {
                DragController dragController = (DragController) first;
                StateValue selectedState = (PageQuery) second;
                SegmentedRowScope receiverScope = (SegmentedRowScope) receiverValue;
                Composer comp = (Composer) argA;
                int intValue = (Integer) argB;
                receiverScope.getClass();
                // When bits in mask 6 are clear, this records the receiver scope's change state: 4
                // if changed, 2 if not. For example, intValue 0 with an unchanged scope becomes 2.
                int changedBits = (intValue & 6) == 0 ? intValue | (comp.changed(receiverScope) ? 4 : 2) : intValue;
                int state = changedBits & 1;
                // Uses mask 0x13 against 18, so the recorded 2 (unchanged scope) also counts. For
                // example, changedBits 18 gives expanded false.
                boolean expanded = (changedBits & 0x13) != 18;
                if (comp.shouldExecute(state, expanded)) {
                    Iterator iterator = DragEvent.entries.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object op = iterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only after int overflow. The throw null after
                        // throwIndexOverflow ends the path with a NullPointerException if that
                        // call returns.
                        if (index < 0) {
                            CoroutineUtils.throwIndexOverflow();
                            throw null;
                        }
                        DragEvent event = (DragEvent) op;
                        SegmentDefaults defaults = SegmentDefaults.INSTANCE;
                        // The shape depends on the item's position and the total count, so the
                        // first and last segments can differ from the middle ones.
                        Shape shape = SegmentDefaults.itemShape(index, DragEvent.entries.count(), comp);

                        DragEvent selected = (DragEvent) selectedState.getValue();
                        // Matched by key, so a null selection leaves every segment unselected.
                        boolean isSelected = selected != null && selected.key == event.key;

                        // The click provider is rebuilt when the controller instance or this
                        // entry's ordinal changes. The | makes both checks always run.
                        boolean changedFlag = comp.changedInstance(dragController) | comp.changedInt(event.ordinal());
                        Object provider = comp.rememberedValue();
                        boolean obsolete = changedFlag || provider == empty;
                        if (obsolete) {
                            provider = new TwoArgLambda(dragController, event, (byte) 24);
                            comp.updateRememberedValue(provider);
                        }
                        // changedBits & 0xe passes the receiver-scope bits on as the button's
                        // changed flags.
                        SegmentButtons.segmentedButton(receiverScope, isSelected, (Provider) provider, shape, null, false, null, null, null, null, CoroutineUtils.composableLambda(816799368, new SwitchLambda(event, (byte) 16), comp), comp, changedBits & 0xe);
                        index = nextIndex;
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                PageSource source = (PageSource) first;
                ViewModelHolder viewModelHolder = (ViewModelHolder) second;
                Modifier modifier = (Modifier) receiverValue;
                Composer comp = (Composer) argA;
                ((Integer) argB).getClass();
                // Opens a replace group that the endGroup before the return closes.
                comp.startReplaceGroup(-102778667);
                Object scopeValue = comp.rememberedValue();
                if (scopeValue == empty) {
                    // The coroutine scope is created once and kept for the life of this slot.
                    scopeValue = Effects.rememberScope(comp);
                    comp.updateRememberedValue(scopeValue);
                }
                CoroutineScope scope = (CoroutineScope) scopeValue;
                Object queryValue = comp.rememberedValue();
                if (queryValue == empty) {
                    // The query state starts null and lives across recompositions. The disposable
                    // block and the pointer handler both receive it.
                    queryValue = StateFunctions.mutableStateOf(null);
                    comp.updateRememberedValue(queryValue);
                }
                PageQuery query = (PageQuery) queryValue;
                // rememberUpdatedState keeps the latest source readable without forcing the
                // handler to be rebuilt on each new source.
                PageQuery resolvedQuery = StateFunctions.rememberUpdatedState(source, comp);
                boolean viewModelChanged = comp.changed(viewModelHolder);
                Object block = comp.rememberedValue();
                // The disposable block is rebuilt only when viewModelHolder changes. The effect
                // below is keyed on that same holder.
                if (viewModelChanged || block == empty) {
                    block = new PairLambda(query, viewModelHolder, (byte) 5);
                    comp.updateRememberedValue(block);
                }
                Effects.disposableEffect(viewModelHolder, (Block) block, comp);
                // The handler is rebuilt if the scope, holder or resolved query changes, and the |
                // makes all three checks always run.
                boolean scopeChanged = comp.changedInstance(scope) | comp.changed(viewModelHolder) | comp.changed(resolvedQuery);
                Object handlerValue = comp.rememberedValue();
                if (scopeChanged || handlerValue == empty) {
                    handlerValue = new PointerHandlerLambda(scope, query, viewModelHolder, resolvedQuery);
                    comp.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                // pointerInput is keyed on viewModelHolder, so its input handling restarts when
                // the holder changes.
                Modifier result = PointerInputModifiers.pointerInput(Modifier.Companion, viewModelHolder, handler);
                comp.endGroup(false);
                return result;
            }
        }
    }
}
