/*
 * Assigns the next id to a TranslationItem and hands it to the Realm within a transaction. It
 * reads the current maximum of the "id" column with the native aggregate that matches the column's
 * numeric type, adds one, sets that id on the item, then passes the item to realm.g.
 */
package app.db.realm;

import app.model.TranslationItem;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.Locale;

public class NextIdTransaction implements Realm.Transaction {

    /**
     * Item supplied by the caller; execute changes its id before passing it on.
     */
    public final TranslationItem item;

    public NextIdTransaction(RealmHelper helper, TranslationItem item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        // query the current maximum of the "id" column
        realm.a();
        new DescriptorOrdering();
        boolean isModel = RealmModel.class.isAssignableFrom(TranslationItem.class);
        RealmObjectSchema schema;
        Table table;
        TableQuery query;
        if (!isModel) {
            schema = null;
            table = null;
            query = null;
        } else {
            schema = realm.v.b(TranslationItem.class);
            table = schema.c;
            long nativeWhere = table.nativeWhere(table.n);
            query = new TableQuery(table.o, table, nativeWhere);
        }
        realm.a();
        ColumnInfo.a details = schema.d.a_4.get("id");
        // A missing "id" column yields index -1 and an IllegalArgumentException before any
        // aggregate runs.
        long columnIndex = details == null ? -1L : details.a_4;
        if (columnIndex < 0L) {
            throw new IllegalArgumentException("Field does not exist: id");
        }
        // column type ordinals: 0 integer, 5 float, 6 double
        int ordinal = table.e(columnIndex).ordinal();
        Number currentIdNum;
        if (ordinal == 0) {
            query.a();
            currentIdNum = query.nativeMaximumInt(query.o, columnIndex, 0L, -1L, -1L);
        } else if (ordinal == 5) {
            query.a();
            currentIdNum = query.nativeMaximumFloat(query.o, columnIndex, 0L, -1L, -1L);
        } else if (ordinal == 6) {
            query.a();
            currentIdNum = query.nativeMaximumDouble(query.o, columnIndex, 0L, -1L, -1L);
        } else {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Field '%s': type mismatch - %s expected.", "id", "int, float or double"));
        }
        // A null maximum starts ids at 1. Otherwise the maximum is cut to an int and incremented,
        // e.g. 7 gives 8 and a double 3.7 gives 4.
        int nextId;
        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        // The id is set before realm.g receives the item.
        item.setId(nextId);
        realm.g(item);
    }
}
