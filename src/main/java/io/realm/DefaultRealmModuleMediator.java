/*
 * Tells Realm which model classes exist, how their tables are described and how rows become
 * objects and objects become rows. schemas names both classes; CardInfo's schema is built once in
 * the static block, and TranslationItem's is p0.j. Reads go through h: a CardInfo row is copied
 * column by column into a new plain object, while a TranslationItem row is handed to p0 through
 * f.a.a.u. copy writes new rows for the object, plus one row per CardInfo in its list, and returns
 * what h reads back, not the object passed in.
 */
package io.realm;

import app.model.CardInfo;
import app.model.TranslationItem;

import f.a.p0;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Realm model classes, as Realm's generated code gives them to the library (loaded by
 * the configuration): TranslationItem in table HistoryRealm, whose stored objects are the proxy
 * f.a.p0, and CardInfo in table HistoryKartuRealm, whose stored rows are read as filled copies.
 */
public class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * HistoryKartuRealm's columns, at these indexes: type 0, code 1, date 2, name 3, details 4,
     * source 5, status 6.
     */
    private static final OsObjectSchemaInfo CARD_INFO_SCHEMA = new OsObjectSchemaInfo("HistoryKartuRealm", null);

    static {
        // names and types are paired by position, so both arrays must keep the same length and
        // order; that order is the one that h and addCardInfo assume for column indexes 0 to 6.
        String[] names = {"type", "code", "date", "name", "details", "source", "status"};
        RealmFieldType[] types = {RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.DATE, RealmFieldType.STRING,
                RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.INTEGER};
        long[] properties = new long[names.length];
        for (int i = 0; i < names.length; i++) {
            // The same flags go to every column, so all seven are built alike and differ only in
            // name and type.
            properties[i] = Property.nativeCreatePersistedProperty(names[i], Property.a(types[i], false), false, false);
        }
        OsObjectSchemaInfo.nativeAddProperties(CARD_INFO_SCHEMA.n, properties, new long[0]);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas() {
        // LinkedHashMap keeps TranslationItem ahead of CardInfo whenever the map is walked.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas = new LinkedHashMap<>();
        schemas.put(TranslationItem.class, p0.j);
        schemas.put(CardInfo.class, CARD_INFO_SCHEMA);
        return schemas;
    }

    @Override
    public ColumnInfo columnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schema) {
        // Only TranslationItem gets column info; CardInfo gets null, and h does not use it for
        // that class, since it reads fixed indexes.
        return clazz == TranslationItem.class ? new p0.a(schema) : null;
    }

    @Override
    public <E> E h(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // A CardInfo is built with new and filled from the row, so the object returned is not
        // attached to the row it came from.
        if (clazz == CardInfo.class) {
            UncheckedRow stored = (UncheckedRow) row;
            CardInfo info = new CardInfo();
            // The int casts undo the widening to long that addCardInfo applies to columns 0 and 6.
            info.setType((int) stored.p(0));
            info.setCode(stored.s(1));
            // Column 2 is declared as DATE in the static block, which is what makes this cast
            // hold.
            info.setDate((Date) stored.getValue(2));
            info.setName(stored.s(3));
            info.setDetails(stored.s(4));
            info.setSource(stored.s(5));
            info.setStatus((int) stored.p(6));
            return clazz.cast(info);
        }
        // Any class other than CardInfo is taken to be TranslationItem: these values go into
        // f.a.a.u before p0 is constructed, and clazz.cast throws ClassCastException if clazz is
        // anything else.
        f.a.a.c_2 context = f.a.a.u.get();
        context.a = realm;
        context.b = (f.a.r0.p) row;
        context.c = columnInfo;
        context.d = acceptDefaultValue;
        context.e = excludeFields;
        try {
            return clazz.cast(new p0());
        } finally {
            // Runs whether or not the p0 constructor throws, so the values set above never stay in
            // f.a.a.u after h returns.
            f.a.a.u.remove();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copy(BaseRealm realm, E object) {
        if (object instanceof CardInfo) {
            // One new row is added and read back, so the caller gets a fresh CardInfo rather than
            // the one it passed; columnInfo is null because h ignores it for this class.
            return (E) h(CardInfo.class, realm, addCardInfo(realm, (CardInfo) object), null, false, null);
        }
        // Anything that is not a CardInfo is cast to TranslationItem; any other model class throws
        // ClassCastException here.
        TranslationItem item = (TranslationItem) object;
        p0.a columns = (p0.a) realm.v.f.a(TranslationItem.class);
        UncheckedRow row = realm.v.c(TranslationItem.class).addRow();
        // The primary key is set on the row; the proxy's own setter for it refuses.
        row.setValue(columns.f, (long) item.m());
        p0 stored = (p0) h(TranslationItem.class, realm, row, columns, false, Collections.<String>emptyList());
        stored.s(item.i());
        stored.r(item.b());
        stored.q(item.g());
        stored.t(item.n());
        // A null list links nothing. Each CardInfo in the list gets its own new row, linked in
        // list order, so the same CardInfo listed twice yields two rows.
        if (item.d() != null) {
            OsList list = row.v(columns.k);
            for (Object info : item.d()) {
                OsList.nativeAddRow(list.n, addCardInfo(realm, (CardInfo) info).b());
            }
        }
        return (E) stored;
    }

    /**
     * Appends one row to CardInfo's table and fills columns 0 to 6 by fixed index, the order h
     * reads them back in. The row is returned unlinked, so the caller decides whether it joins a
     * list.
     */
    private UncheckedRow addCardInfo(BaseRealm realm, CardInfo info) {
        UncheckedRow row = realm.v.c(CardInfo.class).addRow();
        row.setValue(0, (long) info.a());
        row.setValue(1, info.c());
        row.setValue(2, info.e());
        row.setValue(3, info.f());
        row.setValue(4, info.h());
        row.setValue(5, info.j());
        row.setValue(6, (long) info.l());
        return row;
    }
}
