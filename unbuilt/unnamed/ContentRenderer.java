/*
 * A composable lambda that renders the shared content with its stored applyChanges flag when the
 * composer says the body must run, and otherwise skips to the end of the group.
 */
package unnamed;

public final class ContentRenderer implements ComposableFunction {

    public final boolean applyChanges;

    public ContentRenderer(boolean applyChanges) {
        this.applyChanges = applyChanges;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int $changed = ((Number) changed).intValue();
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Renderers.shared.render(3072, null, composer, applyChanges);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
