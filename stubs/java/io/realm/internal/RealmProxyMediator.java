package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (stubs/): what the app's generated code tells the library about its model
 * classes. The configuration loads the app's io.realm.DefaultRealmModuleMediator.
 */
public abstract class RealmProxyMediator {
    /**
     * Each model class with the schema of its table.
     */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas();

    /**
     * The column indexes of a model class in the schema, null for a class that does not use them.
     */
    public abstract ColumnInfo columnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schema);

    /**
     * An object of the class that stands for the stored row.
     */
    public abstract <E> E h(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    /**
     * Stores an unmanaged object, and the objects it links to, in new rows; returns the stored
     * object.
     */
    public abstract <E extends RealmModel> E copy(BaseRealm realm, E object);
}
