package io.realm.internal.fields;

import io.realm.internal.Table;

/**
 * Stand-in for Realm (stubs/): the path to a field that a query condition names: its column
 * indexes (d()) and, once b() has run, the tables they belong to (g).
 */
public class FieldDescriptor {
    private final Table table;
    private final long[] columnIndices;
    public long[] g;

    public FieldDescriptor(Table table, long columnIndex) {
        this.table = table;
        this.columnIndices = new long[] {columnIndex};
    }

    public long[] d() {
        return columnIndices;
    }

    public void b() {
        if (g == null) {
            g = new long[] {table.n};
        }
    }
}
