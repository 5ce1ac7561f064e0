/*
 * Callback whose a receives an h_2 result and a Purchase list.
 */
package e.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void a(h_2 billingResult, List<Purchase> list);
}
