// Stand-in for Play Billing's product entry (stubs/) that SkuDetailsTask queries: a is its SKU.
package billing;

public class r {
  public String a;
}
