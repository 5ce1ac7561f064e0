package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm (stubs/): a handle on one stored row of an in-memory Table. It holds the row
 * itself, so it follows the row when other rows are removed; once its row is removed, b() is -1.
 */
public class UncheckedRow implements f.a.r0.p {
    /**
     * Read by DeleteByIdTransaction and left unused.
     */
    public static final int r = 0;

    private final Table table;
    private final Object[] row;

    public UncheckedRow(NativeContext context, Table table, long rowPtr) {
        this.table = table;
        this.row = NativeContext.get(rowPtr);
    }

    @Override
    public long b() {
        return table.rows.indexOf(row);
    }

    @Override
    public Table f() {
        return table;
    }

    public Object getValue(long columnIndex) {
        return row[(int) columnIndex];
    }

    public void setValue(long columnIndex, Object value) {
        row[(int) columnIndex] = value;
    }

    @Override
    public long p(long columnIndex) {
        return ((Number) row[(int) columnIndex]).longValue();
    }

    @Override
    public String s(long columnIndex) {
        return (String) row[(int) columnIndex];
    }

    @Override
    public double j(long columnIndex) {
        return ((Number) row[(int) columnIndex]).doubleValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public OsList v(long columnIndex) {
        Table linked = table.tables.get(table.columns.get((int) columnIndex).linkedClassName);
        return new OsList((List<Object[]>) row[(int) columnIndex], linked);
    }

    @Override
    public void d(long columnIndex, String value) {
        row[(int) columnIndex] = value;
    }

    @Override
    public void h(long columnIndex) {
        row[(int) columnIndex] = null;
    }

    @Override
    public void I(long columnIndex, double value) {
        row[(int) columnIndex] = value;
    }
}
