// Stand-in for Mobile Ads' request configuration (stubs/): e.e.b.a.a.p with only the test devices
// set.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration extends e.e.b.a.a.p {
  public RequestConfiguration(List<String> testDeviceIds) {
    super(-1, -1, null, testDeviceIds);
  }

  public static class Builder {
    private List<String> testDeviceIds = new ArrayList<>();

    public Builder setTestDeviceIds(List<String> testDeviceIds) {
      this.testDeviceIds = testDeviceIds;
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration(testDeviceIds);
    }
  }
}
