/*
 * ScopedModel keeping its entries in a LinkedHashMap, in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends ScopedModel {
    public final LinkedHashMap entries;

    public OrderedStore() {
        this.entries = new LinkedHashMap();
    }
}
