package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;

import java.util.Collections;

/**
 * Stand-in for Realm (stubs/): what every Realm instance has: its configuration (o), its open
 * in-memory file (q) and its schema (v). f.a.a is the same class under its other name, and
 * f.a.v / Realm build on it.
 */
public abstract class BaseRealm {
    /** The application context, set by Realm's init (f.a.v.i). */
    public static Context t;

    public final RealmConfiguration o;
    public final OsSharedRealm q;
    public final RealmSchema v;

    protected BaseRealm(RealmCache cache) {
        this.o = cache.c;
        this.q = OsSharedRealm.getInstance(o);
        this.v = new RealmSchema(this);
    }

    /**
     * Fails once the Realm is closed.
     */
    public void a() {
        if (q.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public RealmSchema d() {
        return v;
    }

    /**
     * The object of the class that stands for the row.
     */
    public <E> E c(Class<E> clazz, String className, UncheckedRow row) {
        return o.j.h(clazz, this, row, v.f.a(clazz), false, Collections.<String>emptyList());
    }

    public void close() {
        q.close();
    }
}
