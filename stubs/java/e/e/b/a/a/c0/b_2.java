// Stand-in for Mobile Ads' native ad (stubs/): none is ever loaded, so none is ever made.
package e.e.b.a.a.c0;

public abstract class b_2 {
  /** Destroys the ad. */
  public abstract void a();

  /** Told of each native ad that loads. */
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(b_2 nativeAd);
  }
}
