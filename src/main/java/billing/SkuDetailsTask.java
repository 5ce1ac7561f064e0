/*
 * Runs a SKU details query as a Callable: the skus list is cut into batches of at most 20, each
 * batch's ids go into a Bundle under ITEM_ID_LIST, and the client's f service is called once per
 * batch. Each DETAILS_LIST entry in a reply is parsed into a SkuDetails and gathered across all
 * batches. A remote exception, null reply, missing list or JSON error stops the loop with a
 * nonzero code. Only after every batch succeeds does it put the details whose a() equals
 * remove_ads_test into the listener activity's skuDetailsMap, and call itself returns null.
 */
package billing;

import android.os.Bundle;

import app.cardinfo.callback.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;

import billing.d_2;
import billing.k_2;
import billing.r;
import e.e.b.a.g.g.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SkuDetailsTask
  implements Callable
{

  public final d_2 client;
  
  public final String skuType;
  
  /**
   * Elements are cast to r and their a field is sent as the id, so every element must be an r.
   */
  public final List skus;

  public final k_2 listener;
  
  public SkuDetailsTask(d_2 client, String skuType, List skus, k_2 listener) 
  {
    this.client = client;
    this.skuType = skuType;
    this.skus = skus;
    this.listener = listener;
  }

  /**
   * Works only by side effect on the listener, which must be a SkuDetailsListener; the returned
   * value is always null.
   */
  @Override
  public final Object call() 
  {
    d_2 client = this.client;
    String skuType = this.skuType;
    List skus = this.skus;
    k_2 listener = this.listener;
    Objects.requireNonNull(client);
    ArrayList skuDetailsList = new ArrayList();
    int skuCount = skus.size();
    int start = 0;
    int responseCode;
    while (true) 
    {
      // An empty skus list ends here at once with code 0 and an empty result.
      if (start >= skuCount) 
      {
        responseCode = 0;
        break;
      }
      // SKUs are queried in batches of at most 20
      int next = start + 20;
      // Clamps the batch end to the list size: for 45 skus the batches are 0-20, 20-40 and 40-45.
      int end = next > skuCount ? skuCount : next;
      ArrayList batch = new ArrayList(skus.subList(start, end));
      ArrayList<String> skuIds = new ArrayList<>();
      int batchSize = batch.size();
      for (int index = 0; index < batchSize; index++) 
      {
        skuIds.add(((r) batch.get(index)).a);
      }
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("ITEM_ID_LIST", skuIds);
      bundle.putString("playBillingLibraryVersion", client.b);
      Bundle response;
      try 
      {
        // When client.l is true, K0 is called with 10 and extra parameters that i_2.b builds over
        // the batch; otherwise B1 is called with 3 and just the bundle.
        if (client.l) 
        {
          response = client.f.K0(10, client.e_3.getPackageName(), skuType, bundle,
              i_2.b(client.i, client.q_2, client.b, null, batch));
        } 
        else 
        {
          response = client.f.B1(3, client.e_3.getPackageName(), skuType, bundle);
        }
      } 
      catch (Exception e) 
      {
        i_2.g("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
        // Code -1 with a null list, so the results of earlier batches are dropped too.
        responseCode = -1;
        skuDetailsList = null;
        break;
      }
      if (response == null) 
      {
        i_2.f("BillingClient", "querySkuDetailsAsync got null sku details list");
        responseCode = 4;
        skuDetailsList = null;
        break;
      }
      if (!response.containsKey("DETAILS_LIST")) 
      {
        // The code is read from the reply bundle; a reply with code 0 but no list is reported as 6
        // instead, so success never passes without details.
        responseCode = i_2.a(response, "BillingClient");
        i_2.d(response, "BillingClient");
        if (responseCode != 0) 
        {
          i_2.f("BillingClient", "getSkuDetails() failed. Response code: " + responseCode);
        } 
        else 
        {
          i_2.f("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
          responseCode = 6;
        }
        break;
      }
      ArrayList<String> detailsJson = response.getStringArrayList("DETAILS_LIST");
      if (detailsJson == null) 
      {
        i_2.f("BillingClient", "querySkuDetailsAsync got null response list");
        responseCode = 4;
        skuDetailsList = null;
        break;
      }
      boolean parseFailed = false;
      for (int index = 0; index < detailsJson.size(); index++) 
      {
        SkuDetails skuDetails;
        try 
        {
          skuDetails = new SkuDetails(detailsJson.get(index));
        } 
        catch (JSONException e) 
        {
          i_2.g("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e);
          parseFailed = true;
          break;
        } 
        i_2.e("BillingClient", "Got sku details: ".concat(skuDetails.toString()));
        skuDetailsList.add(skuDetails);
      }
      // One bad JSON entry discards the whole result with code 6, including entries from earlier
      // batches.
      if (parseFailed) 
      {
        skuDetailsList = null;
        responseCode = 6;
        break;
      }
      // Advances by the unclamped next; once it reaches or passes skuCount, the check at the loop
      // head ends with code 0.
      start = next;
    }
    SkuDetailsListener skuDetailsListener = (SkuDetailsListener) listener;
    if (responseCode == 0 && skuDetailsList != null) 
    {
      for (SkuDetails skuDetails : (ArrayList<SkuDetails>) skuDetailsList) 
      {
        // Only the entry whose a() equals remove_ads_test is stored, keyed by that same string;
        // all other SKUs are ignored.
        if (skuDetails.a().equals("remove_ads_test")) 
        {
          skuDetailsListener.activity.skuDetailsMap.put(skuDetails.a(), skuDetails);
        }
      }
    }
    return null;
  }
}
