// Stand-in for Mobile Ads' banner size (stubs/): BANNER, also under the name n.
package com.google.android.gms.ads;

public class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize n = BANNER;

  public final int width;
  public final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
