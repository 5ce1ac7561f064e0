/*
 * Handles the in-app purchase query. For each purchase whose first c() entry is "remove_ads_test"
 * and whose a() returns 1, it sets "ads_free", hides the remove-ads button and rewrites the
 * version label. A null or empty list changes nothing, and the BillingResult is never checked.
 */
package app.cardinfo.callback;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.work.cardinfo.R;
import com.work.cardinfo.feature.SettingActivity;

import app.helpers.Prefs;

import java.util.List;

public class PurchaseResponseListener implements PurchasesResponseListener {
  public final SettingActivity activity;

  public PurchaseResponseListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
    if (list == null || list.isEmpty()) {
      return;
    }

    for (Purchase purchase : list) {
      String skuName = purchase.c().get(0);
      if (skuName.equals("remove_ads_test")) {
        if (purchase.a() == 1) {
          Prefs.putBoolean("ads_free", true);
          activity.removeAdBtn.setVisibility(View.GONE);
          // The label is chosen from the stored "ads_free" flag: versi_pro when the flag is set,
          // versi when it is not.
          activity.versiTxt.setText(new StringBuilder().append(activity.getString(Prefs
            .getBoolean("ads_free") ? R.string.versi_pro : R.string.versi)).append(" ").append("2.2.5").toString());
        }
      }
    }
  }
}
