/*
 * Undo action chosen by kind when dispose() runs: kind decides how first and second are cast and
 * which teardown happens, from closing a scope's stored resources to removing an observer, a
 * listener or a tracked key. Both objects are kept exactly as passed to the constructor and
 * nothing else is stored. Any throwable raised by a branch, including checked ones from close(),
 * leaves dispose through rethrow without being wrapped.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class DisposableAction implements Disposable {
    /**
     * Selects the branch in dispose: kinds 0 to 5 have their own cases, and any other value falls
     * to the default.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DisposableAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        try {
            byte kind = this.kind;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        ScopeHandle handle = (ScopeHandle) first;
                        ScopeResources resources = (ScopeResources) second;
                        // A non-null owner on the handle takes priority: only resources.owner is
                        // cleared, and the store is left alone.
                        if (handle.owner != null) {
                            resources.owner.clear();
                        } else {
                            if (handle.store != null) {
                                CloseableStore store = resources.store;
                                ArrayList clearables = store.clearables;
                                CopyOnWriteArrayList closeables = store.closeables;
                                Iterator iterator = closeables.iterator();
                                iterator.getClass();
                                int index;
                                // index is reset to 0 at the top of each pass, so inside the loop
                                // it serves as the interrupt flag for one executor, and it is 0
                                // when the loop exits, ready for the clearables pass.
                                while (true) {
                                    boolean hasNext = iterator.hasNext();
                                    index = 0;
                                    if (!hasNext) {
                                        break;
                                    }
                                    // Elements are handled one at a time; if one throws, the
                                    // exception leaves dispose and neither closeables nor
                                    // clearables is emptied.
                                    AutoCloseable closeable = (AutoCloseable) iterator.next();
                                    if (closeable instanceof AutoCloseable) {
                                        closeable.close();
                                        continue;
                                    }
                                    if (closeable instanceof ExecutorService) {
                                        ExecutorService service = (ExecutorService) closeable;
                                        // Executors are drained as in AtomicHelpers.close: the
                                        // common pool is skipped, and others are shut down and
                                        // awaited, with one shutdownNow on the first interrupt.
                                        if (service != ForkJoinPool.commonPool()) {
                                            boolean terminated = service.isTerminated();
                                            if (!terminated) {
                                                service.shutdown();
                                                while (!terminated) {
                                                    try {
                                                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                                    } catch (InterruptedException e) {
                                                        if (index == 0) {
                                                            service.shutdownNow();
                                                            index = 1;
                                                        }
                                                    }
                                                }
                                                if (index != 0) {
                                                    Thread.currentThread().interrupt();
                                                }
                                            }
                                        }
                                        continue;
                                    }
                                    if (closeable instanceof TypedArray) {
                                        ((TypedArray) closeable).recycle();
                                        continue;
                                    }
                                    if (closeable instanceof MediaMetadataRetriever) {
                                        ((MediaMetadataRetriever) closeable).release();
                                        continue;
                                    }
                                    if (!(closeable instanceof MediaDrm)) {
                                        throw new IllegalArgumentException();
                                    }
                                    ((MediaDrm) closeable).release();
                                }
                                // Closeables are emptied only after every element has been
                                // handled; then each clearable is cleared in list order over a
                                // size taken before the loop.
                                closeables.clear();
                                int size = clearables.size();
                                while (index < size) {
                                    Object clearable = clearables.get(index);
                                    index++;
                                    ((Clearable) clearable).clear();
                                }
                                clearables.clear();
                                return;
                            }
                            // Reached only when both handle.owner and handle.store are null.
                            StateChecks.fail("Unreachable");
                        }
                        return;
                    }
                // Kinds 1, 2 and 4 undo a registration by removing second from the lifecycle,
                // registry or listener list held by first.
                case 1:
                    ((NavBackStackEntry) first).lifecycle.removeObserver((EntryObserver) second);
                    return;
                case 2:
                    {
                        ObserverRegistration registration = (ObserverRegistration) first;
                        RegisteredObserver observer = (RegisteredObserver) second;
                        registration.registry.remove(observer);
                        return;
                    }
                case 3:
                    {
                        MutableValue state = (MutableValue) first;
                        Session value = (Session) state.getValue();
                        // Only a present session is ended: the SessionEnded event goes to the sink
                        // when there is one, and the value is reset to null so a second dispose
                        // emits nothing.
                        if (value != null) {
                            SessionEnded event = new SessionEnded(value);
                            EventSink sink = (EventSink) second;
                            if (sink != null) {
                                sink.emit(event);
                            }
                            state.setValue(null);
                        }
                        return;
                    }
                case 4:
                    {
                        ((ListenerRegistry) first).listeners.remove((Block) second);
                        return;
                    }
                case 5:
                    {
                        Tracker tracker = (Tracker) first;
                        TrackedItem item = (TrackedItem) second;
                        tracker.getClass();
                        TrackedState current = item.current();
                        // Kind 5 reaches the key through the item's current state; with no current
                        // state, nothing is removed.
                        if (current != null) {
                            TrackedKey key = current.key;
                            tracker.entries.remove(key);
                        }
                        return;
                    }
                default:
                    {
                        // Any kind not matched above, including negative bytes, removes second
                        // directly as the key.
                        Tracker tracker = (Tracker) first;
                        TrackedKey key = (TrackedKey) second;
                        tracker.entries.remove(key);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged rather than wrapped; rethrow always
            // throws, so this return never completes.
            throw rethrow(thrown);
        }
    }

    // lets checked exceptions from close() pass through dispose()
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
