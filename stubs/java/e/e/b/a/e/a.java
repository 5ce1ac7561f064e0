// Stand-in for Mobile Ads' object wrapper (stubs/), made by support.helpers.Helpers: it wraps a
// binder; a_2.f0 makes one, or null for a null binder.
package e.e.b.a.e;

import android.os.IBinder;

public class a {
  public final IBinder binder;

  public a(IBinder binder) {
    this.binder = binder;
  }

  public static class a_2 {
    public static a f0(IBinder binder) {
      return binder == null ? null : new a(binder);
    }
  }
}
