// Stand-in for Play Billing's client (stubs/): the public names SettingActivity calls, answered by
// e.a.a.a.d_2 under the names MainActivity calls. It answers unpaid: the account owns only what a
// test's own call puts into ownedPurchases.
package com.android.billingclient.api;

import android.app.Activity;

import e.a.a.a.c_2;
import e.a.a.a.e_2;
import e.a.a.a.i_2;
import e.a.a.a.k_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient extends c_2 {
  /** Test-only entry point: the purchases the account owns. Nothing in the app adds to it. */
  public static final List<Purchase> ownedPurchases = new ArrayList<>();

  public abstract void d(e_2 stateListener);

  public abstract void querySkuDetailsAsync(SkuDetailsParams params, k_2 listener);

  public abstract void launchBillingFlow(Activity activity, SkuDetails skuDetails);

  public final void startConnection(BillingClientStateListener listener) {
    d(listener);
  }

  public final boolean isReady() {
    return b();
  }

  public final void queryPurchasesAsync(String skuType, i_2 listener) {
    c(skuType, listener);
  }
}
