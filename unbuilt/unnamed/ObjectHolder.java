/*
 * Holds two untyped slots, store and aux, whose meaning is set by the constructor and the method
 * called: each method casts them to the types it needs, so a holder works only with the methods
 * that match how it was built. The roles include building emoji spans, comparing and trimming
 * elements by a selected key, creating scoped models, cancelling once, running a composable
 * provider, dispatching position callbacks through a node tree, caching a clipboard manager, and
 * the saved-state registry steps of restore, consume, provide, save and recreate. In several roles
 * aux also caches a lazily created value or a reusable scratch array.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectHolder implements EmojiSpanCallback, KeyEquivalence,
        ModelFactory, SetTrimmer,
        CancelAction, KeyedProvider {

    public Object store;

    public Object aux;

    /**
     * kind 9 gives a node vector for sortAndRelease with aux left null, 16 a work queue plus index
     * list, 17 a reference vector plus a ReferenceQueue, and any other value two HashedMaps in the
     * layout dispatchEvent reads; each collection starts with room for 16.
     */
    public ObjectHolder(byte kind) {
        switch (kind) {
            case 9:
                store = new ArrayVector(new TreeNode[16]);
                return;
            case 16:
                store = new WorkQueue((byte) 20);
                aux = new IndexList(16);
                return;
            case 17:
                store = new ArrayVector(new Reference[16]);
                aux = new ReferenceQueue<>();
                return;
            default:
                store = new HashedMap();
                aux = new HashedMap();
                return;
        }
    }

    @Override
    public final Object getResult() {
        // Null until handleEmoji creates a builder, when the holder began with a null store.
        return (SpanBuilder) store;
    }

    @Override
    public final void cancel() {
        StateFlag aux = (StateFlag) this.aux;
        // The first call moves the flag from 0 to 1, so the handle is released at most once.
        if (!aux.compareAndSet(0, 1)) {
            return;
        }
        ((CancelHandle) store).release();
    }

    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiGlyph glyph) {
        // Glyphs with flag bit 4 get no span; the method returns true in every case.
        if ((glyph.flags & 4) > 0) {
            return true;
        }
        // The builder is created on the first glyph needing a span: an existing Spannable is
        // wrapped directly, anything else is copied into a SpannableString.
        if (((SpanBuilder) store) == null) {
            store = new SpanBuilder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((DefaultHandler) aux).getClass();
        // The span is set with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so it does not widen
        // when text is inserted at its edges.
        GlyphSpan span = new GlyphSpan(glyph);
        ((SpanBuilder) store).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public final void trim(TrackedSet trackedSet) {
        ObjectIntTable cache = (ObjectIntTable) aux;
        // The count table is cleared on each call, so counts never carry over from an earlier
        // trim.
        cache.clear();
        LinkedSet linked = trackedSet.backing;
        Object[] elements = linked.elements;
        long[] links = linked.links;
        int index = linked.head;
        // counts elements per key and drops an element once its key was already seen seven times
        while (index != Integer.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word and is read before the element
            // may be removed, so removal does not break the walk; Integer.MAX_VALUE ends the list.
            int next = (int) ((links[index] >> 31) & 2147483647L);
            Object element = elements[index];
            Object key = ((KeySelector) store).select(element);
            int indexOf = cache.findIndex(key);
            int count = indexOf >= 0 ? cache.values[indexOf] : 0;
            // The count stops at 7 because put is skipped for removed elements; with eight
            // elements sharing a key, the first seven raise it from 1 to 7 and the eighth is
            // removed.
            if (count == 7) {
                trackedSet.remove(element);
            } else {
                cache.put(count + 1, key);
            }
            index = next;
        }
    }

    /**
     * With the scope-factory option set to TRUE, each model gets its own scope registered under a
     * new id and closed when the model is cleared; otherwise the model is resolved straight from
     * the scope in aux. Any Throwable from either path is rethrown unchanged through rethrow.
     */
    @Override
    public final ScopedModel create(TypeRef key, ExtrasBundle parameters) {
        try {
            ExtrasParameters parametersFunction = new ExtrasParameters(parameters);
            ScopeNode scope = (ScopeNode) aux;
            Container registry = scope.container;
            OptionSet registryState = (OptionSet) registry.options;
            registryState.getClass();
            Object option = ((HashMap) registryState.flags).get(FeatureOption.VIEWMODEL_SCOPE_FACTORY);
            if (CoroutineUtils.areEqual(option, Boolean.TRUE)) {
                String scopeId = key.qualifiedName() + "-" + TypefaceLoader.generateUuid();
                ClassQualifier qualifier = new ClassQualifier(key);
                ClassQualifier scopeQualifier = ScopeDefaults.defaultQualifier();
                ScopeRegistry instanceRegistry = (ScopeRegistry) registry.registry;
                ConcurrentHashMap hashMap = (ConcurrentHashMap) instanceRegistry.scopes;
                DefaultHandler logger = (DefaultHandler) ((Container) instanceRegistry.container).logger;
                logger.getClass();
                LogLevel level = LogLevel.DEBUG;
                LogLevel level2 = LogLevel.NONE;
                level2.compareTo(level);
                Set set = (Set) instanceRegistry.definitions;
                // The qualifier is recorded once in the definitions set; repeats are ignored.
                if (!set.contains(qualifier)) {
                    level2.compareTo(level);
                    set.add(qualifier);
                }
                // A duplicate id throws before the new scope is built or stored.
                if (hashMap.containsKey(scopeId)) {
                    throw new ScopeExistsException(Strings.concat("Scope with id '", scopeId, "' is already created"));
                }

                ScopeNode scope2 = new ScopeNode(qualifier, scopeId, scopeQualifier, (Container) instanceRegistry.container, 4);

                ScopeNode[] rootScopes = {(ScopeNode) instanceRegistry.rootScope};

                if (scope2.isRoot) {
                    ErrorReporter.throwState("Can't add scope link to a root scope");
                } else {
                    List list = scope2.links;
                    // Inserting at index 0 puts the root scope ahead of existing links; a non-root
                    // parent is then inserted at 0 too, leaving the order parent, root, then the
                    // rest.
                    list.addAll(0, ArrayUtils.asList(rootScopes));
                    // The scope is stored under its id before the model is resolved.
                    hashMap.put(scopeId, scope2);
                    ScopeNode parentScope = (ScopeNode) aux;
                    if (!parentScope.isRoot) {
                        List list2 = scope2.links;
                        ScopeNode[] parentScopes = {parentScope};
                        if (scope2.isRoot) {
                            ErrorReporter.throwState("Can't add scope link to a root scope");
                            return null;
                        }
                        list2.addAll(0, ArrayUtils.asList(parentScopes));
                    }
                    // Resolves the type held in store through the new scope, with the extras
                    // wrapped as parameters.
                    ScopedModel model = (ScopedModel) scope2.resolve((TypeRef) store, parametersFunction);
                    ScopeCloser closer = new ScopeCloser(scopeId, registry);

                    ModelImpl impl = model.impl;
                    // A model already cleared has its closer run at once; otherwise the closer is
                    // added under the model's lock so it runs when the model is cleared.
                    if (impl.cleared) {
                        ModelImpl.closeQuietly(closer);
                    } else {
                        synchronized (impl.lock) {
                            impl.closeables.add(closer);
                        }
                    }
                    return model;
                }
                return null;
            }
            ScopeNode scope3 = (ScopeNode) aux;
            return (ScopedModel) scope3.resolve((TypeRef) store, parametersFunction);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object provide(StateKey key, Object obj) {
        // Delegates to the composable function held in store.
        ComposableFunction composableFunction = (ComposableFunction) store;
        return composableFunction.call(key, obj);
    }

    public ObjectHolder() {}

    @Override
    public final boolean areEquivalent(Object obj, Object obj2) {
        Object first, second;
        KeySelector selector = (KeySelector) store;
        first = selector.select(obj);
        second = selector.select(obj2);
        return CoroutineUtils.areEqual(first, second);
    }

    /**
     * Nodes with positionObserverCount of zero are skipped together with their whole subtree. For
     * others, an idle, attached, active node with no pending measure or layout has each position
     * listener in its modifier chain called, and then the flag is cleared and children are
     * visited, even when the node was not ready for callbacks.
     */
    public static void invalidateNodes(TreeNode node) {
        boolean idle;
        if (node.positionObserverCount > 0) {
            idle = node.layoutState.stage == NodeStage.Idle;
            if (idle && !node.measurePending() && !node.layoutPending() && !node.deactivated && node.isAttached()) {
                ChainNode node2 = node.chain.head;
                int mask = 256;

                // The head's aggregateMask tells whether any chain node carries bit 256, so the
                // walk is skipped when none does.
                if ((node2.aggregateMask & mask) != 0) {
                    while (node2 != null) {
                        if ((node2.kindMask & mask) != 0) {
                            ChainNode node3 = node2;
                            ArrayVector fastSet = null;

                            while (node3 != null) {
                                if (node3 instanceof PositionListenerNode) {
                                    PositionListenerNode listener = (PositionListenerNode) node3;
                                    listener.onPositioned(NodeHelpers.requireCoordinator(listener, 256));
                                } else if (((node3.kindMask & mask) != 0) && (node3 instanceof DelegatingNode)) {
                                    int i = 0;

                                    for (ChainNode node4 = ((DelegatingNode) node3).firstDelegate; node4 != null; node4 = node4.next) {
                                        if ((node4.kindMask & mask) != 0) {
                                            i++;

                                            // A single matching delegate is followed directly
                                            // without allocating; from the second match on, the
                                            // pending node and every later match go onto fastSet.
                                            if (i == 1) {
                                                node3 = node4;
                                            } else {
                                                if (fastSet == null) {
                                                    fastSet = new ArrayVector(new ChainNode[16]);
                                                }

                                                if (node3 != null) {
                                                    fastSet.add(node3);
                                                    node3 = null;
                                                }

                                                fastSet.add(node4);
                                            }
                                        }
                                    }

                                    // Exactly one match continues the inner loop with that
                                    // delegate and skips the pop.
                                    if (i == 1) {
                                        continue;
                                    }
                                }

                                // Takes the next pending node from fastSet, ending the inner loop
                                // when it yields null.
                                node3 = NodeHelpers.popOrNull(fastSet);
                            }
                        }

                        // Stops once no later chain node carries bit 256.
                        if ((node2.aggregateMask & mask) == 0) {
                            break;
                        }

                        node2 = node2.next;
                    }
                }
            }
            node.needsPositionDispatch = false;

            ArrayVector children = node.children();
            int i = children.size;

            if (i > 0) {
                Object[] objects = children.items;
                for (int j = 0; j < i; j++) {
                    invalidateNodes((TreeNode) objects[j]);
                }
            }
        }
    }

    /**
     * Sorts the queued nodes with DepthComparator, copies them into the scratch array in aux,
     * empties the vector, then dispatches from the last sorted node to the first. aux is null
     * during dispatch, so a nested call allocates its own array instead of overwriting this one;
     * each slot is nulled after use and the array is put back for reuse.
     */
    public final void sortAndRelease() {
        ArrayVector vector = (ArrayVector) store;
        int oldSize = vector.size;
        Arrays.sort(vector.items, 0, oldSize, DepthComparator.instance);
        int size = vector.size;
        TreeNode[] data = (TreeNode[]) aux;
        if (data == null || data.length < size) {
            // Grows to at least 16 or the current size; 20 queued nodes give an array of 20.
            data = new TreeNode[Math.max(16, size)];
        }
        aux = null;
        int i = 0;
        for (; i < size; ++i) {
            ((Object[]) data)[i] = vector.items[i];
        }
        vector.clear();
        for (--size; -1 < size; --size) {
            TreeNode current = data[size];
            current.getClass();
            if (current.needsPositionDispatch) {
                invalidateNodes(current);
            }
            data[size] = null;
        }
        aux = data;
    }

    public ObjectHolder(Object store, Object aux) {
        this.store = store;
        this.aux = aux;
    }

    /**
     * The clipboard manager is looked up once from the Context in store through the clipboard
     * system service and cached in aux; a null service fails at getClass.
     */
    public final ClipboardManager getClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) aux;
        if (clipboardManager == null) {
            Context context = (Context) store;
            Object service = context.getSystemService("clipboard");
            service.getClass();
            clipboardManager = (ClipboardManager) service;
            aux = clipboardManager;
        }
        return clipboardManager;
    }

    public ObjectHolder(StateRegistryImpl store) {
        this.store = store;
        // aux starts as a second holder wrapping the same registry.
        this.aux = new ObjectHolder((Object) store);
    }

    /**
     * Valid only after performRestore: returns the bundle saved under key once, removing it so a
     * second call returns null, and drops the restored bundle when its last entry is taken. An
     * absent key returns null, while a present key whose value is not a bundle goes to
     * Checks.missingKey.
     */
    public final Bundle consumeRestoredState(String key) {
        Bundle bundle;
        StateRegistryImpl registry = (StateRegistryImpl) store;
        if (registry.restored) {
            Bundle savedState = registry.restoredBundle;
            if (savedState == null) {
                bundle = null;
            } else {
                if (!savedState.containsKey(key)) {
                    bundle = null;
                } else {
                    bundle = savedState.getBundle(key);
                    if (bundle == null) {
                        Checks.missingKey(key);
                        throw null;
                    }
                }
                savedState.remove(key);
                if (savedState.isEmpty()) {
                    registry.restoredBundle = null;
                }
            }
            return bundle;
        }
        ErrorReporter.throwState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    public final ModelValue getResolvedValue() {
        // Reads the value held by the LazyValue in aux.
        return (ModelValue) ((LazyValue) aux).getValue();
    }

    public ObjectHolder(Object store) {
        this.store = store;
    }

    /**
     * Removes the provider under the registry lock and returns it, or null when none is
     * registered.
     */
    public final StateProvider getProvider(String key) {
        StateProvider provider;
        StateRegistryImpl registry = (StateRegistryImpl) store;
        Object lock = registry.lock;
        synchronized (lock) {
            HashedMap providers = registry.providers;
            provider = (StateProvider) providers.remove(key);
        }
        return provider;
    }

    /**
     * The registry is attached first if needed. Restoring is refused once the owner is STARTED or
     * later, and a second restore is refused; a null bundle or an absent key still marks the
     * registry restored, with no restored data.
     */
    public final void performRestore(Bundle savedState) {
        StateRegistryImpl registry = (StateRegistryImpl) store;
        LifecycleHost lifecycle = registry.owner;
        if (!registry.attached) {
            registry.attach();
        }
        if (lifecycle.lifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            ErrorReporter.throwStateWith(lifecycle.lifecycle().currentState, "performRestore cannot be called when owner is ");
            return;
        }
        if (registry.restored) {
            ErrorReporter.throwState("SavedStateRegistry was already restored.");
            return;
        }
        Bundle restoredState = null;
        if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (restoredState == null) {
                Checks.missingKey("androidx.lifecycle.BundlableSavedStateRegistry.key");
                throw null;
            }
        }
        registry.restoredBundle = restoredState;
        registry.restored = true;
    }

    /**
     * Starts from an empty bundle, copies restored entries not yet consumed, then adds each
     * provider's save() under its key, so a provider replaces a leftover entry with the same key;
     * outBundle is written only when something was collected.
     */
    public final void saveState(Bundle outBundle) {
        StateRegistryImpl registry = (StateRegistryImpl) store;
        KeyValuePair[] pairs = new KeyValuePair[0];
        Bundle result = CommonUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
        Bundle bundle = registry.restoredBundle;
        if (bundle != null) {
            result.putAll(bundle);
        }
        synchronized (registry.lock) {
            HashedMap providerMap = registry.providers;
            Object[] keys = providerMap.keys;
            Object[] values = providerMap.values;
            long[] metadata = providerMap.metadata;
            int lastIndex = metadata.length - 2;
            // walks the metadata groups and visits every occupied slot
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    long metadataValue = metadata[index];
                    // Each long holds eight one-byte slot markers; the group is skipped only when
                    // every byte has its high bit set and its low bit clear, so none of them can
                    // pass the below-128 test for an occupied slot.
                    if (((~metadataValue << 7) & metadataValue & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Yields 8 slots for any group before the last and 7 for the last: with
                        // lastIndex 3, index 1 gives ~(-2) >>> 31 = 0 and 8 slots, while index 3
                        // gives ~0 >>> 31 = 1 and 7 slots.
                        int trailingZeros = 8 - (~(index - lastIndex) >>> 31);
                        long mask = 255;
                        for (int i = 0; i < trailingZeros; i++) {
                            if ((metadataValue & mask) < 128) {
                                // Slot position is group index times 8 plus the byte offset, so
                                // group 2, byte 5 reads slot 21.
                                int bitIndex = (index << 3) + i;
                                Object key = keys[bitIndex];
                                Object provider = values[bitIndex];
                                String name = (String) key;
                                Bundle bundle2 = ((StateProvider) provider).save();
                                name.getClass();
                                result.putBundle(name, bundle2);
                            }
                            metadataValue >>= 8;
                        }
                        // Only the last group scans fewer than 8 bytes, so this ends the walk
                        // after it.
                        if (trailingZeros != 8) {
                            break;
                        }
                    }
                    if (index != lastIndex) {
                        index++;
                        continue;
                    }
                    break;
                }
            }
        }
        if (!result.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", result);
        }
    }

    /**
     * Uses the same lock as getProvider and saveState; a key already registered throws
     * IllegalArgumentException and leaves the existing provider in place.
     */
    public final void registerProvider(String key, StateProvider provider) {
        StateRegistryImpl registry = (StateRegistryImpl) store;
        Object lock = registry.lock;
        synchronized (lock) {
            HashedMap providers = registry.providers;
            if (providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            providers.put(key, provider);
        }
    }

    /**
     * Allowed only while canSave is set. The Recreator is created once and cached in aux, and
     * RecreatedComponent must have a no-argument constructor, checked by reflection before its
     * name is added; otherwise IllegalArgumentException wraps the NoSuchMethodException.
     */
    public final void registerRecreator() {
        StateRegistryImpl registry = (StateRegistryImpl) store;
        if (registry.canSave) {
            Recreator recreator = (Recreator) aux;
            if (recreator == null) {
                recreator = new Recreator(this);
                aux = recreator;
            }
            try {
                RecreatedComponent.class.getDeclaredConstructor(new Class[0]);
                Recreator recreator2 = (Recreator) aux;
                if (recreator2 != null) {
                    recreator2.add(RecreatedComponent.class.getName());
                }
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + RecreatedComponent.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
            return;
        }
        ErrorReporter.throwState("Can not perform this action after onSaveInstanceState");
    }

    /**
     * The event's entry is removed from aux, and its value, one scope or an ObjectList of scopes,
     * has each scope removed from the map in store through a KeyFilter for this event; an event
     * with no entry does nothing.
     */
    public final void dispatchEvent(ObservedKey event) {
        HashedMap callbacks = (HashedMap) store;
        HashedMap firstCallback = (HashedMap) aux;
        Object callback = firstCallback.remove(event);
        if (callback != null) {
            if (!(callback instanceof ObjectList)) {
                ScopeMaps.removeScope(callbacks, (ObservedScope) callback, new KeyFilter(event, (byte) 3));
                return;
            }
            ObjectList callbacks2 = (ObjectList) callback;
            Object[] elements = callbacks2.content;
            int count = callbacks2.count;
            for (int i = 0; i < count; i++) {
                Object o = elements[i];
                o.getClass();
                ScopeMaps.removeScope(callbacks, (ObservedScope) o, new KeyFilter(event, (byte) 3));
            }
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, pass without wrapping, and the
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
