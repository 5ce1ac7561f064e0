// Stand-in for Mobile Ads' background ad load (stubs/): hands the request to the loader, which
// loads nothing.
package e.e.b.a.a;

import android.os.RemoteException;

import e.e.b.a.a.z.a.i2;
import e.e.b.a.g.a.vf0;

public class i0 implements Runnable {
  public final e_2 adLoader;
  public final i2 adRequest;

  public i0(e_2 adLoader, i2 adRequest) {
    this.adLoader = adLoader;
    this.adRequest = adRequest;
  }

  @Override
  public void run() {
    try {
      adLoader.c.q3(adLoader.a.a(adLoader.b, adRequest));
    }
    catch (RemoteException ex) {
      vf0.e("Failed to load ad.", ex);
    }
  }
}
