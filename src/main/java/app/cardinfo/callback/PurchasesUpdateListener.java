/*
 * Forwards each purchase-query result, with its purchase list unchanged, to MainActivity.e, which
 * decides what the response code means.
 */
package app.cardinfo.callback;

import com.android.billingclient.api.Purchase;
import com.work.cardinfo.feature.MainActivity;

import e.a.a.a.h_2;
import e.a.a.a.i_2;

import java.util.List;

/**
 * Hands MainActivity's purchase query result to its purchase-update handling.
 */
public class PurchasesUpdateListener implements i_2 {
  public final MainActivity activity;

  public PurchasesUpdateListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(h_2 billingResult, List<Purchase> list) {
    // There is no filtering here, so a null list reaches e as null.
    activity.e(billingResult, list);
  }
}
