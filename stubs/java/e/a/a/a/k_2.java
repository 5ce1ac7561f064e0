// Stand-in for Play Billing's SKU details listener (stubs/): told the result and the details.
package e.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface k_2 {
  void a(h_2 billingResult, List<SkuDetails> skuDetailsList);
}
