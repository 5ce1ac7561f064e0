/*
 * Deletes every TranslationItem row inside a Realm transaction. It builds a query with no
 * conditions on the TranslationItem table, turns it into results with an empty ordering, evaluates
 * them, and clears those results when any rows match.
 */
package app.db.realm;

import app.model.TranslationItem;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

/**
 * Realm runs execute inside the write transaction that executeTransaction opens around it, so the
 * clear is committed or rolled back as one step.
 */
public class DeleteAllTransaction implements Realm.Transaction {
	@Override
	public void execute(Realm realm) {
		realm.a();
		DescriptorOrdering ordering = new DescriptorOrdering();
		TableQuery query;
		if (!RealmModel.class.isAssignableFrom(TranslationItem.class)) {
			query = null;
		} else {
			Table table = realm.v.b(TranslationItem.class).c;
			long nativeWhere = table.nativeWhere(table.n);
			query = new TableQuery(table.o, table, nativeWhere);
		}
		// load all items, then clear them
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
		results.n.a();
		// With zero matching rows the native clear is skipped, so an empty table is left as it
		// was.
		if (results.size() > 0) {
			OsResults.nativeClear(results.q.n);
		}
	}

	public DeleteAllTransaction(RealmHelper helper) {}
}
