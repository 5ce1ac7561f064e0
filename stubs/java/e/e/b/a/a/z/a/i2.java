// Stand-in for Mobile Ads' ad request (stubs/): made from its builder; nothing reads it, as
// nothing is loaded.
package e.e.b.a.a.z.a;

public class i2 {
  public i2(h2 builder) {
  }
}
