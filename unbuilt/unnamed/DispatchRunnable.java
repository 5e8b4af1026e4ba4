/*
 * Packs many small, unrelated actions into one Provider. The constructor stores a target, an
 * argument and a kind byte. get() switches on kind, casts the two objects to the types that branch
 * needs, and runs it. Kinds 5, 6 and 10 return an object they build, and the rest return
 * Unit.INSTANCE. A target or argument of the wrong type for its kind fails with a
 * ClassCastException inside get().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchRunnable implements Provider {

    // selects which of the merged actions get() performs
    public final byte kind;
    public final Object argument;
    public final Object target;

    public DispatchRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }



    @Override
    public final Object get() {
        byte kind = this.kind;
        Object argument1 = argument;
        Object target1 = target;
        switch (kind){

            // Fires the completion only when the holder's counter reads zero; any other count just
            // returns Unit.
            case 8:
                CounterHolder counterHolder = (CounterHolder)target1;
                Completion completion = (Completion)argument1;
                if (((AtomicCounter)counterHolder.counter).get() == 0)
                    completion.complete();
                return Unit.INSTANCE;

            // Combines the source's current MeasureConfig with the measure host's current
            // MeasureContext, then returns a new MeasureSession holding the measure, the config
            // and that combined context.
            case 5:
                ValueSource source = (ValueSource)target1;
                TrackedMeasure measure = (TrackedMeasure)argument1;
                MeasureConfig config = (MeasureConfig)source.getValue();
                ConfiguredContext context = new ConfiguredContext((MeasureContext)measure.host.current.getValue(), config);
                return new MeasureSession(measure, config, context);

            case 0:
                ((ValueSink)target1).accept(argument1);
                return Unit.INSTANCE;

            // Stores, under the argument as key in the store's own entries, a wrapped StoreAction
            // built from the same store and byte 9.
            case 1:
                KeyedStore store = (KeyedStore)target1;
                StoreAction action = new StoreAction(store, (byte) 9);
                EntryMap entries = store.entries;
                entries.set(argument1, SharedUtils.wrap(action));
                return Unit.INSTANCE;

            case 6:
                return new Link((Origin)target1, EmptyMapValue.INSTANCE, (Destination)argument1);

            case 3:
                ((EntryHandler)target1).handle((BackEntry)argument1, false);
                return Unit.INSTANCE;

            case 4:
                // visits every node whose kind set has bit 8, including single delegates
                NodeChain delegate = ((NodeOwner)target1).nodes;
                ResultHolder resultHolder = (ResultHolder)argument1;
                // If the root's aggregate kind set lacks bit 8, the whole chain is skipped without
                // walking it.
                if ((delegate.root.aggregateKindSet & 8) != 0) {
                    ChainNode headNode = delegate.first;
                    for (; headNode != null; headNode = headNode.next)
                        if ((headNode.kindSet & 8) != 0) {
                            // Each matching head node starts a depth-first walk: node is the
                            // current item, and mutableVector, created only when needed, is a
                            // stack of nodes still to visit.
                            ChainNode node = headNode;
                            NodeStack mutableVector = null;
                            while (node != null) {
                                if (node instanceof SemanticsModifierNode) {
                                    SemanticsModifierNode focusableNode = (SemanticsModifierNode)node;
                                    // A persistent node replaces resultHolder.value with a fresh
                                    // PropertyBag marked persistent. An interactive node then sets
                                    // interactive on whatever bag the holder has, and onAttach
                                    // receives that same bag.
                                    if (focusableNode.isPersistent()) {
                                        PropertyBag focusProperties = new PropertyBag();
                                        resultHolder.value = focusProperties;
                                        focusProperties.persistent = true;
                                    }
                                    if (focusableNode.isInteractive())
                                        ((PropertyBag)resultHolder.value).interactive = true;
                                    focusableNode.onAttach((PropertyReceiver)resultHolder.value);
                                } else if ((node.kindSet & 8) != 0 && node instanceof DelegateNode) {
                                    // Counts bit-8 delegates. The first becomes node; from the
                                    // second on, the pending node and each further delegate are
                                    // pushed. Example: if A and B match, node becomes A, then A
                                    // and B are pushed and node is null.
                                    int delegatesFound = 0;
                                    ChainNode delegateNode = ((DelegateNode)node).firstDelegate;
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet & 8) != 0) {
                                            delegatesFound++;
                                            if (delegatesFound == 1) {
                                                node = delegateNode;
                                            } else {
                                                if (mutableVector == null)
                                                    mutableVector = new NodeStack(new ChainNode[16]);
                                                if (node != null) {
                                                    mutableVector.add(node);
                                                    node = null;
                                                }
                                                mutableVector.add(delegateNode);
                                            }
                                        }
                                        delegateNode = delegateNode.child;
                                    }
                                    // With exactly one match, node already points at that
                                    // delegate, so the loop continues with it instead of popping.
                                    if (delegatesFound == 1) {
                                        continue;
                                    }
                                }
                                node = NodeUtils.pop(mutableVector);
                            }
                        }
                }
                return Unit.INSTANCE;

            case 2:
                OutlineNode outlineNode = (OutlineNode)target1;
                LayoutHost host = (LayoutHost)argument1;
                outlineNode.outline = outlineNode.shape.createOutline(host.bounds.packedSize(), host.getLayoutDirection(), host);
                return Unit.INSTANCE;

            case 11:
                HashSetStorage set = (HashSetStorage)target1;
                Collector groupMember = (Collector)argument1;
                // Passes to the collector every element whose metadata byte marks an occupied
                // slot.
                Object[] data = set.elements;
                long[] ctrl = set.metadata;
                // The loop runs i from 0 to inlines = length - 2, so the final metadata word is
                // never read, and with fewer than two words nothing is visited.
                int inlines = ctrl.length - 2;
                if (inlines < 0)
                    return Unit.INSTANCE;
                for (int i = 0; ; i++) {
                    long l = ctrl[i];
                    // Skips a word whose bytes all have the high bit set and the low bit clear,
                    // since none of them can be below 0x80.
                    if ((~l << 7 & l & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Gives 8 bytes for each word before inlines and 7 for the word at
                        // inlines: for i < inlines the sign bit of ~(i - inlines) is clear, while
                        // for i == inlines, ~0 is -1.
                        int shift = 8 - (~(i - inlines) >>> 31);
                        for (int j = 0; j < shift; j++) {
                            // a metadata byte below 0x80 marks an occupied slot
                            if ((0xFFL & l) < 128L) {
                                int base = i << 3;
                                groupMember.add(data[base + j]);
                            }
                            l >>= 8;
                        }
                        if (shift != 8)
                            break;
                    }
                    if (i == inlines)
                        return Unit.INSTANCE;
                }
                return Unit.INSTANCE;

            case 10:
                // Builds a descriptor of kind OTHER with the given serial name, no child
                // descriptors and an element count taken from a fresh DescriptorBuilder.
                Descriptor[] arrayOfSerialDescriptor = new Descriptor[0];
                String serialName = (String)target1;
                ObjectSerializer lazyProperty = (ObjectSerializer)argument1;
                StructureKinds kind1 = StructureKinds.OTHER;
                Object descriptor = null;
                // A blank serial name goes to ErrorReporter.fail, and descriptor is returned as
                // null if that call comes back.
                if (!StringUtils.isBlank(serialName)) {
                    if (kind1 != StructureKinds.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder(serialName);
                        lazyProperty.builder.getClass();
                        descriptor = new SimpleDescriptor(serialName, kind1, builder.elementNames.size(), ArrayUtils.toList(arrayOfSerialDescriptor), builder);
                    } else {
                        ErrorReporter.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    ErrorReporter.fail("Blank serial names are prohibited");
                }
                return descriptor;

            case 7:
                BackCallback callback = (BackCallback)target1;
                PageQuery query = (PageQuery)argument1;
                // The back callback is enabled only while the list holds more than one entry; the
                // last entry becomes the current info.
                callback.setEnabled(((List)query.getValue()).size() > 1);
                BackEntry lastEntry = (BackEntry)CollectionUtils.last((List)query.getValue());
                BackEntryInfo currentInfo = new BackEntryInfo(lastEntry);
                List backEntries = (List)query.getValue();
                // All entries but the last form the previous list; the count is clamped at zero
                // for an empty or single-entry list.
                int expectedSize = backEntries.size() - 1;
                expectedSize = (expectedSize < 0) ? 0 : expectedSize;
                Object completed = null;
                if (expectedSize >= 0) {
                    EmptyListValue emptyList = EmptyListValue.INSTANCE;
                    List center;
                    // Takes the first expectedSize entries: an empty list for 0, a singleton of
                    // the first entry for 1, and an iterated prefix otherwise.
                    if (expectedSize == 0) {
                        center = emptyList;
                    } else if (expectedSize >= backEntries.size()) {
                        center = CollectionUtils.toList(backEntries);
                    } else if (expectedSize != 1) {
                        ArrayList prefix = new ArrayList<>(expectedSize);
                        Iterator iterator = backEntries.iterator();
                        int count = 0;
                        while (iterator.hasNext()) {
                            prefix.add(iterator.next());
                            if (++count == expectedSize) {
                                break;
                            }
                        }
                        center = CoreUtils.optimizeList(prefix);
                    } else {
                        center = CoreUtils.singletonList(CollectionUtils.first(backEntries));
                    }
                    // Reversed so the entry nearest the current one comes first. Example: entries
                    // A, B, C give current C and previous B, A.
                    center = CollectionUtils.reversed((List)center);
                    ArrayList previousInfos = new ArrayList(center.size());
                    for (BackEntry entry : (List<BackEntry>)center) {
                        BackEntryInfo info = new BackEntryInfo(entry);
                        previousInfos.add(info);
                    }
                    // State is stored before the listener, if any, is notified, and next is reset
                    // to empty on every update.
                    callback.current = currentInfo;
                    callback.previous = previousInfos;
                    callback.next = emptyList;
                    ListenerLink updateHandler = callback.listenerLink;
                    if (updateHandler != null)
                        ((ChangeListener)updateHandler.listener).onChanged(callback);
                    completed = Unit.INSTANCE;
                } else {
                    String error = SharedHelpers.countMessage(expectedSize, "Requested element count ", " is less than zero.");
                    ErrorReporter.failCount(error);
                }
                return completed;

            default:
                // Every kind not listed above, 9 included, registers the activity callbacks with
                // the owner's registry.
                CallbackOwner owner = (CallbackOwner)target1;
                ActivityCallbacks callbacks = (ActivityCallbacks)argument1;
                ((CallbackRegistry)owner.registry).register(callbacks);
                return Unit.INSTANCE;
        }
    }

}
