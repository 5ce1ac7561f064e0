package io.realm;

import io.realm.internal.OsSharedRealm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): the Realm instances opened on one path, one per thread and kind of
 * Realm, with how often each was taken. RealmHelper does the opening itself.
 */
public final class RealmCache {
    /** Every cache made, by path. */
    public static final List<WeakReference<RealmCache>> e_3 = new ArrayList<>();

    public final Map<a, b_2> a_4 = new EnumMap<>(a.class);
    /** The configuration the path was first opened with. */
    public RealmConfiguration c;
    private final String path;

    private RealmCache(String path) {
        this.path = path;
        for (a kind : a.values()) {
            a_4.put(kind, new b_2());
        }
    }

    /**
     * The cache of the path; made when there is none and create is set, else null.
     */
    public static RealmCache c(String path, boolean create) {
        synchronized (e_3) {
            for (WeakReference<RealmCache> reference : e_3) {
                RealmCache cache = reference.get();
                if (cache != null && cache.path.equals(path)) {
                    return cache;
                }
            }
            if (!create) {
                return null;
            }
            RealmCache cache = new RealmCache(path);
            e_3.add(new WeakReference<>(cache));
            return cache;
        }
    }

    /**
     * How many Realm instances were made on this path, all threads together.
     */
    public int d() {
        int count = 0;
        for (b_2 counter : a_4.values()) {
            count += counter.c;
        }
        return count;
    }

    /**
     * Checks that a later configuration names the file this cache was opened with.
     */
    public void e(RealmConfiguration configuration) {
        if (!configuration.c.equals(c.c)) {
            throw new IllegalArgumentException("Another configuration is already open on " + c.c);
        }
    }

    /**
     * Deletes what is stored under the configuration's path.
     */
    public static void b(RealmConfiguration configuration) {
        OsSharedRealm.delete(configuration.c);
    }

    /**
     * The kind of Realm an instance is.
     */
    public enum a {
        TYPED,
        DYNAMIC;

        public static a b(Class<? extends BaseRealm> realmClass) {
            return realmClass == DynamicRealm.class ? DYNAMIC : TYPED;
        }
    }

    /**
     * The instances of one kind: this thread's instance (a) and how often this thread took it (b),
     * and how many were made on any thread (c).
     */
    public static final class b_2 {
        public final ThreadLocal<BaseRealm> a = new ThreadLocal<>();
        public final ThreadLocal<Integer> b = new ThreadLocal<>();
        public int c;
    }
}
