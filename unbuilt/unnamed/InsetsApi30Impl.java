package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Maps compat inset type masks to platform types and asks the platform WindowInsets directly.
 */
public class InsetsApi30Impl extends InsetsImpl {
    public static final InsetsCompat EMPTY_INSETS = InsetsCompat.of(Logger.emptyRect(), null);

    public InsetsApi30Impl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public InsetsValue getInsets(int i) {
        return InsetsValue.of(this.platformInsets.getInsets(TypeMasks.toPlatformType(i)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int i) {
        return InsetsValue.of(this.platformInsets.getInsetsIgnoringVisibility(TypeMasks.toPlatformType(i)));
    }

    @Override
    public void applyToView(View view) {
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(TypeMasks.toPlatformType(i));
    }
}
