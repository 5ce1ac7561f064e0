package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): a Realm's model classes, each with its table and column indexes,
 * set up from the configuration's mediator when the Realm opens.
 */
public class RealmSchema {
    public final ColumnIndices f = new ColumnIndices();
    private final Map<Class<?>, RealmObjectSchema> schemas = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        RealmProxyMediator mediator = realm.o.j;
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> tables = mediator.schemas();
        OsSchemaInfo schema = new OsSchemaInfo(tables.values());
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : tables.entrySet()) {
            Table table = realm.q.table(entry.getValue());
            schemas.put(entry.getKey(), new RealmObjectSchema(table, mediator.columnInfo(entry.getKey(), schema)));
        }
    }

    /**
     * Checks that the column indexes are known; they are set when the schema is made.
     */
    public void a() {
    }

    public RealmObjectSchema b(Class<?> clazz) {
        RealmObjectSchema schema = schemas.get(clazz);
        if (schema == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema of this Realm.");
        }
        return schema;
    }

    public Table c(Class<?> clazz) {
        return b(clazz).c;
    }

    /**
     * The column indexes of each model class.
     */
    public final class ColumnIndices {
        public ColumnInfo a(Class<?> clazz) {
            return b(clazz).d;
        }
    }
}
