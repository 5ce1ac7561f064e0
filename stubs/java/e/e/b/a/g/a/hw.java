// Stand-in for Mobile Ads' flags (stubs/): c, off, keeps loading on the caller's thread.
package e.e.b.a.g.a;

public class hw {
  public static final pu c = new pu(false);
}
