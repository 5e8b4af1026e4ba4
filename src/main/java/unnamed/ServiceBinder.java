/*
 * Stores the bound service in a view model's state when the connection comes up and clears it to
 * null when it drops. The binder must be a LocalBinder, because it is cast to one to reach the
 * service it carries.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import java.util.Objects;

public final class ServiceBinder implements ServiceConnection {
    public final CountViewModel owner;

    public ServiceBinder(CountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(service);
        // Any IBinder that is not a LocalBinder throws ClassCastException here, before the state
        // is touched.
        LocalBinder binder = (LocalBinder) service;
        owner.state.setService(binder.service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Objects.requireNonNull(name);
        owner.state.setService(null);
    }
}
