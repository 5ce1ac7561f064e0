// Stand-in for a Mobile Ads error code type (stubs/), named by support.helpers.Helpers: no code is
// ever raised here.
package e.e.b.a.g.f;

public enum l0 {
}
