package io.realm.internal;

/**
 * Stand-in for Realm (stubs/): the hook for syncing with a server. There is no server, so the
 * only facade is a local one that does nothing.
 */
public class ObjectServerFacade {
    private static final ObjectServerFacade LOCAL = new ObjectServerFacade();

    public static ObjectServerFacade a(boolean syncAvailable) {
        return LOCAL;
    }

    public static ObjectServerFacade b() {
        return LOCAL;
    }
}
