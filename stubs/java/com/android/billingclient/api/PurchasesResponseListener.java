// Stand-in for Play Billing's PurchasesResponseListener (stubs/): the public names of e.a.a.a.i_2.
package com.android.billingclient.api;

import e.a.a.a.h_2;
import e.a.a.a.i_2;

import java.util.List;

public interface PurchasesResponseListener extends i_2 {
  void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);

  @Override
  default void a(h_2 billingResult, List<Purchase> purchases) {
    onQueryPurchasesResponse(billingResult, purchases);
  }
}
