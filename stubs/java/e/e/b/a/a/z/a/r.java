// Stand-in for Mobile Ads' client API (stubs/): the loaders need nothing of it.
package e.e.b.a.a.z.a;

public class r {
}
