// Stand-in for Play Billing's BillingClientStateListener (stubs/): the public names of e.a.a.a.e_2.
package com.android.billingclient.api;

import e.a.a.a.e_2;
import e.a.a.a.h_2;

public interface BillingClientStateListener extends e_2 {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();

  @Override
  default void a(h_2 billingResult) {
    onBillingSetupFinished(billingResult);
  }

  @Override
  default void b() {
    onBillingServiceDisconnected();
  }
}
