/*
 * Callback pair: b takes no arguments, a receives an h_2 result.
 */
package e.a.a.a;

public interface e_2 {
    void b();
    void a(h_2 billingResult);
}
