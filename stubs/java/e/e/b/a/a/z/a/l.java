// Stand-in for Mobile Ads' loader-builder factory (stubs/): d makes the builder.
package e.e.b.a.a.z.a;

import android.content.Context;

import e.e.b.a.g.a.x50;

public class l {
  public l(r clientApi, Context context, String adUnitId, x50 adapterCreator) {
  }

  public k0 d(Context context, boolean remote) {
    return new k0();
  }
}
