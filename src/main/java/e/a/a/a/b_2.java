/*
 * Callback whose only method a receives an h_2 result.
 */
package e.a.a.a;

public interface b_2 {
    void a(h_2 billingResult);
}
