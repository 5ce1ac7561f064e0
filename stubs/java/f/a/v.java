package f.a;

import android.content.Context;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

/**
 * Stand-in for Realm (stubs/): the Realm itself (io.realm.Realm is this class under its other
 * name): init (i), the default configuration (k, kept in x under the lock w), storing an object
 * (g) and running transactions. A transaction runs while it holds the file's tables, so writers
 * go one at a time; what it changed before failing stays changed.
 */
public abstract class v extends a {
    public static final Object w = new Object();
    public static RealmConfiguration x;

    protected v(RealmCache cache) {
        super(cache);
    }

    public static void i(Context context) {
        BaseRealm.t = context;
    }

    public static void k(RealmConfiguration configuration) {
        synchronized (w) {
            x = configuration;
        }
    }

    /**
     * Stores an unmanaged object with the objects it links to; returns the stored object.
     */
    public <E extends RealmModel> E g(E object) {
        a();
        return o.j.copy(this, object);
    }

    public void executeTransaction(Transaction transaction) {
        a();
        synchronized (q.tables) {
            transaction.execute((Realm) this);
        }
    }

    /**
     * Runs the transaction; it is done when h returns.
     */
    public void h(Transaction transaction) {
        executeTransaction(transaction);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
