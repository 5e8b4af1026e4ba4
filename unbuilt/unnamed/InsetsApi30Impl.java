/*
 * Answers window-inset queries in three steps: it converts the library's type mask with
 * TypeMasks.toPlatformType, queries the wrapped platform WindowInsets, and wraps the result in
 * InsetsValue.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsApi30Impl extends InsetsImpl {
    public static final InsetsCompat EMPTY_INSETS = InsetsCompat.of(Logger.emptyRect(), null);

    public InsetsApi30Impl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.of(this.platformInsets.getInsets(TypeMasks.toPlatformType(typeMask)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        return InsetsValue.of(this.platformInsets.getInsetsIgnoringVisibility(TypeMasks.toPlatformType(typeMask)));
    }

    /**
     * Applying insets to a view does nothing in this implementation.
     */
    @Override
    public void applyToView(View view) {
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(TypeMasks.toPlatformType(typeMask));
    }
}
