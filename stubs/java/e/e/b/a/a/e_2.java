// Stand-in for Mobile Ads' native ad loader (stubs/): a the request converter, b the context, c the
// loader that loads nothing.
package e.e.b.a.a;

import android.content.Context;

import e.e.b.a.a.z.a.y2;
import e.e.b.a.a.z.a.y3;

public class e_2 {
  public final y3 a;
  public final Context b;
  public final y2 c;

  public e_2(Context context, y2 loader, y3 converter) {
    this.a = converter;
    this.b = context;
    this.c = loader;
  }
}
