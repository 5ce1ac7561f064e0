// Stand-in for Mobile Ads' request converter (stubs/): a is the one instance; a(...) hands the
// request on as it is.
package e.e.b.a.a.z.a;

import android.content.Context;

public class y3 {
  public static final y3 a = new y3();

  public i2 a(Context context, i2 adRequest) {
    return adRequest;
  }
}
