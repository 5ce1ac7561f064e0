package io.realm;

/**
 * Stand-in for Realm (stubs/): a Realm read without model classes; the callers only name it.
 */
public class DynamicRealm extends BaseRealm {
    public DynamicRealm(RealmCache cache) {
        super(cache);
    }
}
