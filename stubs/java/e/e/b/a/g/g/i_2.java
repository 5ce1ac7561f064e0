// Stand-in for Play Billing's internal helpers (stubs/): logging and reading a store answer
// (RESPONSE_CODE, DEBUG_MESSAGE), as billing.SkuDetailsTask and e.a.a.a.c0 call them.
package e.e.b.a.g.g;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class i_2 {
  /** Read, and left unused, by e.a.a.a.h_2.toString. */
  public static final int a = 0;

  public static int a(Bundle bundle, String tag) {
    return bundle.getInt("RESPONSE_CODE");
  }

  public static Bundle b(int apiLevel, boolean enablePendingPurchases, String version, String accountId, ArrayList products) {
    Bundle params = new Bundle();
    params.putString("playBillingLibraryVersion", version);
    return params;
  }

  public static String d(Bundle bundle, String tag) {
    return bundle.getString("DEBUG_MESSAGE");
  }

  public static void e(String tag, String message) {
    Log.v(tag, message);
  }

  public static void f(String tag, String message) {
    Log.w(tag, message);
  }

  public static void g(String tag, String message, Throwable throwable) {
    Log.w(tag, message, throwable);
  }
}
