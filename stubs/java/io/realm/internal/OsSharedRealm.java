package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): an open Realm file. The file is kept in memory: its tables, by
 * class name, live as long as the process, shared by every instance opened on the same path.
 */
public class OsSharedRealm {
    private static final Map<String, Map<String, Table>> files = new HashMap<>();

    /** The tables of this file; writers lock it so that transactions run one at a time. */
    public final Map<String, Table> tables;
    private boolean closed;

    private OsSharedRealm(Map<String, Table> tables) {
        this.tables = tables;
    }

    public static OsSharedRealm getInstance(RealmConfiguration configuration) {
        synchronized (files) {
            return new OsSharedRealm(files.computeIfAbsent(configuration.c, path -> new HashMap<>()));
        }
    }

    /**
     * Forgets every table stored under the path.
     */
    public static void delete(String path) {
        synchronized (files) {
            files.remove(path);
        }
    }

    /**
     * The table described by the schema, created empty the first time.
     */
    public Table table(OsObjectSchemaInfo schema) {
        synchronized (tables) {
            return tables.computeIfAbsent(schema.className, name -> new Table(name, schema.properties, tables));
        }
    }

    public long getNativePtr() {
        return NativeContext.put(this);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
