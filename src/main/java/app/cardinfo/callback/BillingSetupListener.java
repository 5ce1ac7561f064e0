/*
 * Reacts to the Play Billing client's connection to the service. Once setup reports response code
 * 0 (BillingResponseCode.OK) and the client held by SettingActivity is ready, it asks for details
 * of the "remove_ads_test" in-app product and for the user's in-app purchases. The product details
 * go to SkuDetailsLoadedListener and the purchases to PurchaseResponseListener. A disconnect does
 * nothing.
 */
package app.cardinfo.callback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.work.cardinfo.feature.SettingActivity;

public class BillingSetupListener implements BillingClientStateListener {
  public final SettingActivity activity;

  public BillingSetupListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBillingServiceDisconnected() {

  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResponse) {
    if (billingResponse.getResponseCode() == 0) {
      if (activity.billingClient.isReady()) {
        activity.skuNames.add("remove_ads_test");
        SkuDetailsParams skuDetailsParamsBuilder =
          SkuDetailsParams.newBuilder().setSkusList(activity.skuNames).setType("inapp").build();
        // Both queries run asynchronously, and neither one waits for the other to return.
        activity.billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder, new SkuDetailsLoadedListener(activity));
      }
      if (activity.billingClient.isReady()) {
        activity.billingClient.queryPurchasesAsync("inapp", new PurchaseResponseListener(activity));
      }
    }
  }
}
