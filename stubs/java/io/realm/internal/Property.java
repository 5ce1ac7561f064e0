package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm (stubs/): one column of a table schema (name, type, and the class a list
 * links to).
 */
public class Property {
    final String name;
    final RealmFieldType type;
    final String linkedClassName;

    Property(String name, int type, String linkedClassName) {
        this.name = name;
        this.type = RealmFieldType.values()[type];
        this.linkedClassName = linkedClassName;
    }

    /**
     * The type code that the nativeCreate* methods take. Whether a value is required is not
     * checked by the in-memory tables.
     */
    public static int a(RealmFieldType type, boolean required) {
        return type.ordinal();
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        return NativeContext.put(new Property(name, type, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedClassName) {
        return NativeContext.put(new Property(name, type, linkedClassName));
    }
}
