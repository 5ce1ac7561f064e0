package io.realm.internal;

import io.realm.internal.core.QueryDescriptor;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for Realm (stubs/): the results of a query. Its handle n stands for the query, the
 * sorts, and the rows they gave when first evaluated (the rows stay as found until cleared).
 */
public class OsResults {
    /**
     * Read by the callers before creating results and left unused.
     */
    public static final int v = 0;

    public final long n;
    public final Table q;
    /** Whether the results were loaded (set by the first notifyChangeListeners). */
    public boolean r;

    public OsResults(OsSharedRealm sharedRealm, Table table, long resultsPtr) {
        this.n = resultsPtr;
        this.q = table;
    }

    public long b() {
        return rows(n).size();
    }

    /**
     * The first row, null when there is none.
     */
    public UncheckedRow a() {
        List<Object[]> rows = rows(n);
        return rows.isEmpty() ? null : q.i(NativeContext.put(rows.get(0)));
    }

    public void notifyChangeListeners(long nativeChangeSetPtr) {
        r = true;
    }

    public static long nativeCreateResults(long sharedRealmPtr, long queryPtr, long orderingPtr) {
        return NativeContext.put(new Found(NativeContext.get(queryPtr), NativeContext.get(orderingPtr)));
    }

    public static void nativeEvaluateQueryIfNeeded(long resultsPtr, boolean wantsNotifications) {
        Found found = NativeContext.get(resultsPtr);
        if (found.rows == null) {
            found.rows = found.where.find(found.sorts);
        }
    }

    public static long nativeGetRow(long resultsPtr, int index) {
        return NativeContext.put(rows(resultsPtr).get(index));
    }

    /**
     * Removes every row of the results from its table.
     */
    public static void nativeClear(long resultsPtr) {
        Found found = NativeContext.get(resultsPtr);
        List<Object[]> rows = rows(resultsPtr);
        found.where.table.rows.removeAll(rows);
        rows.clear();
    }

    private static List<Object[]> rows(long resultsPtr) {
        nativeEvaluateQueryIfNeeded(resultsPtr, false);
        return NativeContext.<Found>get(resultsPtr).rows;
    }

    private static final class Found {
        final TableQuery.Where where;
        final List<QueryDescriptor> sorts;
        List<Object[]> rows;

        Found(TableQuery.Where where, List<QueryDescriptor> sorts) {
            this.where = where;
            this.sorts = sorts;
        }
    }

    /**
     * Walks the results, handing each row to b for the element it stands for.
     */
    public abstract static class a<E> implements Iterator<E> {
        final OsResults results;
        int next;

        public a(OsResults results) {
            this.results = results;
        }

        public abstract E b(UncheckedRow row);

        @Override
        public boolean hasNext() {
            return next < results.b();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return b(results.q.i(nativeGetRow(results.n, next++)));
        }
    }

    /**
     * Walks the results both ways from a start position; the results cannot be changed through it.
     */
    public abstract static class b_2<E> extends a<E> implements ListIterator<E> {
        public b_2(OsResults results, int start) {
            super(results);
            next = start;
        }

        @Override
        public boolean hasPrevious() {
            return next > 0;
        }

        @Override
        public E previous() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            return b(results.q.i(nativeGetRow(results.n, --next)));
        }

        @Override
        public int nextIndex() {
            return next;
        }

        @Override
        public int previousIndex() {
            return next - 1;
        }

        @Override
        public void set(E element) {
            throw new UnsupportedOperationException("Results cannot be changed through an iterator.");
        }

        @Override
        public void add(E element) {
            throw new UnsupportedOperationException("Results cannot be changed through an iterator.");
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Results cannot be changed through an iterator.");
        }
    }
}
