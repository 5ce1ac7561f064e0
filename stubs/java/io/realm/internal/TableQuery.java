package io.realm.internal;

import io.realm.internal.core.QueryDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Realm (stubs/): a query over an in-memory Table. Its handle o stands for a Where,
 * the table with the conditions added so far (all of which a row must meet). Conditions on a
 * path of linked fields are not needed by the callers: the first column of the path is used.
 */
public class TableQuery {
    public final Table n;
    public final long o;
    /** Whether the query was checked since its last condition (set by a()). */
    public boolean p = true;

    public TableQuery(NativeContext context, Table table, long queryPtr) {
        this.n = table;
        this.o = queryPtr;
    }

    /**
     * Checks the query before it runs; conditions added in Java need no checking.
     */
    public void a() {
        p = true;
    }

    public static void nativeEqual(long queryPtr, long[] columnIndices, long[] tablePointers, long value) {
        int column = (int) columnIndices[0];
        NativeContext.<Where>get(queryPtr).and(row -> Long.valueOf(value).equals(row[column]));
    }

    public static void nativeIsNull(long queryPtr, long[] columnIndices, long[] tablePointers) {
        int column = (int) columnIndices[0];
        NativeContext.<Where>get(queryPtr).and(row -> row[column] == null);
    }

    /**
     * The index of the first matching row from fromRow on, -1 when none matches.
     */
    public static long nativeFind(long queryPtr, long fromRow) {
        Where where = NativeContext.get(queryPtr);
        for (int i = (int) fromRow; i < where.table.rows.size(); i++) {
            if (where.test.test(where.table.rows.get(i))) {
                return i;
            }
        }
        return -1L;
    }

    public static Number nativeMaximumInt(long queryPtr, long columnIndex, long start, long end, long limit) {
        return maximum(queryPtr, columnIndex, start, end);
    }

    public static Number nativeMaximumFloat(long queryPtr, long columnIndex, long start, long end, long limit) {
        return maximum(queryPtr, columnIndex, start, end);
    }

    public static Number nativeMaximumDouble(long queryPtr, long columnIndex, long start, long end, long limit) {
        return maximum(queryPtr, columnIndex, start, end);
    }

    /**
     * The largest non-null value of the column among the matching rows from start to end (-1: to
     * the last row), null when there is none.
     */
    private static Number maximum(long queryPtr, long columnIndex, long start, long end) {
        Where where = NativeContext.get(queryPtr);
        List<Object[]> rows = where.table.rows;
        Object max = null;
        for (int i = (int) start; i < (end < 0 ? rows.size() : end); i++) {
            Object value = rows.get(i)[(int) columnIndex];
            if (where.test.test(rows.get(i)) && value != null && (max == null || QueryDescriptor.compare(value, max) > 0)) {
                max = value;
            }
        }
        return (Number) max;
    }

    /**
     * A table and the conditions its rows must meet.
     */
    static final class Where {
        final Table table;
        Predicate<Object[]> test = row -> true;

        Where(Table table) {
            this.table = table;
        }

        void and(Predicate<Object[]> condition) {
            test = test.and(condition);
        }

        /**
         * The matching rows, sorted by each sort in turn.
         */
        List<Object[]> find(List<QueryDescriptor> sorts) {
            List<Object[]> found = new ArrayList<>();
            for (Object[] row : table.rows) {
                if (test.test(row)) {
                    found.add(row);
                }
            }
            for (QueryDescriptor sort : sorts) {
                found.sort(sort.order);
            }
            return found;
        }
    }
}
