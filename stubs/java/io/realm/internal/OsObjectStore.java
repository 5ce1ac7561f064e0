package io.realm.internal;

/**
 * Stand-in for Realm (stubs/): runs a task while holding the lock of a Realm file.
 */
public class OsObjectStore {
    private static final Object lock = new Object();

    public static boolean nativeCallWithLock(String realmPath, Runnable runnable) {
        synchronized (lock) {
            runnable.run();
        }
        return true;
    }
}
