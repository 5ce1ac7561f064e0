/*
 * Exposes an OsResults as a read-only java.util.List of E. Every mutating List method throws
 * UnsupportedOperationException, so the contents change only through the underlying results. Reads
 * call n.a() first, then turn a native row into an element with n.c(o, p, row). get and both
 * iterator classes use that conversion, and contains uses it through its scan. size and contains
 * treat results whose q.r flag is false as empty.
 */
package f.a;

import io.realm.OrderedRealmCollection;
import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class t<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /**
     * Passed to n.c along with o on every conversion; the only constructor sets it to null.
     */
    public final String p;
    public final Class<E> o;
    public final OsResults q;
    public final f.a.a n;

    @Override
    @Deprecated
    public void add(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean add(E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public boolean contains(Object object) {
        n.a();
        // Results whose q.r is false contain nothing, matching size() returning 0.
        if (!q.r) {
            return false;
        }
        // An object whose row is the shared f.a.r0.g_2.INSTANCE is rejected without scanning.
        if (object instanceof f.a.r0.n
                && ((f.a.r0.n) object).k().c
                == f.a.r0.g_2.INSTANCE) {
            return false;
        }
        // Otherwise a linear scan compares each converted element with equals, so the cost grows
        // with size; for p0 elements this compares the realm string, the table name and the row
        // index.
        a it = new a();
        while (it.hasNext()) {
            if (it.next().equals(object)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public E get(int location) {
        n.a();
        // The index goes straight to the native lookup with no range check on the Java side, and
        // the row is mapped through q.q.i before conversion.
        return n.c(o, p,
                q.q.i(OsResults
                        .nativeGetRow(q.n,
                                location)));
    }

    @Override
    public Iterator<E> iterator() {
        return new a();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new b_2(0);
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return new b_2(location);
    }

    @Override
    @Deprecated
    public E remove(int location) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public E set(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public int size() {
        n.a();
        if (!q.r) {
            return 0;
        }
        long size = q.b();
        // Clamps native counts above the int range, so 3,000,000,000 rows reports 2147483647.
        return (size > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) size;
    }

    /**
     * List iterator that starts at the given position and converts rows the same way get does.
     */
    public class b_2 extends OsResults.b_2<E> {
        public b_2(int start) {
            super(t.this.q, start);
        }

        @Override
        public E b(UncheckedRow row) {
            return t.this.n.c(t.this.o, t.this.p, row);
        }
    }

    /**
     * Forward iterator used by iterator() and contains.
     */
    public class a extends OsResults.a<E> {
        public a() {
            super(t.this.q);
        }

        @Override
        public E b(UncheckedRow row) {
            return t.this.n.c(t.this.o, t.this.p, row);
        }

    }

    /**
     * Keeps the realm, the results and the element class; p is fixed to null.
     */
    public t(f.a.a realm, OsResults queryResults, Class<E> clazz) {
        this.n = realm;
        this.q = queryResults;
        this.o = clazz;
        this.p = null;
    }
}
