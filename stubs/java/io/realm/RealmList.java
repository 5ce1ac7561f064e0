package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (stubs/): a list of model objects. Unmanaged, it is a plain list that the
 * app fills; managed, it reads the list cell of a stored row (each element is the object its
 * linked row stands for). f.a.a0 is the same class under its other name.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList list;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.clazz = null;
        this.list = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList list, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.list = list;
        this.realm = realm;
    }

    /**
     * Whether the list is a stored row's list.
     */
    public boolean m() {
        return realm != null;
    }

    @Override
    public E get(int location) {
        if (!m()) {
            return unmanaged.get(location);
        }
        realm.a();
        return realm.c(clazz, null, list.row(location));
    }

    @Override
    public int size() {
        return m() ? (int) list.b() : unmanaged.size();
    }

    @Override
    public void add(int location, E element) {
        if (m()) {
            throw new UnsupportedOperationException("A stored list is changed through its object.");
        }
        unmanaged.add(location, element);
    }
}
