// Stand-in for Play Billing's SkuDetails (stubs/): one product's details as JSON; a() is its SKU.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  public final JSONObject json;

  public SkuDetails(String json) throws JSONException {
    this.json = new JSONObject(json);
  }

  public String a() {
    return json.optString("productId");
  }
}
