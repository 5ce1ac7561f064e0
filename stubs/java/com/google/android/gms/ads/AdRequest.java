// Stand-in for Mobile Ads' ad request (stubs/): it carries nothing, as nothing is loaded.
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
