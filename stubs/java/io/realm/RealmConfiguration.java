package io.realm;

import java.io.File;

/**
 * Stand-in for Realm (stubs/): where a Realm is kept and which model classes it has. Its
 * behaviour and builder are in f.a.z, the same class under its other name.
 */
public class RealmConfiguration extends f.a.z {
    public RealmConfiguration(File directory, String fileName) {
        super(directory, fileName);
    }
}
