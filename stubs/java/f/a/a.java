package f.a;

import io.realm.BaseRealm;
import io.realm.RealmCache;
import io.realm.internal.ColumnInfo;

import java.util.List;

/**
 * Stand-in for Realm (stubs/): BaseRealm under its other name, plus the object context (u): what
 * a proxy under construction reads in its o() (its Realm, row, column indexes and flags).
 */
public abstract class a extends BaseRealm {
    public static final ThreadLocal<c_2> u = ThreadLocal.withInitial(c_2::new);

    protected a(RealmCache cache) {
        super(cache);
    }

    /**
     * The object context of the proxy being constructed on this thread.
     */
    public static final class c_2 {
        public BaseRealm a;
        public f.a.r0.p b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;
    }
}
