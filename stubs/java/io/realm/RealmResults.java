package io.realm;

import io.realm.internal.OsResults;

/**
 * Stand-in for Realm (stubs/): the results of a query, as a read-only list of stored objects.
 */
public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    public RealmResults(f.a.a realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }
}
