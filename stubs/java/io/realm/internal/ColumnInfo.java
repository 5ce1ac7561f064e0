package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): a model class's column indexes, looked up by field name in its
 * table schema. Subclasses (f.a.r0.c_2 and the generated p0.a) keep them in fields as well.
 */
public class ColumnInfo {
    public final Map<String, a> a_4;

    protected ColumnInfo(int columnCount) {
        a_4 = new HashMap<>(Math.max(columnCount, 1) * 2);
    }

    /**
     * Records and returns the index of columnName in the schema, -1 when it has no such column.
     */
    protected final long a(String javaName, String columnName, OsObjectSchemaInfo schema) {
        long index = -1L;
        for (int i = 0; i < schema.properties.size(); i++) {
            if (schema.properties.get(i).name.equals(columnName)) {
                index = i;
            }
        }
        a_4.put(javaName, new a(index));
        return index;
    }

    /**
     * One column: its index.
     */
    public static final class a {
        public final long a_4;

        a(long index) {
            this.a_4 = index;
        }
    }
}
