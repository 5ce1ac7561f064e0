package io.realm;

/**
 * Stand-in for Realm (stubs/): the Realm the app opens. Its behaviour is in f.a.v, the same class
 * under its other name (the generated code casts a Realm to f.a.v), whose statics (w, x) and
 * Transaction this name reaches as well.
 */
public class Realm extends f.a.v {
    public Realm(RealmCache cache) {
        super(cache);
    }
}
