/*
 * Turns a Drawable into a three-argument composable body. The body either draws the Drawable
 * through ImageContent.DEFAULT or skips its group, as the composer decides from the flag bits. The
 * kind byte selects a branch, and every kind value takes the same steps.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableContent implements ComposableLambda {
    public final byte kind;
    public final Drawable painter;

    public DrawableContent(Drawable painter, byte kind) {
        this.kind = kind;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) { // (PackedValue, Composer, int) -> Unit
        Object unit = Unit.INSTANCE;
        Drawable drawable = this.painter;
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                // param1 must be a PackedValue, param2 a Composer and param3 a Number, or the
                // casts throw.
                long color = ((PackedValue) param1).value;
                Composer composer = (Composer) param2;
                int flags = ((Number) param3).intValue();
                // The second test is false only when bits 0 and 4 of flags read exactly 16: flags
                // 16 gives false, while 17 and 0 give true. Bit 0 alone goes in as the first
                // argument.
                if (composer.shouldExecute(flags & 1, (flags & 0b10001) != 16)) {
                    ImageContent.DEFAULT.draw(drawable, composer, 48);
                } else {
                    // When the composer declines, nothing is drawn and the group is skipped to its
                    // end.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                long color = ((PackedValue) param1).value;
                Composer composer = (Composer) param2;
                int flags = ((Number) param3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0b10001) != 16)) {
                    ImageContent.DEFAULT.draw(drawable, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
