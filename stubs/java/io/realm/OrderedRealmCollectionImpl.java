package io.realm;

import io.realm.internal.OsResults;

/**
 * Stand-in for Realm (stubs/): the read-only list over results; its behaviour is the app's f.a.t,
 * the same class under its other name.
 */
public abstract class OrderedRealmCollectionImpl<E> extends f.a.t<E> {
    OrderedRealmCollectionImpl(f.a.a realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }
}
