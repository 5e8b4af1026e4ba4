/*
 * Holds two composable bodies behind one SuspendFunction, chosen by kind. Kind 0 emits a layout
 * node for text content, then draws its selection handles and, when allowed, its cursor handle.
 * Kind 1 forwards the stored label arguments to LabelComposables.render. The constructors pack
 * each body's arguments into shared Object fields whose names do not match their contents, and
 * invoke casts them back per kind using the composer and changed flags it receives.
 */
package unnamed;

public final class ComposeLambda implements SuspendFunction {
    /**
     * Changed flags captured at construction. Kind 0 hands them to the measure policy, and kind 1
     * derives its render flags from them.
     */
    public final int flags;
    // Selects which lambda body runs
    public final byte kind;
    /**
     * Shared slots: kind 0 stores the LayoutDensity here and the StatusListener in second, while
     * kind 1 stores its two ComposableBlocks in these fields.
     */
    public final Object first;
    public final Object second;
    public final Object theme;
    public final Object content;
    public final Object state;
    public final Object modifier;
    public final Object layout;
    public final Object colors;
    public final Object scope;
    /**
     * enabled gates handle drawing in kind 0. interactive holds the multiline flag for kind 1 and
     * suppresses the cursor handle in kind 0.
     */
    public final boolean enabled;
    public final boolean interactive;

    /**
     * Kind 0 constructor: the TextSource goes into scope, the CoroutineScope into theme and the
     * ProvidedService into state.
     */
    public ComposeLambda(final ProgressTracker content, final TextSource source, final boolean enabled, final boolean interactive, final ProvidedService service, final CoroutineScope scope, final TransactionHandler handler, final SelectionStyle style, final TextIndexer indexer, final LayoutDensity density, final StatusListener listener, final int $changed) {
        this.kind = 0;
        this.content = content;
        this.scope = source;
        this.enabled = enabled;
        this.interactive = interactive;
        this.state = service;
        this.theme = scope;
        this.layout = handler;
        this.modifier = style;
        this.colors = indexer;
        this.first = density;
        this.second = listener;
        this.flags = $changed;
    }

    /**
     * Kind 1 stores the label arguments; $changed becomes the base of the changed flags
     * used when rendering.
     */
    public ComposeLambda(final LabelContent content, final boolean enabled, final Provider scope, final TextStyleSpec textStyle, final UiModifier theme, final boolean multiline, final IconSpec leadingIcon, final ColorSpec colorSpec, final ShapeSpec shapeSpec, final ComposableBlock firstContent, final ComposableBlock secondContent, final int $changed) {
        this.kind = 1;
        this.content = content;
        this.enabled = enabled;
        this.scope = scope;
        this.state = textStyle;
        this.theme = theme;
        this.interactive = multiline;
        this.layout = leadingIcon;
        this.modifier = colorSpec;
        this.colors = shapeSpec;
        this.first = firstContent;
        this.second = secondContent;
        this.flags = $changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0: {
                final ProgressTracker tracker = (ProgressTracker) this.content;
                final TextSource source = (TextSource) this.scope;
                final ProvidedService service = (ProvidedService) this.state;
                final CoroutineScope coroutineScope = (CoroutineScope) this.theme;
                final TransactionHandler handler = (TransactionHandler) this.layout;
                final SelectionStyle style = (SelectionStyle) this.modifier;
                final TextIndexer indexer = (TextIndexer) this.colors;
                final LayoutDensity density = (LayoutDensity) this.first;
                final StatusListener listener = (StatusListener) this.second;
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                // The composer decides from changed & 1 and from whether changed & 3 differs from
                // 2. A false result skips to the group end and keeps the earlier output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final ContentMeasurePolicy policy = new ContentMeasurePolicy(source, tracker, service, coroutineScope, handler, style, indexer, density, listener, this.flags);
                    final int hash = Long.hashCode(composer.compoundKeyHash);
                    final LocalValueMap localMap = composer.currentCompositionLocalMap();
                    final UiModifier nodeModifier = ComposeUtils.materialize(composer, EmptyModifier.INSTANCE);
                    // Node emission follows a fixed order: start the node, create it while
                    // inserting or reuse it otherwise, apply each setter, then end it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(UiNode.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.updateNode(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    ResultUtils.updateNode(NodeSetters.SET_LOCAL_MAP, composer, localMap);
                    final Integer hashValue = hash;
                    ResultUtils.updateNode(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    ResultUtils.applyKeyHash(composer);
                    ResultUtils.updateNode(NodeSetters.SET_MODIFIER, composer, nodeModifier);
                    composer.endNode();
                    boolean showHandles = true;
                    final boolean enabled = this.enabled;
                    // Handles show only when the handle state is not None, coordinates exist and
                    // are attached, and enabled is true. Detached coordinates hide them even when
                    // enabled.
                    if (source.getHandleState() != HandleState.None && source.getCoordinates() != null) {
                        final NodeCoordinates coordinates = source.getCoordinates();
                        if (!coordinates.isAttached() || !enabled) {
                            showHandles = false;
                        }
                    } else {
                        showHandles = false;
                    }
                    SyncHelper.drawSelectionHandles(tracker, showHandles, composer, 0);
                    // Each branch opens a replace group with its own key, so the group structure
                    // stays consistent when the cursor handle switches on or off.
                    if (source.getHandleState() == HandleState.Cursor && !this.interactive && enabled) {
                        composer.startReplaceGroup(-713510518);
                        SyncHelper.drawCursorHandle(tracker, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-713433638);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, though only kinds 0 and 1 are ever
            // constructed.
            default: {
                final LabelContent content = (LabelContent) this.content;
                final Provider scope = (Provider) this.scope;
                final TextStyleSpec state = (TextStyleSpec) this.state;
                final UiModifier theme = (UiModifier) this.theme;
                final IconSpec layout = (IconSpec) this.layout;
                final ColorSpec modifier = (ColorSpec) this.modifier;
                final ShapeSpec colors = (ShapeSpec) this.colors;
                final ComposableBlock first = (ComposableBlock) this.first;
                final ComposableBlock second = (ComposableBlock) this.second;
                final Composer composer = (Composer) composerArg;
                // Sets the lowest bit of the captured flags before they are updated for the render
                // call.
                final int changed = ResultUtils.updateChangedFlags(this.flags | 1);
                LabelComposables.render(content, this.enabled, scope, state, theme, this.interactive, layout, modifier, colors, first, second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
