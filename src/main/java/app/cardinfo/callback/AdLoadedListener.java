package app.cardinfo.callback;

import com.work.cardinfo.feature.MainActivity;

import e.e.b.a.a.c0.b_2;

/**
 * Keeps MainActivity's loaded native ad in bottomAd, which onDestroy destroys.
 */
public class AdLoadedListener implements b_2.OnNativeAdLoadedListener {
  public final MainActivity activity;

  public AdLoadedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNativeAdLoaded(b_2 nativeAd) {
    activity.bottomAd = nativeAd;
  }
}
