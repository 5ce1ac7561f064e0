// Stand-in for Mobile Ads' request configuration (stubs/) under the name MainActivity makes: the
// child-directed and under-age tags, the content rating and the test devices.
package e.e.b.a.a;

import java.util.List;

public class p {
  public final int tagForChildDirectedTreatment;
  public final int tagForUnderAgeOfConsent;
  public final String maxAdContentRating;
  public final List<String> testDeviceIds;

  public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
      List<String> testDeviceIds) {
    this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    this.maxAdContentRating = maxAdContentRating;
    this.testDeviceIds = testDeviceIds;
  }
}
