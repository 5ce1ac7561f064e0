// Stand-in for Play Billing's result constants (stubs/): the results the stand-in answers with,
// and m, the result of a call that timed out (a0, b0).
package e.a.a.a;

public final class q {
  public static final h_2 OK = of(0, "");
  public static final h_2 USER_CANCELED = of(1, "No payment was made");
  public static final h_2 ITEM_ALREADY_OWNED = of(7, "Item already owned");
  public static final h_2 ITEM_NOT_OWNED = of(8, "Item not owned");
  public static final h_2 m = of(-3, "Timeout");

  public static h_2 of(int code, String message) {
    h_2 result = new h_2();
    result.a_4 = code;
    result.b = message;
    return result;
  }
}
