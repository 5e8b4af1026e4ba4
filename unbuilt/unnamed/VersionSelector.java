/*
 * Chooses a platform selector once, at construction, from the running API level. API 34 and above
 * get SelectorImpl.MODERN, and anything lower gets CoroutineKey.LEGACY. The choice stays fixed for
 * the life of the instance.
 */
package unnamed;

import android.os.Build;

public final class VersionSelector implements PlatformDefaults {
    public final Selector selected;

    public VersionSelector() {
        Selector impl;

        // Example: a device on API 33 gets LEGACY, and one on API 34 gets MODERN.
        if (Build.VERSION.SDK_INT >= 34) {
            impl = SelectorImpl.MODERN;
        } else {
            impl = CoroutineKey.LEGACY;
        }
        this.selected = impl;

        // Passes the eight powers of two from 1 to 128.
        CoroutineUtils.require(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
