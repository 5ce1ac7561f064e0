// Stand-in for Play Billing's client implementation (stubs/), under the name MainActivity makes.
// Nothing is sold here: the account owns only BillingClient.ownedPurchases, which only a test
// fills, and a purchase flow ends unpaid. Answers come at once, on the caller's thread.
package e.a.a.a;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 extends BillingClient {
  public final j_2 listener;
  public boolean ready;

  public d_2(boolean enablePendingPurchases, Context context, j_2 listener) {
    this.listener = listener;
  }

  @Override
  public void d(e_2 stateListener) {
    ready = true;
    stateListener.a(q.OK);
  }

  @Override
  public boolean b() {
    return ready;
  }

  @Override
  public void c(String skuType, i_2 purchasesResponseListener) {
    purchasesResponseListener.a(q.OK, new ArrayList<>(ownedPurchases));
  }

  @Override
  public void a(a acknowledgeParams, b_2 responseListener) {
    for (Purchase purchase : ownedPurchases) {
      if (purchase.b() != null && purchase.b().equals(acknowledgeParams.a)) {
        try {
          purchase.c.put("acknowledged", true);
        }
        catch (JSONException ex) {
          throw new IllegalStateException(ex);
        }
        responseListener.a(q.OK);
        return;
      }
    }
    responseListener.a(q.ITEM_NOT_OWNED);
  }

  @Override
  public void querySkuDetailsAsync(SkuDetailsParams params, k_2 listener) {
    // Each SKU asked for is on sale, with no details beyond its id and type.
    List<SkuDetails> details = new ArrayList<>();
    try {
      for (String sku : params.skus) {
        details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type).toString()));
      }
    }
    catch (JSONException ex) {
      throw new IllegalStateException(ex);
    }
    listener.a(q.OK, details);
  }

  @Override
  public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
    for (Purchase purchase : ownedPurchases) {
      if (purchase.c().contains(skuDetails.a())) {
        listener.e(q.ITEM_ALREADY_OWNED, null);
        return;
      }
    }
    // No payment can be made here: the flow ends as when the buyer leaves without paying.
    listener.e(q.USER_CANCELED, null);
  }
}
