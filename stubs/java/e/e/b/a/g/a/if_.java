// Stand-in for a Mobile Ads parcel helper (stubs/), called by support.helpers.Helpers: b recycles
// the parcel.
package e.e.b.a.g.a;

import android.os.Parcel;

public class if_ {
  public static void b(Parcel parcel) {
    parcel.recycle();
  }
}
