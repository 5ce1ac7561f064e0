/*
 * Abstract contract of three calls, two reporting through b_2 and i_2 callbacks.
 */
package e.a.a.a;

public abstract class c_2 {
    public abstract boolean b();
    public abstract void a(a queryPurchaseHistoryParams, b_2 responseListener);
    public abstract void c(String skuType, i_2 purchasesResponseListener);
}
