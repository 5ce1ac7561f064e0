// Stand-in for Play Billing's SkuDetailsResponseListener (stubs/): the public names of e.a.a.a.k_2.
package com.android.billingclient.api;

import e.a.a.a.h_2;
import e.a.a.a.k_2;

import java.util.List;

/**
 * Receives the SKU details that the billing client queried.
 */
public interface SkuDetailsResponseListener extends k_2 {
  void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list);

  @Override
  default void a(h_2 billingResult, List<SkuDetails> list) {
    onSkuDetailsResponse(billingResult, list);
  }
}
