/*
 * Caches each key's class name in a ConcurrentHashMap that is shared across threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap NAME_CACHE = new ConcurrentHashMap();

    public static final String nameOf(Key key) {
        key.getClass();
        ConcurrentHashMap cache = NAME_CACHE;
        String str = (String) cache.get(key);
        // The get and the put are not one atomic step. Two threads can both miss and compute the
        // name, and the later put replaces the earlier one.
        if (str == null) {
            Class cls = key.clazz;
            cls.getClass();
            str = cls.getName();
            cache.put(key, str);
        }
        return str;
    }
}
