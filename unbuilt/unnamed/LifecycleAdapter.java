/*
 * One lifecycle observer class that takes three roles, chosen by the constructor that builds it
 * and kept in kind. Kind 0 waits for ON_START, unregisters itself from the lifecycle and then asks
 * the holder to register its recreator. Kind 1 drives a FullLifecycleObserver: it marks it active
 * on start, inactive on stop, and resets and unregisters it on destroy. Kind 2 looks up per-class
 * callback lists in ClassInfo and runs the list for the event, then the ON_ANY list. receiver and
 * delegate are untyped, and each branch casts them to the types its constructor stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements LifecycleEventObserver {
    // 0: one-shot hook on start, 1: full observer bridge, 2: reflective callbacks
    public final byte kind;
    /**
     * Holds a Lifecycle for kinds 0 and 1, and the observed LifecycleObserver for kind 2.
     */
    public final Object receiver;
    /**
     * Holds an ObjectHolder for kind 0, a FullLifecycleObserver for kind 1, and a ClassInfo for
     * kind 2.
     */
    public final Object delegate;

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        Object receiver = this.receiver;
        Object delegate = this.delegate;
        // Any kind other than 0 or 1 falls into the reflective branch.
        switch (this.kind) {
            case 0:
                // Events other than ON_START are ignored, so the hook stays registered until
                // start.
                if (event == LifecycleEvent.ON_START) {
                    Lifecycle lifecycle = (Lifecycle) receiver;
                    // The adapter removes itself before it calls registerRecreator, so the hook
                    // fires at most once even if start recurs.
                    lifecycle.removeObserver(this);
                    ((ObjectHolder) delegate).registerRecreator();
                    return;
                }
                return;
            case 1:
                FullLifecycleObserver fullLifecycleObserver = (FullLifecycleObserver) delegate;
                switch (event) {
                    case ON_START:
                        fullLifecycleObserver.setActive(true);
                        break;
                    case ON_STOP:
                        fullLifecycleObserver.setActive(false);
                        break;
                    case ON_DESTROY:
                        // On destroy, the observer is reset and this adapter unregisters, so no
                        // further events reach the observer.
                        fullLifecycleObserver.reset();
                        ((Lifecycle) receiver).removeObserver(this);
                        break;
                    default:
                        break;
                }
                return;
            default:
                ClassInfo classInfo = (ClassInfo) delegate;
                LifecycleObserver observer = (LifecycleObserver) receiver;
                HashMap hashMap = classInfo.callbacks;
                // The list may be absent from the map for this event. The ON_ANY list is looked up
                // separately, so an observer with both kinds of callback gets the specific one
                // first and the wildcard second.
                List list = (List) hashMap.get(event);
                ClassInfo.invokeCallbacks(list, source, event, observer);
                list = (List) hashMap.get(LifecycleEvent.ON_ANY);
                ClassInfo.invokeCallbacks(list, source, event, observer);
                return;
        }
    }

    public LifecycleAdapter(ObjectHolder objectHolder, Lifecycle lifecycle) {
        this.kind = 0;
        this.receiver = lifecycle;
        this.delegate = objectHolder;
    }

    /**
     * The TypeToken argument is not stored.
     */
    public LifecycleAdapter(FullLifecycleObserver fullLifecycleObserver, TypeToken typeToken, Lifecycle lifecycle) {
        this.kind = 1;
        this.delegate = fullLifecycleObserver;
        this.receiver = lifecycle;
    }

    public LifecycleAdapter(LifecycleObserver observer) {
        this.kind = 2;
        this.receiver = observer;
        ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
        final Class cls = observer.getClass();
        // The cache is keyed by the observer's runtime class, so every observer of the same class
        // shares one ClassInfo. createInfo is called only on a cache miss.
        ClassInfo classInfo = (ClassInfo) classInfoCache.classInfos.get(cls);
        this.delegate = classInfo == null ? classInfoCache.createInfo(cls, null) : classInfo;
    }
}
