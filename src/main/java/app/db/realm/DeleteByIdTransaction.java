/*
 * Deletes the single TranslationItem whose integer id equals the value given at construction,
 * inside a Realm transaction. execute first builds a table query with an equality condition on
 * "id". It then locates the first matching row and turns it into a TranslationItem through the
 * schema's proxy mediator. Finally it removes that row from its table and repoints the proxy at
 * InvalidRow. When no row has the id, the lookup yields null and Objects.requireNonNull throws
 * NullPointerException.
 */
package app.db.realm;

import app.model.TranslationItem;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.internal.InvalidRow;
import io.realm.internal.NativeContext;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public class DeleteByIdTransaction implements Realm.Transaction {
  /**
   * Id of the row to remove; it is fixed at construction, so one transaction instance targets one
   * id.
   */
  public final int id;

  @Override
  public void execute(Realm realm) {
    InvalidRow invalidRow = InvalidRow.INSTANCE;
    realm.a();
    DescriptorOrdering ordering = new DescriptorOrdering();
    boolean notModel = !RealmModel.class.isAssignableFrom(TranslationItem.class);
    RealmObjectSchema schema;
    TableQuery query;
    if (notModel) {
      schema = null;
      query = null;
    } else {
      schema = realm.v.b(TranslationItem.class);
      Table queryTable = schema.c;
      long nativeWhere = queryTable.nativeWhere(queryTable.n);
      query = new TableQuery(queryTable.o, queryTable, nativeWhere);
    }

    // condition: "id" equals the given id
    Integer value = id;
    realm.a();
    // The field descriptor supplies the column indices and table pointers for "id". The pointers
    // are copied into a fresh array before they are handed to the native comparison.
    FieldDescriptor descriptor = schema.a("id", RealmFieldType.INTEGER);
    if (value == null) {
      long[] columnIndices = descriptor.d();
      descriptor.b();
      long[] pointers = descriptor.g;
      long[] tablePointers = Arrays.copyOf(pointers, pointers.length);
      query.nativeIsNull(query.o, columnIndices, tablePointers);
      query.p = false;
    } else {
      long[] columnIndices = descriptor.d();
      descriptor.b();
      long[] pointers = descriptor.g;
      long[] tablePointers = Arrays.copyOf(pointers, pointers.length);
      // The int id widens to a long for the native equality test, e.g. id 42 is compared as 42L.
      long expected = value.intValue();
      query.nativeEqual(query.o, columnIndices, tablePointers, expected);
      query.p = false;
    }

    // find the first matching object
    realm.a();
    RealmModel found;
    if (!notModel) {
      long rowIndex;
      // When the ordering reports empty, the match is found directly with nativeFind starting at
      // row 0. Otherwise evaluated results are built and the row index of their first object is
      // taken, or -1 when there is none.
      if (!DescriptorOrdering.nativeIsEmpty(ordering.n)) {
        realm.a();
        OsSharedRealm sharedRealm = realm.q;
        int resultsConstant = OsResults.v;
        query.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.o, ordering.n);
        OsResults osResults = new OsResults(sharedRealm, query.n, resultsPtr);
        OrderedRealmCollectionImpl<TranslationItem> results = new RealmResults<>(realm, osResults, TranslationItem.class);
        results.n.a();
        OsResults loaded = results.q;
        if (!loaded.r) {
          OsResults.nativeEvaluateQueryIfNeeded(loaded.n, false);
          loaded.notifyChangeListeners(0L);
        }
        UncheckedRow firstRow = results.q.a();
        RealmObjectProxy first = (RealmObjectProxy) (firstRow != null ? results.n.c(results.o, results.p, firstRow) : null);
        if (first != null) {
          rowIndex = first.k().c.b();
        } else {
          rowIndex = -1L;
        }
      } else {
        query.a();
        rowIndex = query.nativeFind(query.o, 0L);
      }
      // A negative index means no row matched, which leaves found null.
      if (rowIndex >= 0L) {
        Table itemTable = realm.v.c(TranslationItem.class);
        RealmProxyMediator mediator = realm.o.j;
        Row row;
        if (rowIndex != -1L) {
          NativeContext context = itemTable.o;
          int rowConstant = UncheckedRow.r;
          long rowPtr = itemTable.nativeGetRowPtr(itemTable.n, rowIndex);
          row = new UncheckedRow(context, itemTable, rowPtr);
        } else {
          row = invalidRow;
        }
        RealmSchema realmSchema = realm.v;
        realmSchema.a();
        // The matched row is turned into a TranslationItem through the mediator, which is passed
        // the column info the schema holds for that class.
        found = mediator.h(TranslationItem.class, realm, row, realmSchema.f.a(TranslationItem.class), false, Collections.emptyList());
      } else {
        found = null;
      }
    } else {
      found = null;
    }

    // delete the found object from the realm
    TranslationItem item = (TranslationItem) found;
    Objects.requireNonNull(item);
    // Only objects backed by a row can be deleted; a plain TranslationItem built with new is not a
    // RealmObjectProxy and fails here.
    if (!(item instanceof RealmObjectProxy)) {
      throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }
    RealmObjectProxy proxy = (RealmObjectProxy) item;
    if (proxy.k().c == null) {
      throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
    }
    if (proxy.k().d == null) {
      throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
    }
    proxy.k().d.a();
    Row proxyRow = proxy.k().c;
    Table rowTable = proxyRow.f();
    // The row's own table and index are read before removal, so the delete hits exactly the row
    // the proxy pointed at.
    long index = proxyRow.b();
    rowTable.a();
    rowTable.nativeMoveLastOver(rowTable.n, index);
    // Pointing the proxy at InvalidRow afterwards keeps it from referring to the removed row.
    proxy.k().c = invalidRow;
  }

  public DeleteByIdTransaction(RealmHelper helper, int id) {
    this.id = id;
  }
}
