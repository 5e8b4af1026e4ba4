/*
 * Builds rectangle outlines for a packed size, choosing the rectangle by kind. Kind 0, the shared
 * instance, reaches 30 dp beyond the top and bottom edges; other kinds cover the bounds exactly.
 */
package unnamed;

public final class OutlineShapeFactory implements OutlineFactory {
    public final byte kind;

    public static final OutlineShapeFactory instance = new OutlineShapeFactory((byte) 0);

    public OutlineShapeFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ContextHelpers createOutline(long size, LayoutDirection layoutDir, DensityScope density) {
        switch (kind) {
            case 0:
                float offset = density.toPx(30.0f);
                // size holds the width float bits in the high 32 bits and the height in the low
                // 32. With width 100, height 50 and an offset of 60 px, the rectangle spans 0 to
                // 100 across and -60 to 110 down.
                TextRange rect = new TextRange(0.0f, -offset, Float.intBitsToFloat((int) (size >> 32)),
                        Float.intBitsToFloat((int) (size & 4294967295L)) + offset);
                return new RectangleOutline(rect);
            default:
                return new RectangleOutline(ContextHelpers.rectOf(0L, size));
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Only kind 1 names itself; other kinds, including the shared kind 0 instance, use
            // Object's toString.
            case 1:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
