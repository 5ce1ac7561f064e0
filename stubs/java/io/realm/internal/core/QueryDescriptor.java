package io.realm.internal.core;

import io.realm.SchemaConnector;
import io.realm.Sort;
import io.realm.internal.Table;

import java.util.Comparator;

/**
 * Stand-in for Realm (stubs/): a sort of a table's rows by named fields, each ascending or
 * descending; null comes before any value.
 */
public class QueryDescriptor {
    public final Comparator<Object[]> order;

    private QueryDescriptor(Comparator<Object[]> order) {
        this.order = order;
    }

    /**
     * The schema argument goes unused and each name must be a column of this table, unlike Realm,
     * which resolves dotted link paths through the schema.
     */
    public static QueryDescriptor getInstanceForSort(SchemaConnector schema, Table table, String[] fieldNames, Sort[] orders) {
        Comparator<Object[]> order = (x, y) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            int column = (int) table.column(fieldNames[i]);
            if (column < 0) {
                throw new IllegalArgumentException("No field '" + fieldNames[i] + "' in " + table.g());
            }
            Comparator<Object[]> byField = (x, y) -> compare(x[column], y[column]);
            order = order.thenComparing(orders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return new QueryDescriptor(order);
    }

    @SuppressWarnings("unchecked")
    public static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == y ? 0 : x == null ? -1 : 1;
        }
        return ((Comparable<Object>) x).compareTo(y);
    }
}
