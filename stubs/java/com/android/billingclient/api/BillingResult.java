// Stand-in for Play Billing's BillingResult (stubs/): the public name of e.a.a.a.h_2, which
// implements it.
package com.android.billingclient.api;

public interface BillingResult {
  int getResponseCode();
}
