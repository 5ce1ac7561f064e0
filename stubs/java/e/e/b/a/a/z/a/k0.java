// Stand-in for Mobile Ads' native ad loader builder (stubs/): builds a loader that loads nothing,
// so the ad listener is never told of an ad.
package e.e.b.a.a.z.a;

import android.os.RemoteException;

import e.e.b.a.g.a.v80;

public class k0 {
  public void r1(v80 listener) throws RemoteException {
  }

  public y2 b() throws RemoteException {
    return new y2(new z2());
  }
}
