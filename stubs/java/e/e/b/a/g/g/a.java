// Stand-in for Play Billing's response code names (stubs/), read by e.a.a.a.h_2.toString: C maps
// a code to its name.
package e.e.b.a.g.g;

public enum a {
  SERVICE_TIMEOUT(-3), OK(0), USER_CANCELED(1), ITEM_ALREADY_OWNED(7), ITEM_NOT_OWNED(8),
  RESPONSE_CODE_UNSPECIFIED(-999);

  public static final u C = new u();

  static {
    for (a name : values()) {
      C.put(name.code, name);
    }
  }

  public final int code;

  a(int code) {
    this.code = code;
  }
}
