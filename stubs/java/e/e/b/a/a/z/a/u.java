// Stand-in for Mobile Ads' flag reader holder (stubs/): d.c reads a flag.
package e.e.b.a.a.z.a;

import e.e.b.a.g.a.xu;

public class u {
  public static final u d = new u();

  public final xu c = new xu();
}
