// Stand-in for Play Billing's BillingResult (stubs/): the public name of e.a.a.a.h_2, which
// implements it.
package billing;

public interface BillingResult {
  int getResponseCode();
}
