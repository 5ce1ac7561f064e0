// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (stubs/): the public name of
// e.a.a.a.b_2.
package com.android.billingclient.api;

import e.a.a.a.b_2;
import e.a.a.a.h_2;

public interface AcknowledgePurchaseResponseListener extends b_2 {
  void onAcknowledgePurchaseResponse(BillingResult billingResult);

  @Override
  default void a(h_2 billingResult) {
    onAcknowledgePurchaseResponse(billingResult);
  }
}
