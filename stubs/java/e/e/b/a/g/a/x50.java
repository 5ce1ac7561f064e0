// Stand-in for Mobile Ads' mediation adapter creator (stubs/): there are no adapters.
package e.e.b.a.g.a;

public class x50 {
}
