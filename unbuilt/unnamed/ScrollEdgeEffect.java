/*
 * An EdgeEffect that records the screen density when it is created. Before it passes each pull,
 * absorb or release to the platform effect unchanged, it resets its own pullDistance to zero.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScrollEdgeEffect extends EdgeEffect {
    public final float density;
    public float pullDistance;

    public ScrollEdgeEffect(Context context) {
        super(context);
        density = Densities.of(context).density * 1.0f;
    }

    @Override
    public final void onPull(float deltaDistance) {
        // The reset comes first, so pullDistance is already zero while the platform handles the
        // pull.
        pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onAbsorb(int velocity) {
        pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onRelease() {
        pullDistance = 0.0f;
        super.onRelease();
    }
}
