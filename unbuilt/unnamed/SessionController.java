/*
 * Creates input connections for editors under one lock. Each factory delegate is wrapped in the
 * wrapper class that matches the running API level, and a ConnectionRef to the wrapper is
 * recorded. Once disposed is true, creation returns null without calling the factory.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.EditorInfo;

public final class SessionController {
    public final ConnectionFactory factory;
    public final InputHost host;
    public final Object lock;
    public final ObjectVector connections;
    public boolean disposed;

    public SessionController(ConnectionFactory connectionFactory, InputHost inputHost) {
        this.factory = connectionFactory;
        this.host = inputHost;
        this.lock = new Object();
        // The backing array starts with 16 empty slots.
        this.connections = new ObjectVector(new ConnectionRef[16]);
    }

    public final ConnectionWrapper createInputConnection(EditorInfo editorInfo) {
        synchronized (this.lock) {
            if (this.disposed) {
                return null;
            }
            ConnectionDelegate delegate = this.factory.create(editorInfo);
            TaggedCallback callback = new TaggedCallback(this, (byte) 21);
            // API 34 and up gets ConnectionWrapperApi34, API 25 to 33 gets ConnectionWrapperApi25,
            // and older levels get the base ConnectionWrapper; for example, API 30 selects
            // ConnectionWrapperApi25.
            ConnectionWrapper wrapper = Build.VERSION.SDK_INT >= 34 ? new ConnectionWrapperApi34(delegate, callback) : Build.VERSION.SDK_INT >= 25 ? new ConnectionWrapperApi25(delegate, callback) : new ConnectionWrapper(delegate, callback);
            this.connections.add(new ConnectionRef(wrapper));
            return wrapper;
        }
    }

    public final boolean isActive() {
        return !this.disposed;
    }
}
