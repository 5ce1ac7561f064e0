package f.a.r0;

/**
 * Stand-in for Realm (stubs/): RealmObjectProxy under its other name.
 */
public interface n extends io.realm.internal.RealmObjectProxy {
}
