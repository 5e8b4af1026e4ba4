/*
 * Executor that hands every command to the held view's postOnAnimation instead of running it
 * directly.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ViewAnimationExecutor implements Executor {
    public final AnimatedView view;

    public ViewAnimationExecutor(AnimatedView view) {
        this.view = view;
    }

    @Override
    public final void execute(Runnable command) {
        this.view.postOnAnimation(command);
    }
}
