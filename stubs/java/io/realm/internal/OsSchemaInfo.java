package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): the table schemas of one Realm, by class name.
 */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> schemas = new HashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> schemas) {
        for (OsObjectSchemaInfo schema : schemas) {
            this.schemas.put(schema.className, schema);
        }
    }

    public OsObjectSchemaInfo a(String className) {
        return schemas.get(className);
    }
}
