/*
 * Composable callback that renders tag as text, with kind choosing the path. Kind 0 draws
 * primaryText when shouldExecute allows it and skips otherwise. Kind 1 always draws primaryText,
 * and any other kind draws secondaryText, both with updateChangedFlags(1).
 */
package unnamed;

public final class TagTextLambda implements ComposableFunction {

    public final byte kind;

    public final String tag;

    public TagTextLambda(final String tag) {
        this.kind = 0;
        this.tag = tag;
    }

    public TagTextLambda(final String tag, final int changed, final byte kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final Integer flags = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                final int changedFlags = flags;
                int i = changedFlags & 1;
                // shouldExecute gets bit 0 and whether the low two bits differ from 2.
                if (composer.shouldExecute(i, (changedFlags & 3) != 2)) {
                    TextViews.primaryText(this.tag, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Every kind dereferences flags, so a null changedArg throws NullPointerException.
                flags.getClass();
                TextViews.primaryText(this.tag, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                flags.getClass();
                TextViews.secondaryText(this.tag, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
