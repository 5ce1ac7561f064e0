package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

/**
 * Stand-in for Realm (stubs/): one model class of a Realm: its table (c) and column indexes (d).
 */
public class RealmObjectSchema {
    public final Table c;
    public final ColumnInfo d;

    RealmObjectSchema(Table table, ColumnInfo columnInfo) {
        this.c = table;
        this.d = columnInfo;
    }

    /**
     * The field that a query condition names, which must have the given type.
     */
    public FieldDescriptor a(String fieldName, RealmFieldType type) {
        long column = c.column(fieldName);
        if (column < 0 || c.e(column) != type) {
            throw new IllegalArgumentException("'" + fieldName + "' is not a field of type " + type + " in " + c.g());
        }
        return new FieldDescriptor(c, column);
    }
}
