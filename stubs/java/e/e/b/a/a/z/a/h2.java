// Stand-in for Mobile Ads' ad request builder (stubs/): d holds the test devices.
package e.e.b.a.a.z.a;

import java.util.HashSet;

public class h2 {
  public final HashSet<String> d = new HashSet<>();
}
