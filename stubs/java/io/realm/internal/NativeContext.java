package io.realm.internal;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): the "native" pointers the callers pass around are handles in this
 * registry, each standing for one Java object (a table, a row, a query, results, a list). One
 * object keeps one handle; handle 0 stands for nothing.
 */
public class NativeContext {
    public static final NativeContext INSTANCE = new NativeContext();

    private static final List<Object> objects = new ArrayList<>();
    private static final Map<Object, Long> handles = new IdentityHashMap<>();

    static {
        objects.add(null);
    }

    public static synchronized long put(Object object) {
        Long handle = handles.get(object);
        if (handle == null) {
            handle = (long) objects.size();
            objects.add(object);
            handles.put(object, handle);
        }
        return handle;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long handle) {
        return (T) objects.get((int) handle);
    }
}
