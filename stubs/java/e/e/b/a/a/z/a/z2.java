// Stand-in for Mobile Ads' empty loader (stubs/), wrapped by y2.
package e.e.b.a.a.z.a;

public class z2 {
}
