package app.cardinfo.callback;

import com.work.cardinfo.feature.SettingActivity;

/**
 * SkuDetailsLoadedListener under the name billing.SkuDetailsTask casts its listener to.
 */
public class SkuDetailsListener extends SkuDetailsLoadedListener implements billing.k_2 {
  public SkuDetailsListener(SettingActivity activity) {
    super(activity);
  }
}
