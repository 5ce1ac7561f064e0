// Stand-in for Mobile Ads' logger (stubs/).
package e.e.b.a.g.a;

import android.util.Log;

public class vf0 {
  public static void e(String message, Throwable throwable) {
    Log.e("Ads", message, throwable);
  }

  public static void h(String message, Throwable throwable) {
    Log.w("Ads", message, throwable);
  }
}
