package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Completes the connection once its repository loads, then flushes callbacks that queued while
 * loading.
 */
public final class ResultDispatcher extends o51 {
    public final a90 connection;

    public ResultDispatcher(a90 connection) {
        this.connection = connection;
    }

    @Override // unnamed.o51
    public final void onFailure(Throwable error) {
        // Failure is forwarded to the host, which handles it.
        this.connection.a.f(error);
    }

    @Override // unnamed.o51
    public final void onSuccess(p52 repo) {
        a90 connection = this.connection;
        connection.c = repo;
        connection.b = new xe(connection.c, connection.a.g, connection.a.i, Build.VERSION.SDK_INT >= 34 ? m90.a() : fh1.J());
        e90 host = connection.a;
        ArrayList pending = new ArrayList();
        ((ReadWriteLock) host.a).writeLock().lock();
        try {
            host.c = 1;
            pending.addAll(host.b);
            host.b.clear();
        } finally {
            ((ReadWriteLock) host.a).writeLock().unlock();
        }
        // Posting happens outside the lock, using the state just set to 1.
        host.d.post(new c90(pending, host.c, null));
    }
}
