// Stand-in for a Mobile Ads exception (stubs/), made by support.helpers.Helpers.
package e.e.b.a.g.a;

public class s40 extends Exception {
  public s40(String message, Throwable cause) {
    super(message, cause);
  }

  public static s40 a(String message, Throwable cause) {
    return new s40(message, cause);
  }
}
