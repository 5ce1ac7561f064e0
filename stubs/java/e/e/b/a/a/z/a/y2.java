// Stand-in for Mobile Ads' ad loader (stubs/): q3 loads nothing, so no listener is ever told of
// an ad.
package e.e.b.a.a.z.a;

import android.os.RemoteException;

public class y2 {
  public y2(z2 loader) {
  }

  public void q3(i2 adRequest) throws RemoteException {
  }
}
