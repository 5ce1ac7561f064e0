package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

/**
 * Stand-in for Realm (stubs/): the base of the app's model classes; f.a.e0 is the same class under
 * its other name.
 */
public abstract class RealmObject implements RealmModel {
    /**
     * Whether the object can be used: an unmanaged object always, a stored one while its row is
     * stored.
     */
    public static boolean p(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        Object row = ((RealmObjectProxy) object).k().c;
        return row instanceof UncheckedRow && ((UncheckedRow) row).b() >= 0;
    }
}
