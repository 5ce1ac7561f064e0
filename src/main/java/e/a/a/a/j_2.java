/*
 * Callback whose e receives an h_2 result and a Purchase list.
 */
package e.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void e(h_2 billingResult, List<Purchase> purchases);
}
