package io.realm.internal;

/**
 * Stand-in for Realm (stubs/): a model object that reads and writes a stored row (the generated
 * f.a.p0); f.a.r0.n is the same type under its other name. k() is its state (realm and row), o()
 * sets that state up from the object context while the object is constructed.
 */
public interface RealmObjectProxy {
    f.a.u<?> k();

    void o();
}
