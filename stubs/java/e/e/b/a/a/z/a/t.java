// Stand-in for Mobile Ads' client holder (stubs/): f.b is the client API.
package e.e.b.a.a.z.a;

public class t {
  public static final t f = new t();

  public final r b = new r();
}
