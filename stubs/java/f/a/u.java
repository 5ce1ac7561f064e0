package f.a;

import io.realm.BaseRealm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * Stand-in for Realm (stubs/): the state of a proxy (ProxyState): whether it is still being
 * constructed (b), its row (c) and Realm (d), and the flags from the object context (e, f_4).
 */
public class u<E> {
    public boolean b = true;
    public f.a.r0.p c;
    public BaseRealm d;
    public boolean e;
    public List<String> f_4;

    public u(E model) {
    }

    /**
     * Ends the construction.
     */
    public void b() {
        b = false;
    }

    /**
     * Checks that an object put in a list of this proxy is stored in the same Realm.
     */
    public void a(RealmModel linked) {
        if (!(linked instanceof RealmObjectProxy) || ((RealmObjectProxy) linked).k().d != d) {
            throw new IllegalArgumentException("The object is not stored in this Realm.");
        }
    }
}
