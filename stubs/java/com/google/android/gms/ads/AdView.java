// Stand-in for Mobile Ads' banner view (stubs/): an empty view that keeps its size and unit id and
// loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  /** Loads nothing: no ad is served here. */
  public void loadAd(AdRequest adRequest) {
  }

  /** Nothing was loaded, so nothing is freed. */
  public void destroy() {
  }
}
