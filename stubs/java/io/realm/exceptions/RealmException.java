package io.realm.exceptions;

/**
 * Stand-in for Realm (stubs/): an error that Realm reports.
 */
public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }
}
