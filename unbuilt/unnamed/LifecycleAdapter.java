package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * One observer type with three behaviours picked by kind; receiver and delegate are cast
 * differently in each branch, so they must match the constructor used.
 */
public final class LifecycleAdapter implements LifecycleEventObserver {
    // 0: one-shot hook on start, 1: full observer bridge, 2: reflective callbacks
    public final byte kind;
    public final Object receiver;
    public final Object delegate;

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        Object obj;
        Object obj2 = this.receiver;
        Object obj3 = this.delegate;
        switch (this.kind) {
            case 0:
                // Kind 0 runs once: it detaches itself on the first ON_START, so later starts do
                // nothing.
                if (event == LifecycleEvent.ON_START) {
                    Lifecycle lifecycle = (Lifecycle) obj2;
                    // Removal comes before the hook so a re-entrant lifecycle change cannot run it
                    // twice.
                    lifecycle.removeObserver(this);
                    ((ObjectHolder) obj3).registerRecreator();
                    return;
                }
                return;
            case 1:
                // Kind 1 maps start and stop to an active flag and tears down on destroy.
                FullLifecycleObserver fullLifecycleObserver = (FullLifecycleObserver) obj3;
                switch (event) {
                    case ON_START:
                        fullLifecycleObserver.setActive(true);
                        break;
                    case ON_STOP:
                        fullLifecycleObserver.setActive(false);
                        break;
                    case ON_DESTROY:
                        fullLifecycleObserver.reset();
                        ((Lifecycle) obj2).removeObserver(this);
                        break;
                    default:
                        break;
                }
                return;
            default:
                // Kind 2 (and any other value) runs the callbacks for this exact event, then those
                // registered for ON_ANY, in that order.
                ClassInfo classInfo = (ClassInfo) obj3;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj2;
                HashMap hashMap = classInfo.callbacks;
                Object obj4 = hashMap.get(event);
                List list = (List) obj4;
                ClassInfo.invokeCallbacks(list, source, event, lifecycleOwner);
                obj = hashMap.get(LifecycleEvent.ON_ANY);
                list = (List) obj;
                ClassInfo.invokeCallbacks(list, source, event, lifecycleOwner);
                return;
        }
    }

    public LifecycleAdapter(ObjectHolder objectHolder, Lifecycle lifecycle) {
        this.kind = 0;
        this.receiver = lifecycle;
        this.delegate = objectHolder;
    }

    public LifecycleAdapter(FullLifecycleObserver fullLifecycleObserver, TypeToken typeToken, Lifecycle lifecycle) {
        this.kind = 1;
        this.delegate = fullLifecycleObserver;
        this.receiver = lifecycle;
    }

    public LifecycleAdapter(LifecycleOwner lifecycleOwner) {
        this.kind = 2;
        this.receiver = lifecycleOwner;
        ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
        final Class cls;
        cls = lifecycleOwner.getClass();
        // Class info is read from the cache first and built only on a miss.
        ClassInfo classInfo = (ClassInfo) classInfoCache.classInfos.get(cls);
        this.delegate = classInfo == null ? classInfoCache.createInfo(cls, null) : classInfo;
    }
}
