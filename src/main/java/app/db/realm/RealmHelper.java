/*
 * Opens the default Realm once, at construction, and serves TranslationItem reads from it. The
 * constructor reads the default configuration under a lock and takes the RealmCache for the
 * configured file path. Under that cache's lock it either prepares the file or passes the
 * configuration to cache.e, then reuses or creates the Realm held by the cache and raises its
 * count. findAllDescending builds id-sorted results from that Realm, and findByCardNumber scans
 * them.
 */
package app.db.realm;

import app.model.TranslationItem;

import f.a.w;

import io.realm.BaseRealm;
import io.realm.DynamicRealm;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.Sort;
import io.realm.internal.ObjectServerFacade;
import io.realm.internal.OsObjectStore;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class RealmHelper {
	/**
	 * Realm opened by the constructor and queried by both find methods.
	 */
	public Realm realm;

	public RealmHelper() {
		// obtain the default Realm instance
		RealmConfiguration realmConfig;
		synchronized (Realm.w) {
			realmConfig = Realm.x;
		}
		// Without a default configuration the constructor fails, and the message depends on
		// whether BaseRealm.t is set.
		if (realmConfig == null) {
			if (BaseRealm.t == null) {
				throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
			}
			throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
		}
		List<WeakReference<RealmCache>> caches = RealmCache.e_3;
		RealmCache cache = RealmCache.c(realmConfig.c, true);
		Class<? extends BaseRealm> realmClass = Realm.class;
		BaseRealm baseRealm;
		synchronized (cache) {
			RealmCache.b_2 counter = cache.a_4.get(RealmCache.a.b(Realm.class));
			boolean firstInstance = cache.d() == 0;
			boolean fileMissing = !new File(realmConfig.c).exists();
			// When cache.d() is 0 the file is prepared. A non-empty realmConfig.d makes a w task
			// run through nativeCallWithLock on the file path. An existing file is opened once to
			// migrate its primary-key table and is closed again, even when that step throws.
			if (firstInstance) {
				String assetPath = realmConfig.d;
				boolean hasAssetFile = assetPath != null && assetPath.length() != 0;
				OsSharedRealm sharedRealm = null;
				File file;
				if (hasAssetFile) {
					file = new File(realmConfig.a_4, realmConfig.b);
				} else {
					file = null;
				}
				Objects.requireNonNull(ObjectServerFacade.a(false));
				if (file != null) {
					w copyTask = new w(file, realmConfig, false, null);
					OsObjectStore.nativeCallWithLock(realmConfig.c, copyTask);
				}
				if (!fileMissing) {
					try {
						sharedRealm = OsSharedRealm.getInstance(realmConfig);
						String tableConstant = Table.q;
						Table.nativeMigratePrimaryKeyTableIfNeeded(sharedRealm.getNativePtr());
					} catch (Throwable e) {
						if (sharedRealm != null) {
							sharedRealm.close();
						}
						throw e;
					}
				}
				if (sharedRealm != null) {
					sharedRealm.close();
				}
				// The configuration is stored on the cache; later constructions take the else
				// branch and call cache.e with theirs.
				cache.c = realmConfig;
			} else {
				cache.e(realmConfig);
			}
			// A new Realm is created only when the counter holds none. Its count is reset to 0
			// before the increment below, so the first construction leaves the count at 1.
			if (counter.a.get() == null) {
				BaseRealm created;
				if (realmClass == Realm.class) {
					created = new Realm(cache);
					if (fileMissing) {
						try {
							Objects.requireNonNull(ObjectServerFacade.b());
						} catch (Throwable e) {
							created.close();
							RealmCache.b(created.o);
						}
					}
				} else {
					if (realmClass != DynamicRealm.class) {
						throw new IllegalArgumentException("The type of Realm class must be Realm or DynamicRealm.");
					}
					created = new DynamicRealm(cache);
				}
				counter.a.set(created);
				counter.b.set(0);
				counter.c++;
			}
			Integer count = counter.b.get();
			counter.b.set(count.intValue() + 1);
			baseRealm = counter.a.get();
		}
		realm = (Realm) baseRealm;
	}

	public List<TranslationItem> findAllDescending() {
		Realm realm = this.realm;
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
		// sort by "id", newest first
		Sort order = Sort.DESCENDING;
		realm.a();
		String[] fieldNames = {"id"};
		Sort[] sortOrders = {order};
		realm.a();
		// The sort descriptor resolves "id" through the schema. An ordering accepts one sort only,
		// so the flag check rejects a second one.
		QueryDescriptor sortDescriptor = QueryDescriptor.getInstanceForSort(new SchemaConnector(realm.d()), query.n, fieldNames, sortOrders);
		if (ordering.o) {
			throw new IllegalStateException("A sorting order was already defined. It cannot be redefined");
		}
		DescriptorOrdering.nativeAppendSort(ordering.n, sortDescriptor);
		ordering.o = true;
		realm.a();
		OsSharedRealm sharedRealm = realm.q;
		int resultsConstant = OsResults.v;
		query.a();
		long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.o, ordering.n);
		OsResults osResults = new OsResults(sharedRealm, query.n, resultsPtr);
		OrderedRealmCollectionImpl<TranslationItem> results = new RealmResults<>(realm, osResults, TranslationItem.class);
		results.n.a();
		OsResults loaded = results.q;
		// Results that are not yet evaluated are evaluated now and their listeners notified, so
		// the returned list is evaluated before the caller reads it.
		if (!loaded.r) {
			OsResults.nativeEvaluateQueryIfNeeded(loaded.n, false);
			loaded.notifyChangeListeners(0L);
		}
		return results;
	}

	/**
	 * The stored item with this card number, or null when none has it.
	 */
	public TranslationItem findByCardNumber(String cardNumber) {
		// Items are checked newest id first, so with duplicate card numbers the highest id wins. A
		// null cardNumber matches nothing and returns null after the full scan.
		for (TranslationItem item : findAllDescending()) {
			if (cardNumber != null && cardNumber.equals(item.getCardNumber())) {
				return item;
			}
		}
		return null;
	}
}
