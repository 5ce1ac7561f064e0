/*
 * Collects product details after the query from BillingSetupListener. On response code 0 with a
 * non-null list, each entry whose a() equals "remove_ads_test" is put into activity.skuDetailsMap,
 * keyed by that same value. All other entries and any failed response are dropped.
 */
package app.cardinfo.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.work.cardinfo.feature.SettingActivity;

import java.util.List;

public class SkuDetailsLoadedListener implements SkuDetailsResponseListener {
  public final SettingActivity activity;

  public SkuDetailsLoadedListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
    if (result.getResponseCode() == 0 && list != null) {
      for (SkuDetails skuDetails : list) {
        if (skuDetails.a().equals("remove_ads_test")) {
          activity.skuDetailsMap.put(skuDetails.a(), skuDetails);
        }
      }
    }
  }
}
