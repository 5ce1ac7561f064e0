package f.a;

import io.realm.RealmObject;

/**
 * Stand-in for Realm (stubs/): RealmObject under its other name (its static p is isValid).
 */
public abstract class e0 extends RealmObject {
}
