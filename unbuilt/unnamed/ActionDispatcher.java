/*
 * Bundles many small one-argument callbacks into one TransactionHandler. Each instance captures a
 * kind code and two objects. invoke casts state, argument and the call argument to the types that
 * kind expects, then runs that kind's body. The bodies cover draw callbacks, semantics setup, drag
 * handling, layout placement, effects that return a disposal object, coroutine launches and
 * shutdown bookkeeping. The kind must match the objects passed in, or the casts fail with a
 * ClassCastException, which is rethrown unchanged like every other throwable from a body.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class ActionDispatcher implements TransactionHandler
{
    /**
     * Selects the body that invoke runs. Any value without a case falls through to the insets
     * update at the end of the switch.
     */
    public final byte kind;
    /**
     * First captured object. Its type depends on kind, from a RecomposerCore for 28 to a View for
     * 14.
     */
    public final Object state;
    public final Object argument;
    
    /**
     * Drag variant, which fixes kind 12. densityInfo is not stored, so only the holder and axis
     * reach invoke.
     */
    public ActionDispatcher(final DraggableHolder state, final DensityInfo densityInfo, final Axis argument) {
        this.kind = 12;
        this.state = state;
        this.argument = argument;
    }
    
    /**
     * General form: the caller picks the kind, and state and argument must have the types that
     * kind's case casts to.
     */
    public ActionDispatcher(final Object state, final Object argument, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.argument = argument;
    }
    
    /**
     * Semantics variant for kind 13. The flag and the three strings are not stored; only the
     * controller and focus target are kept.
     */
    public ActionDispatcher(final boolean b, final String s, final String s2, final String s3, final FieldController state, final FocusTarget argument) {
        this.kind = 13;
        this.state = state;
        this.argument = argument;
    }
    
    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.kind) {
                case 28: {
                    final RecomposerCore core = (RecomposerCore)this.state;
                    Throwable cause = (Throwable)this.argument;
                    Throwable error = (Throwable)o;
                    // The lock keeps the closeCause write and the flow update together for any
                    // other code that synchronizes on stateLock.
                    synchronized (core.stateLock) {
                        // Merges the two failures. For cause IOException and error
                        // CancellationException, closeCause ends as the IOException alone. Any
                        // other non-null error is attached to cause as suppressed. A null cause
                        // leaves closeCause null whatever the error is.
                        if (cause != null) {
                            if (error != null) {
                                if (error instanceof CancellationException) {
                                    error = null;
                                }
                                if (error != null) {
                                    FlowCollectors.addSuppressed(cause, error);
                                }
                            }
                        }
                        else {
                            cause = null;
                        }
                        core.closeCause = cause;
                        final MutableValueFlow stateFlow = core.stateFlow;
                        final RunState shutDown = RunState.ShutDown;
                        // closeCause is written before the flow moves to ShutDown, inside the same
                        // lock.
                        stateFlow.updateState(null, shutDown);
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    final ObservedState colorState = (ObservedState)this.state;
                    final ObservedState widthState = (ObservedState)this.argument;
                    final DrawingScope scope = (DrawingScope)o;
                    // Draws a ring with a 2dp stroke, pulling the radius in by half the stroke so
                    // the stroke's outer edge sits on the indicator radius. For example, a 20px
                    // radius with a 4px stroke is drawn at 18px and covers 16 to 20px.
                    final float strokePx = scope.toPx(2.0f);
                    final long color = ((ColorValue)colorState.getValue()).value;
                    final float radius = scope.toPx(Dimens.INDICATOR_SIZE / 2.0f);
                    final float halfStroke = strokePx / 2.0f;
                    DrawingScope.drawCircle(scope, color, radius - halfStroke, 0L, new StrokeStyle(strokePx, 0.0f, 0, 0, 30), 108);
                    // The filled inner circle is drawn only for a positive width; a zero or
                    // negative width leaves just the ring.
                    if (DpValue.compare(((DpValue)widthState.getValue()).value, 0.0f) > 0) {
                        DrawingScope.drawCircle(scope, ((ColorValue)colorState.getValue()).value, scope.toPx(((DpValue)widthState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    final SuspendFunction handler = (SuspendFunction)this.state;
                    final CanvasContext context = (CanvasContext)this.argument;
                    // Forwards the pointer's packed position and the canvas context's current
                    // value to the suspend handler.
                    handler.invoke(((PointerPosition)o).value, context.getCurrent().value);
                    return Unit.INSTANCE;
                }
                case 22: {
                    final RouteNode node = (RouteNode)this.state;
                    final RouteController controller = ((NavigatorHost)this.argument).controller;
                    final RouteOptions options = (RouteOptions)o;
                    final Unit unit = Unit.INSTANCE;
                    // Enter and exit animations are cleared for every node, while a pop-up target
                    // can only be set when the node is a graph.
                    final AnimOptions animOptions = options.animOptions;
                    animOptions.enterAnim = 0;
                    animOptions.exitAnim = 0;
                    if (node instanceof RouteGraph) {
                        final int defaultId = RouteNode.DEFAULT_ID;
                        // Walks the node's hierarchy looking for the parent of the controller's
                        // current node. Finding it ends the loop without setting a pop-up target.
                        final Iterator iterator = CommonUtils.hierarchy(node).iterator();
                        RouteNode current;
                        RouteNode active;
                        do {
                            if (!iterator.hasNext()) {
                                final int graphId = RouteGraph.GRAPH_ID;
                                // The hierarchy ran out without a match, so the code pops up to
                                // the last element of the sequence generated from the root graph.
                                final Iterator graphs = SequenceUtils.generate(controller.rootGraph(), new StepLambda((byte)13)).iterator();
                                // Only the final element survives the loop: a sequence of root, A,
                                // B gives B's id as popUpToId.
                                if (graphs.hasNext()) {
                                    Object last = graphs.next();
                                    while (graphs.hasNext()) {
                                        last = graphs.next();
                                    }
                                    options.popUpToId = ((RouteNode)last).info.id;
                                    options.popUpSet = true;
                                    break;
                                }
                                // An empty sequence reports failure; the null return is reached
                                // only if fail returns.
                                Logger.fail("Sequence is empty.");
                                return null;
                            }
                            current = (RouteNode)iterator.next();
                            // The current node is read again on every step. With no current node,
                            // each hierarchy element is compared against null.
                            active = controller.currentNode();
                        } while (!CoroutineUtils.areEqual(current, active != null ? active.parent : null));
                    }
                    return unit;
                }
                case 21: {
                    ((SlotWriter)this.state).set((SlotKey)this.argument, o);
                    return Unit.INSTANCE;
                }
                case 20: {
                    final List nodes = (List)this.state;
                    final MeasureInput input = (MeasureInput)this.argument;
                    final PlacementScope scope = (PlacementScope)o;
                    // A null result places nothing. Otherwise each placeable goes to its
                    // provider's packed offset, or to 0L when its provider is null.
                    final ArrayList matches = ComposeUtils.collectMatches(nodes, input.key);
                    if (matches != null) {
                        final int size = matches.size();
                        for (int j = 0; j < size; ++j) {
                            final ValuePair pair = (ValuePair)matches.get(j);
                            final PlaceableItem placeable = (PlaceableItem)pair.first;
                            final Provider provider = (Provider)pair.second;
                            PlacementScope.place(scope, placeable, provider != null ? ((OffsetValue)provider.get()).packed : 0L);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    final GridMeasureHelper helper = (GridMeasureHelper)this.state;
                    final ItemFactory factory = (ItemFactory)this.argument;
                    // Measures a single item: its constraints start at offset 0 and span as many
                    // slots as spanLayout assigns to that index.
                    final int index = (Integer)o;
                    final SpanLayout spanLayout = helper.layout;
                    final int slotCount = spanLayout.slotCount;
                    final int span = spanLayout.spanOf(index);
                    return factory.create(index, helper.childConstraints(0, span), 0, span, factory.axis);
                }
                case 18: {
                    final SpanLayout spanLayout = (SpanLayout)this.state;
                    final GridMeasureHelper helper = (GridMeasureHelper)this.argument;
                    // Builds (index, constraints) pairs for one line. Items take consecutive
                    // indices from firstIndex, and each gets constraints from the running offset
                    // over its span. For spans [1, 2] and firstIndex 5 the result is (5,
                    // constraints(0, 1)), then (6, constraints(1, 2)).
                    final LineInfo line = spanLayout.getLine((Integer)o);
                    int itemIndex = line.firstIndex;
                    final List spans = (List)line.spans;
                    final int size = spans.size();
                    final ArrayList list = new ArrayList<>(size);
                    final int count = spans.size();
                    int offset = 0;
                    for (int j = 0; j < count; ++j) {
                        // Narrowing the packed long to int keeps its low 32 bits as the span size.
                        final int spanSize = (int)((SpanSize)spans.get(j)).packed;
                        final Integer key = itemIndex;
                        final long constraints = helper.childConstraints(offset, spanSize);
                        final ConstraintsValue constraintsValue = new ConstraintsValue(constraints);
                        list.add(new ValuePair(key, constraintsValue));
                        ++itemIndex;
                        offset += spanSize;
                    }
                    return list;
                }
                case 17: {
                    final AnimationGroup group = (AnimationGroup)this.state;
                    final AnimationState animation = (AnimationState)this.argument;
                    // Registers the animation and marks the group running, then returns a
                    // DisposeAction built over the same group and animation.
                    group.animations.add(animation);
                    group.running.setValue(Boolean.TRUE);
                    return new DisposeAction(group, animation, (byte)2);
                }
                case 16: {
                    final PathShape path = (PathShape)this.state;
                    final ColorAnimNode animNode = (ColorAnimNode)this.argument;
                    final ContentDrawingScope scope = (ContentDrawingScope)o;
                    // Content is drawn first so the path paints over it in the animation's current
                    // color.
                    scope.drawContent();
                    final AnimatedValue colorAnimation = animNode.colorAnimation;
                    final long color = ((ColorValue)colorAnimation.getCurrentValue()).value;
                    DrawingScope.drawPath(scope, path, new SolidBrush(color), 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
                case 15: {
                    ((ViewModelHolder)this.state).remove((WaitEntry)this.argument);
                    return Unit.INSTANCE;
                }
                case 14: {
                    final View view = (View)this.state;
                    final Provider provider = (Provider)this.argument;
                    // Returns the new layout listener wrapped in a DisposableWrapper as this
                    // call's result.
                    final AttachedLayoutListener listener = new AttachedLayoutListener(view, provider);
                    return new DisposableWrapper(listener, (byte)6);
                }
                case 13: {
                    final FieldController controller = (FieldController)this.state;
                    final FocusTarget target = (FocusTarget)this.argument;
                    final SemanticsReceiver receiver = (SemanticsReceiver)o;
                    // Sets role code 6, plus a primary action with a null label that runs an
                    // ActionLambda over the controller and focus target.
                    SemanticsUtils.setRole(receiver, 6);
                    final ActionLambda action = new ActionLambda(controller, target);
                    receiver.set(SemanticsKeys.PRIMARY_ACTION, new LabeledAction(null, action));
                    return Unit.INSTANCE;
                }
                case 12: {
                    final DraggableHolder holder = (DraggableHolder)this.state;
                    final Axis axis = (Axis)this.argument;
                    // Scaling by 1.0f leaves the delta unchanged. The packed long holds two
                    // floats: Vertical reads the low 32 bits and any other axis the high 32 bits.
                    // A delta with high half 3f and low half -5f gives -5f for Vertical and 3f
                    // otherwise.
                    final long delta = OffsetMath.times(1.0f, ((DragDelta)o).packed);
                    final DispatcherHolder dispatcherHolder = DispatcherDefaults.DEFAULT;
                    final float amount = Float.intBitsToFloat((int)(axis == Axis.Vertical ? delta & 0xFFFFFFFFL : delta >> 32));
                    final DragState dragState = holder.dragState;
                    // The offset state receives whatever dragState.clamp returns for the extracted
                    // amount.
                    StateUtils.set(dragState.offsetState, dragState.clamp(amount));
                    return Unit.INSTANCE;
                }
                case 11: {
                    final TextSource textSource = (TextSource)this.state;
                    final BorderBrush brush = (BorderBrush)this.argument;
                    final ContentDrawingScope scope = (ContentDrawingScope)o;
                    scope.drawContent();
                    // After the content, a rect is drawn with the border brush only while
                    // highlighted or pressed; either flag alone is enough.
                    if ((Boolean)textSource.highlightState.getValue() || (Boolean)textSource.pressState.getValue()) {
                        DrawingScope.drawRect(scope, brush, 0L, 0L, 0.0f, null, 126);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    final ChannelHolder holder = (ChannelHolder)this.state;
                    final RegistryEntry entry = (RegistryEntry)this.argument;
                    holder.registry.unregister(entry);
                    return Unit.INSTANCE;
                }
                case 9: {
                    final CoroutineScope coroutineScope = (CoroutineScope)this.state;
                    final SheetState sheetState = (SheetState)this.argument;
                    final float value = (Float)o;
                    // Launches an animation of the sheet toward the float passed in, on the
                    // captured coroutine scope.
                    CoroutineUtils.launch(coroutineScope, null, new AnimateLambda(sheetState, value, null, (byte)1), 3);
                    return Unit.INSTANCE;
                }
                case 8: {
                    final OutlineShape outline = (OutlineShape)this.state;
                    final SolidBrush brush = (SolidBrush)this.argument;
                    final ContentDrawingScope scope = (ContentDrawingScope)o;
                    // Same pattern as kind 7, but the path comes from the outline shape; the
                    // content goes first in both.
                    scope.drawContent();
                    DrawingScope.drawPath(scope, outline.path, brush, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
                case 7: {
                    final PathShape path = (PathShape)this.state;
                    final SolidBrush brush = (SolidBrush)this.argument;
                    final ContentDrawingScope scope = (ContentDrawingScope)o;
                    scope.drawContent();
                    DrawingScope.drawPath(scope, path, brush, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
                case 6: {
                    final CoroutineScope coroutineScope = (CoroutineScope)this.state;
                    final InputController inputController = (InputController)this.argument;
                    final InputGate gate = (InputGate)o;
                    // Launches the input handling for the given gate and controller on the
                    // captured scope.
                    CoroutineUtils.launch(coroutineScope, null, new SuspendLambdaImpl(gate, inputController, null, (byte)4), 3);
                    return Unit.INSTANCE;
                }
                case 5: {
                    final CallbackRegistrar registrar = (CallbackRegistrar)this.state;
                    final CallbackHolder holder = (CallbackHolder)this.argument;
                    final CallbackDispatcher dispatcher = registrar.dispatcher;
                    // An existing dispatcher gets the callback registered directly. Otherwise the
                    // host is wrapped in a lifecycle observer, which is added to host.observers
                    // and registered with the source's dispatcher.
                    if (dispatcher != null) {
                        CallbackDispatcher.register(dispatcher, holder.callback);
                    }
                    else {
                        final DispatcherSource source = registrar.dispatcherSource;
                        if (source == null) {
                            // Neither a dispatcher nor a source is set: failure is reported, and
                            // null is returned only if fail returns.
                            ErrorUtils.fail("Unreachable");
                            return null;
                        }
                        final ObserverHost host = holder.host;
                        final ObserverAction action = new ObserverAction(host, null);
                        final FullLifecycleObserver observer = new FullLifecycleObserver(host, action);
                        host.observers.add(observer);
                        CallbackDispatcher.register(source.getDispatcher(), observer);
                    }
                    // Both registration paths return the same DisposeAction over the registrar and
                    // holder.
                    return new DisposeAction(registrar, holder, (byte)0);
                }
                case 4: {
                    final ContentHolder contentHolder = (ContentHolder)this.state;
                    final ResultHolder resultHolder = (ResultHolder)this.argument;
                    final Unit unit = Unit.INSTANCE;
                    final JobHandle job = contentHolder.job;
                    // Cancels any running job and completes any pending deferred with Unit. Each
                    // field is nulled afterwards, so a repeated call finds nothing to cancel or
                    // complete.
                    if (job != null) {
                        job.cancel();
                    }
                    contentHolder.job = null;
                    final CompletableResult deferred = resultHolder.deferred;
                    if (deferred != null) {
                        deferred.complete((Object)unit);
                    }
                    resultHolder.deferred = null;
                    return unit;
                }
                case 3: {
                    final ScrollTracker scrollTracker = (ScrollTracker)this.state;
                    final PositionProvider positionProvider = (PositionProvider)this.argument;
                    scrollTracker.setPositionProvider(positionProvider);
                    // The position is refreshed right after the provider is swapped, so it
                    // reflects the new provider at once.
                    scrollTracker.updatePosition();
                    return new NoOpDisposable((byte)0);
                }
                case 2: {
                    final EffectOwner owner = (EffectOwner)this.state;
                    final ShakeDetector shakeDetector = (ShakeDetector)this.argument;
                    // Returns a DisposeCallback that pairs the owner with an ActionLambda over the
                    // shake detector.
                    final ActionLambda action = new ActionLambda(shakeDetector, (byte)0);
                    return new DisposeCallback(owner, action);
                }
                case 1: {
                    final AccessibilityStateTracker tracker = (AccessibilityStateTracker)this.state;
                    final AccessibilityManager accessibilityManager = (AccessibilityManager)this.argument;
                    // Only ON_RESUME refreshes the accessibility state; every other lifecycle
                    // event returns Unit with no effect.
                    if ((LifecycleEvent)o == LifecycleEvent.ON_RESUME) {
                        tracker.refresh(accessibilityManager);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 0: {
                    ((ViewModelHolder)this.state).remove((PendingEntry)this.argument);
                    return Unit.INSTANCE;
                }
                default: {
                    // Every kind without its own case lands here and stores the target combined
                    // with the new insets as the holder's state value.
                    final InsetsHolder holder = (InsetsHolder)this.state;
                    final TargetValue target = (TargetValue)this.argument;
                    final InsetsValue insets = (InsetsValue)o;
                    final CombinedValue combined = new CombinedValue(target, insets);
                    holder.state.setValue(combined);
                    return Unit.INSTANCE;
                }
            }
        }
        catch (Throwable undeclared) {
            // Rethrows the throwable unchanged, checked or not. The call never returns normally,
            // and the throw keyword is there only for flow analysis.
            throw rethrowUnchecked(undeclared);
        }
    }
    
    /**
     * Throws t cast to T. Because the cast is erased at run time, a checked throwable passes
     * through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
}
