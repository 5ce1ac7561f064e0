package io.realm;

/**
 * Stand-in for Realm (stubs/): a class whose objects Realm can store.
 */
public interface RealmModel {
}
