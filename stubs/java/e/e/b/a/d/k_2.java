// Stand-in for a Mobile Ads list check (stubs/), called by support.helpers.Helpers: nothing is
// checked here.
package e.e.b.a.d;

import java.util.List;

public class k_2 {
  public static void E4(String name, int maxOccurs, List list) {
  }
}
