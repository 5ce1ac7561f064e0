// Stand-in for Mobile Ads' entry point (stubs/): the public names of c.r.a.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds extends c.r.a {
  public static void initialize(Context context) {
    g(context);
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    p(configuration);
  }
}
