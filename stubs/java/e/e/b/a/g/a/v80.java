// Stand-in for Mobile Ads' native ad listener wrapper (stubs/): wraps the app's listener, which the
// stand-in never calls, as no ad loads.
package e.e.b.a.g.a;

import e.e.b.a.a.c0.b_2;

public class v80 {
  public final b_2.OnNativeAdLoadedListener listener;

  public v80(b_2.OnNativeAdLoadedListener listener) {
    this.listener = listener;
  }
}
