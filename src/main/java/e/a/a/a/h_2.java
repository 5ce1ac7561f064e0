/*
 * Result value whose code is a_4 and whose message is b.
 */
package e.a.a.a;

public final class h_2 implements com.android.billingclient.api.BillingResult {
    public int a_4;
    public String b;

    @Override
    public int getResponseCode() {
        return a_4;
    }

    @Override
    public final String toString() {
        int i = e.e.b.a.g.g.i_2.a;
        e.e.b.a.g.g.u codes = e.e.b.a.g.g.a.C;
        Integer code = a_4;
        // Prints the e.e.b.a.g.g.a.C entry for the code, or RESPONSE_CODE_UNSPECIFIED when the
        // code is absent; a null b prints as null.
        return "Response Code: " + (!codes.containsKey(code) ? e.e.b.a.g.g.a.RESPONSE_CODE_UNSPECIFIED
                : (e.e.b.a.g.g.a) codes.get(code)).toString() + ", Debug Message: " + b;
    }
}
