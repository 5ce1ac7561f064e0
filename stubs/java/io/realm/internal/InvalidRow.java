package io.realm.internal;

/**
 * Stand-in for Realm (stubs/): the row of an object whose row is gone; every call on it fails
 * (Row's defaults). f.a.r0.g_2 is the same under its other name.
 */
public class InvalidRow implements f.a.r0.p {
    public static final InvalidRow INSTANCE = new InvalidRow();

    protected InvalidRow() {
    }
}
