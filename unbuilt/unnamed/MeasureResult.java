/*
 * Exposes a map with clear, size and capacity, plus three optional handlers that return null
 * unless overridden.
 */
package unnamed;

import java.util.Map;

public interface MeasureResult {
    default ComposableFunction getSemanticsMerger() {
        return null;
    }

    default Block getPopupHandler() {
        return null;
    }

    default Block getDialogHandler() {
        return null;
    }

    Map getMap();

    void clear();

    int getSize();

    int getCapacity();
}
