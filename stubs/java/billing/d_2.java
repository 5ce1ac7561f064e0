// Stand-in for Play Billing's client (stubs/) under the name SkuDetailsTask uses: e.a.a.a.d_2, with
// the fields that task reads. No app code makes one, so f (the store service) stays unset.
package billing;

import android.content.Context;
import android.os.Bundle;

import e.a.a.a.j_2;

public class d_2 extends e.a.a.a.d_2 {
  public String b;
  public boolean l;
  public Service f;
  public Context e_3;
  public int i;
  public boolean q_2;

  public d_2(boolean enablePendingPurchases, Context context, j_2 listener) {
    super(enablePendingPurchases, context, listener);
    e_3 = context;
  }

  /** The store's SKU details calls, at API level 10 (with extra parameters) or 3. */
  public interface Service {
    Bundle K0(int apiLevel, String packageName, String skuType, Bundle skus, Bundle extraParams);

    Bundle B1(int apiLevel, String packageName, String skuType, Bundle skus);
  }
}
