// Stand-in for Play Billing's SKU details listener (stubs/) under the name SkuDetailsTask uses:
// e.a.a.a.k_2.
package billing;

public interface k_2 extends e.a.a.a.k_2 {
}
