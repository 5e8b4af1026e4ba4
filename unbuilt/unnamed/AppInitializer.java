/*
 * A contract with two steps: a registration step, and an initialization step that receives a
 * context, settings and the registrar.
 */
package unnamed;

import android.content.Context;

public interface AppInitializer {
    void register(Registrar registry);

    void initialize(Context context, Settings config, Registrar registry);
}
