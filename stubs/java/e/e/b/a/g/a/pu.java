// Stand-in for Mobile Ads' feature flag (stubs/): e is its value.
package e.e.b.a.g.a;

public class pu {
  private final Object value;

  public pu(Object value) {
    this.value = value;
  }

  public Object e() {
    return value;
  }
}
