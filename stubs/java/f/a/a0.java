package f.a;

import io.realm.BaseRealm;
import io.realm.RealmList;
import io.realm.internal.OsList;

/**
 * Stand-in for Realm (stubs/): RealmList under its other name.
 */
public class a0<E> extends RealmList<E> {
    public a0() {
    }

    public a0(Class<E> clazz, OsList list, BaseRealm realm) {
        super(clazz, list, realm);
    }
}
