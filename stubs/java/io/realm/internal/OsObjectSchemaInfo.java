package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (stubs/): the schema of one table, its columns in the order they were added
 * (a column's index is its place in that order).
 */
public class OsObjectSchemaInfo {
    public final long n;
    final String className;
    final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String className, Object unused) {
        this.className = className;
        this.n = NativeContext.put(this);
    }

    public static void nativeAddProperties(long schemaPtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo schema = NativeContext.get(schemaPtr);
        for (long property : persistedProperties) {
            schema.properties.add(NativeContext.<Property>get(property));
        }
    }

    public static long nativeGetMaxColumnIndex(long schemaPtr) {
        return NativeContext.<OsObjectSchemaInfo>get(schemaPtr).properties.size() - 1;
    }
}
