// Stand-in for Mobile Ads' flag store (stubs/): c sets it up for a context (nothing to set up
// here), Z7 is a flag, a reads one.
package e.e.b.a.g.a;

import android.content.Context;

public class xu {
  public static final pu Z7 = new pu(false);

  public static void c(Context context) {
  }

  public Object a(pu flag) {
    return flag.e();
  }
}
