/*
 * Maps a managed HistoryRealm row onto an app.model.TranslationItem object: an integer id, three
 * strings, a double and a link list of CardInfo items. The static block builds the table schema
 * once. Nested class a holds the column keys read from an OsSchemaInfo. o() copies those keys,
 * plus the realm, row and flags, from the object f.a.a.u.get() returns into g and h. Every
 * accessor dereferences g and h, which only o() assigns, so o() must run before any of them.
 * Setters take one of two write paths chosen by h.b, and equals and hashCode identify an object by
 * its h.d.o.c string, table name and row index.
 */
package f.a;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;

public class p0 extends app.model.TranslationItem
    implements f.a.r0.n, q0 {

    /**
     * Built once in the static block, with six persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo j;

    // schema of the "HistoryRealm" table
    static {
        // Slot order here (id, cardTipe, cardNumber, cardBalance, dateTime, riwayatList) is the
        // same order in which p0.a stores column keys into f through k.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        // id is created with both trailing flags true while every other property passes false; u
        // treats id as the primary key and refuses to change it.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(RealmFieldType.INTEGER, true), true, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("cardTipe", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("cardNumber", Property.a(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("cardBalance", Property.a(RealmFieldType.DOUBLE, true), false,
                false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("dateTime", Property.a(stringType, false), false, false);
        // riwayatList is a LIST link property whose elements are rows of the HistoryKartuRealm
        // table; it is read through d() and written through v().
        persistedProperties[5] = Property.nativeCreatePersistedLinkProperty("riwayatList", Property.a(RealmFieldType.LIST, false),
                "HistoryKartuRealm");
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("HistoryRealm", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.n, persistedProperties, computedProperties);
        j = schemaInfo;
    }

    /**
     * Column keys assigned by o(); each accessor reads exactly one of its fields.
     */
    public a g;
    /**
     * Per-object state assigned by o(): the realm in h.d, the row in h.c, the flags h.b and h.e,
     * and the h.f_4 collection of property names that setters consult.
     */
    public u<app.model.TranslationItem> h;
    /**
     * Cached wrapper for riwayatList, created on the first d() call and reused afterwards.
     */
    public a0<app.model.CardInfo> i;

    public p0() {
        h.b();
    }

    @Override
    @SuppressWarnings("cast")
    public int m() {
        h.d.a();
        // Reads the id column g.f and narrows the value with an int cast.
        return (int) h.c.p(g.f);
    }

    @Override
    public void u(int value) {
        if (h.b) {
            // default value of the primary key is always ignored.
            return;
        }
        h.d.a();
        // Outside the h.b branch, every call throws after h.d.a() runs, even when the value equals
        // the current id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String i() {
        h.d.a();
        return h.c.s(g.g);
    }

    @Override
    public void s(String value) {
        // On the h.b path, nothing is written when h.e is false; otherwise the value goes straight
        // to the Table at row.b() with a trailing true flag, using j for null and k for a string.
        if (h.b) {
            if (!h.e) {
                return;
            }
            f.a.r0.p row = h.c;
            if (value == null) {
                row.f().j(g.g, row.b(), true);
                return;
            }
            row.f().k(g.g, row.b(), value, true);
            return;
        }
        // On the other path, h.d.a() runs first; then null clears the column through h.c.h and any
        // other string is stored through h.c.d, so s(null) calls h.c.h(g.g).
        h.d.a();
        if (value == null) {
            h.c.h(g.g);
            return;
        }
        h.c.d(g.g, value);
    }

    @Override
    public String b() {
        h.d.a();
        return h.c.s(g.h);
    }

    @Override
    public void r(String value) {
        // Same two-path write as s, applied to cardNumber at column g.h.
        if (h.b) {
            if (!h.e) {
                return;
            }
            f.a.r0.p row = h.c;
            if (value == null) {
                row.f().j(g.h, row.b(), true);
                return;
            }
            row.f().k(g.h, row.b(), value, true);
            return;
        }
        h.d.a();
        if (value == null) {
            h.c.h(g.h);
            return;
        }
        h.c.d(g.h, value);
    }

    @Override
    public double g() {
        h.d.a();
        return h.c.j(g.i);
    }

    @Override
    public void q(double value) {
        // Same two-path pattern as s, but the value is a primitive double, so there is no null
        // branch; on the h.b path table.a() is called before the native write to column g.i.
        if (h.b) {
            if (!h.e) {
                return;
            }
            f.a.r0.p row = h.c;
            Table table = row.f();
            long columnIndex = g.i;
            long rowIndex = row.b();
            table.a();
            Table.nativeSetDouble(table.n, columnIndex, rowIndex, value, true);
            return;
        }
        h.d.a();
        h.c.I(g.i, value);
    }

    @Override
    public String n() {
        h.d.a();
        return h.c.s(g.j);
    }

    @Override
    public void t(String value) {
        // Same two-path write as s, applied to dateTime at column g.j.
        if (h.b) {
            if (!h.e) {
                return;
            }
            f.a.r0.p row = h.c;
            if (value == null) {
                row.f().j(g.j, row.b(), true);
                return;
            }
            row.f().k(g.j, row.b(), value, true);
            return;
        }
        h.d.a();
        if (value == null) {
            h.c.h(g.j);
            return;
        }
        h.c.d(g.j, value);
    }

    @Override
    public a0<app.model.CardInfo> d() {
        h.d.a();
        // use the cached value if available
        if (i != null) {
            return i;
        } else {
            // Runs on the first call only: it wraps the native list at column g.k with h.d as the
            // realm, and later calls return this same instance without re-reading the column.
            OsList osList = h.c.v(g.k);
            i = new a0<app.model.CardInfo>(app.model.CardInfo.class, osList, h.d);
            return i;
        }
    }

    @Override
    public void v(a0<app.model.CardInfo> value) {
        // When h.b is set, nothing is written if h.e is false or if h.f_4 contains riwayatList.
        // Otherwise, a list whose m() is false is rebuilt: null items and items already
        // implementing f.a.r0.n are kept, and every other item is replaced by realm.g(item).
        if (h.b) {
            if (!h.e) {
                return;
            }
            if (h.f_4.contains("riwayatList")) {
                return;
            }
            if (value != null && !value.m()) {
                final v realm = (v) h.d;
                final a0<app.model.CardInfo> original = value;
                value = new a0<app.model.CardInfo>();
                for (app.model.CardInfo item : original) {
                    if (item == null || item instanceof f.a.r0.n) {
                        value.add(item);
                    } else {
                        value.add(realm.g(item));
                    }
                }
            }
        }

        h.d.a();
        OsList osList = h.c.v(g.k);
        // Equal sizes overwrite each slot in place. For example, 3 native rows and 3 items set
        // rows 0 to 2, while 2 items clear the list and append both; an empty value against an
        // empty list changes nothing. Each item must implement f.a.r0.n here, because its row
        // index is read through k().
        if (value != null && value.size() == osList.b()) {
            int listSize = value.size();
            for (int i = 0; i < listSize; i++) {
                app.model.CardInfo linkedObject = value.get(i);
                h.a(linkedObject);
                OsList.nativeSetRow(osList.n, i, ((f.a.r0.n) linkedObject).k().c.b());
            }
        } else {
            // A null value leaves the list cleared and returns.
            OsList.nativeRemoveAll(osList.n);
            if (value == null) return;
            int listSize = value.size();
            for (int i = 0; i < listSize; i++) {
                app.model.CardInfo linkedObject = value.get(i);
                h.a(linkedObject);
                OsList.nativeAddRow(osList.n, ((f.a.r0.n) linkedObject).k().c.b());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void o() {
        // Runs once per object: after h is set, later calls return immediately, so g and h keep
        // the first context.
        if (h != null) {
            return;
        }

        // h is created before its fields are filled because each of the following assignments
        // dereferences it.
        final f.a.a.c_2 context = (f.a.a.c_2) f.a.a.u.get();
        this.g = (a) context.c;
        this.h = new u<app.model.TranslationItem>(this);
        h.d = context.a;
        h.c = context.b;
        h.e = context.d;
        h.f_4 = context.e;
    }

    @Override
    @SuppressWarnings("all")
    public String toString() {
        // Objects for which e0.p returns false print as "Invalid object" without reading any
        // column.
        if (!e0.p(this)) {
            return "Invalid object";
        }
        // Example output: HistoryRealm =
        // proxy[{id:1},{cardTipe:null},{cardNumber:12},{cardBalance:2.5},{dateTime:null},{riwayatList:RealmList<HistoryKartuRealm>[2]}].
        // Null strings print as null, and the list shows only its size.
        final StringBuilder stringBuilder = new StringBuilder("HistoryRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(m());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardTipe:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardNumber:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardBalance:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{riwayatList:");
        stringBuilder.append("RealmList<HistoryKartuRealm>[").append(d().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public u<?> k() {
        return h;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, using the 17/31 scheme, so equal objects
        // get equal codes. A null string contributes 0, and the long row index is folded by XOR of
        // its two halves, so row 5 adds 5.
        String realmName = h.d.o.c;
        String tableName = h.c.f().g();
        long rowIndex = h.c.b();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so a subclass instance never equals a p0.
        if (p0.class != o.getClass()) return false;

        p0 aHistoryRealm = (p0) o;

        // The comparisons are null-safe: two null h.d.o.c strings, or two null table names, count
        // as equal.
        String path = h.d.o.c;
        String otherPath = aHistoryRealm.h.d.o.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = h.c.f().g();
        String otherTableName = aHistoryRealm.h.c.f().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The rows match only when the indices from h.c.b() are equal.
        if (h.c.b() != aHistoryRealm.h.c.b()) return false;

        return true;
    }

    /**
     * Column keys for HistoryRealm resolved from an OsSchemaInfo: one long per property, plus e.
     */
    public static final class a extends f.a.r0.c_2 {
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long e;

        public a(OsSchemaInfo schemaInfo) {
            // The 6 matches the six persisted properties in the schema.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HistoryRealm");
            this.f = a("id", "id", objectSchemaInfo);
            this.g = a("cardTipe", "cardTipe", objectSchemaInfo);
            this.h = a("cardNumber", "cardNumber", objectSchemaInfo);
            this.i = a("cardBalance", "cardBalance", objectSchemaInfo);
            this.j = a("dateTime", "dateTime", objectSchemaInfo);
            this.k = a("riwayatList", "riwayatList", objectSchemaInfo);
            // e keeps the value nativeGetMaxColumnIndex returns for this object schema.
            this.e = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.n);
        }

        @Override
        public final void b(f.a.r0.c_2 rawSrc, f.a.r0.c_2 rawDst) {
            final p0.a src = (p0.a) rawSrc;
            final p0.a dst = (p0.a) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.e = src.e;
        }
    }

}
