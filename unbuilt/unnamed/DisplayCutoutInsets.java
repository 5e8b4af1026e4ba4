/*
 * Adds display-cutout handling on top of the base insets wrapper by reading the platform
 * WindowInsets directly. Equality compares the platform insets, the root insets and the root
 * state, while the hash uses only the platform insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends BaseInsetsImpl
{
    public DisplayCutoutInsets(final InsetsCompat insetsCompat, final WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
    
    @Override
    public InsetsCompat consumeDisplayCutout() {
        // Wraps the platform insets with their cutout consumed, passing no view.
        return InsetsCompat.toCompat(this.platformInsets.consumeDisplayCutout(), null);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutInsets)) {
            return false;
        }
        final DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets)o;
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets) && Objects.equals(this.rootInsets, displayCutoutInsets.rootInsets) && CoreInsetsImpl.statesEqual(this.rootState, displayCutoutInsets.rootState);
    }
    
    @Override
    public CutoutCompat getDisplayCutout() {
        final DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        CutoutCompat cutout;
        // A platform result without a cutout maps to null instead of an empty wrapper.
        if (displayCutout == null) {
            cutout = null;
        }
        else {
            cutout = new CutoutCompat(displayCutout);
        }
        return cutout;
    }
    
    @Override
    public int hashCode() {
        // This stays consistent with equals, since equal objects have equal platformInsets and
        // therefore hash alike.
        return this.platformInsets.hashCode();
    }
}
