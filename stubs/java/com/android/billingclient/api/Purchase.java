// Stand-in for Play Billing's Purchase (stubs/): one purchase kept as its JSON (skus,
// purchaseState, purchaseToken, acknowledged).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
  public final JSONObject c;

  public Purchase(String json) throws JSONException {
    c = new JSONObject(json);
  }

  /** The purchased SKUs. */
  public ArrayList<String> c() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray array = c.optJSONArray("skus");
    for (int index = 0; array != null && index < array.length(); index++) {
      skus.add(array.optString(index));
    }
    return skus;
  }

  /** The purchase state: 1 purchased. */
  public int a() {
    return c.optInt("purchaseState");
  }

  public String b() {
    return c.optString("purchaseToken", null);
  }
}
