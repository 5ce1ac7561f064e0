package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): a table kept in memory. Each row is an Object[] with one cell per
 * column (Long for integers, Double, String, Date, and for a list the linked rows themselves);
 * a row's index is its place in the list of rows, so removing one by moving the last row into its
 * slot changes the last row's index, while row handles keep pointing at the same row.
 */
public class Table {
    /**
     * Read by RealmHelper before the primary-key migration, which the in-memory tables never need.
     */
    public static final String q = "pk";

    public final long n;
    public final NativeContext o = NativeContext.INSTANCE;
    final String name;
    final List<Property> columns;
    /** The tables of the same Realm, by class name, where list columns find their linked table. */
    final Map<String, Table> tables;
    final List<Object[]> rows = new ArrayList<>();

    Table(String name, List<Property> columns, Map<String, Table> tables) {
        this.name = name;
        this.columns = columns;
        this.tables = tables;
        this.n = NativeContext.put(this);
    }

    public String g() {
        return name;
    }

    public RealmFieldType e(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    /**
     * Called before each change; the in-memory tables are always writable.
     */
    public void a() {
    }

    /**
     * The column with this name, -1 when there is none.
     */
    public long column(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1L;
    }

    /**
     * Appends a row, its lists empty and every other cell null.
     */
    public UncheckedRow addRow() {
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            if (columns.get(i).type == RealmFieldType.LIST) {
                row[i] = new ArrayList<Object[]>();
            }
        }
        rows.add(row);
        return i(NativeContext.put(row));
    }

    public UncheckedRow i(long rowPtr) {
        return new UncheckedRow(o, this, rowPtr);
    }

    public void j(long columnIndex, long rowIndex, boolean isDefault) {
        rows.get((int) rowIndex)[(int) columnIndex] = null;
    }

    public void k(long columnIndex, long rowIndex, String value, boolean isDefault) {
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    public static void nativeSetDouble(long tablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        NativeContext.<Table>get(tablePtr).rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    /**
     * A new query over every row of the table.
     */
    public static long nativeWhere(long tablePtr) {
        return NativeContext.put(new TableQuery.Where(NativeContext.get(tablePtr)));
    }

    public static long nativeGetRowPtr(long tablePtr, long rowIndex) {
        return NativeContext.put(NativeContext.<Table>get(tablePtr).rows.get((int) rowIndex));
    }

    /**
     * Removes the row at rowIndex: the last row takes its slot.
     */
    public static void nativeMoveLastOver(long tablePtr, long rowIndex) {
        List<Object[]> rows = NativeContext.<Table>get(tablePtr).rows;
        Object[] last = rows.remove(rows.size() - 1);
        if (rowIndex < rows.size()) {
            rows.set((int) rowIndex, last);
        }
    }

    /**
     * In-memory tables have no older primary-key table to migrate.
     */
    public static void nativeMigratePrimaryKeyTableIfNeeded(long sharedRealmPtr) {
    }
}
