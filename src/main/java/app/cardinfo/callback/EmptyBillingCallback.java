/*
 * A purchase-acknowledgement callback. It accepts a SettingActivity but keeps no reference to it
 * and ignores the result it receives.
 */
package app.cardinfo.callback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.work.cardinfo.feature.SettingActivity;

public class EmptyBillingCallback implements AcknowledgePurchaseResponseListener {
  public EmptyBillingCallback(SettingActivity activity) {

  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult response) {

  }
}
