// Stand-in for Mobile Ads' entry point (stubs/) under the name the screens call: g initializes,
// p sets the request configuration. No ad is ever loaded.
package c.r;

import android.content.Context;

public class a {
  public static e.e.b.a.a.p requestConfiguration;

  /** Nothing to start: the stand-in serves no ads. */
  public static void g(Context context) {
  }

  public static void p(e.e.b.a.a.p configuration) {
    requestConfiguration = configuration;
  }
}
