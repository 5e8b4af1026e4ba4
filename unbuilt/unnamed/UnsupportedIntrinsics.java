/*
 * Measure policy base whose four final intrinsic width and height queries all throw
 * IllegalStateException carrying the stored message, whatever their arguments, so any intrinsic
 * query on a layout using it fails.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedIntrinsics implements MeasurePolicy {
    public final String message;

    public UnsupportedIntrinsics(String message) {
        this.message = message;
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionOwner layoutDirectionOwner, List list, int x) {
        // A null message makes the toString call throw NullPointerException instead.
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionOwner layoutDirectionOwner, List list, int x) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionOwner layoutDirectionOwner, List list, int x) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionOwner layoutDirectionOwner, List list, int x) {
        throw new IllegalStateException(message.toString());
    }
}
