// Stand-in for Play Billing's acknowledge parameters (stubs/): a is the purchase token.
package e.a.a.a;

public class a {
  public String a;
}
