/*
 * Runs the settings screen: it binds the views, shows the four stored switches and the version
 * label, and starts a billing client. removeAds reads skuDetailsMap, so it can start a purchase
 * only once the remove-ads details are in that map. Purchase results arrive in e, which either
 * hands them to PurchaseResponseListener and acknowledges pending remove-ads purchases or stores
 * ads_free directly, then refreshes the button and label through showVersion. The language dialog
 * builds a two-row list whose click listener gets this activity, the dialog and the rows.
 */
package com.work.cardinfo.feature;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.work.cardinfo.R;

import app.cardinfo.callback.BillingSetupListener;
import app.cardinfo.callback.DarkModeCheckListener;
import app.cardinfo.callback.EmptyBillingCallback;
import app.cardinfo.callback.HistorySaveCheckListener;
import app.cardinfo.callback.MaskCardCheckListener;
import app.cardinfo.callback.PrinterSelectListener;
import app.cardinfo.callback.PurchaseResponseListener;
import app.cardinfo.callback.TerbilangCheckListener;
import app.helpers.Prefs;
import app.model.LanguageItem;
import app.pager.base.RiwayatPagerAdapter;
import app.pager.base.ThemedActivity;
import app.ui.language.LanguageAdapter;

import e.a.a.a.h_2;
import e.a.a.a.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four switches show their stored keys and store them again when changed. The billing client
 * queries the remove-ads SKU and the owned purchases once connected; purchase updates come to e.
 */
public class SettingActivity extends ThemedActivity implements j_2 {
  /**
   * This key hides the remove-ads button and picks the pro label.
   */
  private static final String KEY_ADS_FREE = "ads_free";
  /**
   * This product id is matched against purchases and looked up in skuDetailsMap.
   */
  private static final String SKU_REMOVE_ADS = "remove_ads_test";

  /**
   * It is created in onCreate, and both removeAds and e use it, so neither may run before
   * onCreate.
   */
  public BillingClient billingClient;
  public List<String> skuNames = new ArrayList<>();
  /**
   * The map goes from product id to loaded details; while it is empty, removeAds does nothing.
   */
  public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.darkModeSwitch)
  public SwitchCompat darkModeSwitch;

  @BindView(R.id.simpanRiwayatSwitch)
  public SwitchCompat simpanRiwayatSwitch;

  @BindView(R.id.samarkanSwitch)
  public SwitchCompat samarkanSwitch;

  @BindView(R.id.terbilangSwitch)
  public SwitchCompat terbilangSwitch;

  @BindView(R.id.removeAdBtn)
  public Button removeAdBtn;

  @BindView(R.id.versiTxt)
  public TextView versiTxt;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    // Binding fills the @BindView fields from the content view, so it must follow setContentView
    // and come before any use of them.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // setSupportActionBar must come first, or getSupportActionBar returns null here.
    getSupportActionBar().setTitle(getString(R.string.pengaturan));

    // Each switch gets its stored state before its listener, so showing it stores nothing.
    darkModeSwitch.setChecked(Prefs.getBoolean("dark_mode"));
    darkModeSwitch.setOnCheckedChangeListener(new DarkModeCheckListener(this));
    simpanRiwayatSwitch.setChecked(Prefs.getBoolean("simpan_riwayat"));
    simpanRiwayatSwitch.setOnCheckedChangeListener(HistorySaveCheckListener.instance);
    samarkanSwitch.setChecked(Prefs.getBoolean("samarkan_no_kartu"));
    samarkanSwitch.setOnCheckedChangeListener(MaskCardCheckListener.instance);
    terbilangSwitch.setChecked(Prefs.getBoolean("is_terbilang"));
    terbilangSwitch.setOnCheckedChangeListener(TerbilangCheckListener.instance);
    // The button and label are set from ads_free on each creation.
    showVersion();

    billingClient = new e.a.a.a.d_2(true, this, this);
    billingClient.startConnection(new BillingSetupListener(this));
  }

  /**
   * The remove-ads button shows only without ads_free; the label reads versi or versi_pro.
   */
  public void showVersion() {
    removeAdBtn.setVisibility(Prefs.getBoolean(KEY_ADS_FREE) ? View.GONE : View.VISIBLE);
    // For example, with ads_free true the button is GONE and the label is the versi_pro text
    // followed by " 2.2.5".
    versiTxt.setText(getString(Prefs.getBoolean(KEY_ADS_FREE) ? R.string.versi_pro : R.string.versi) + " " + "2.2.5");
  }

  /**
   * Starts the purchase of remove_ads_test once its details have been loaded.
   */
  public void removeAds() {
    // This is null until the details are loaded, so a tap before then does nothing and shows
    // nothing.
    SkuDetails skuDetails = skuDetailsMap.get(SKU_REMOVE_ADS);
    if (skuDetails != null) {
      billingClient.launchBillingFlow(this, skuDetails);
    }
  }

  /**
   * Lists the two languages, the stored one selected. A click stores the choice and recreates
   * this screen (LanguageClickListener).
   */
  public void showLanguageDialog() {
    List<LanguageItem> items = new ArrayList<>();
    // A row is selected only when bahasa holds exactly its code; with no stored bahasa, neither
    // row is selected.
    items.add(new LanguageItem(1, getString(R.string.bahasa_indonesia), "in".equals(Prefs.getString("bahasa"))));
    items.add(new LanguageItem(2, getString(R.string.bahasa_inggris), "en".equals(Prefs.getString("bahasa"))));
    RecyclerView recyclerView = new RecyclerView(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The dialog is created before the listener so that the listener can hold it; it is shown only
    // after the adapter is set.
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.bahasa).setView(recyclerView).create();
    LanguageAdapter binder = new LanguageAdapter();
    // The listener and the adapter hold the same rows list, so a clicked position maps to the same
    // item.
    binder.dialogRef = new PrinterSelectListener(this, dialog, items);
    RiwayatPagerAdapter adapter = new RiwayatPagerAdapter(items);
    adapter.binder = binder;
    recyclerView.setAdapter(adapter);
    dialog.show();
  }

  @Override
  public void e(h_2 billingResult, List<Purchase> purchases) {
    // The codes as in MainActivity.e: 0 with remove_ads_test purchased and 7 grant ad-free mode,
    // 1 and 8 revoke it, others leave it.
    int responseCode = billingResult.a_4;
    // A null list with code 0 falls to the else branch, which ignores 0, so nothing changes.
    if (responseCode == 0 && purchases != null) {
      // The whole list is handed over before the acknowledgement loop runs.
      new PurchaseResponseListener(this).onQueryPurchasesResponse(billingResult, purchases);
      for (Purchase purchase : purchases) {
        // Only the first product id of each purchase is compared; a purchase whose JSON lacks
        // acknowledged counts as acknowledged and is skipped.
        if (purchase.c().get(0).equals(SKU_REMOVE_ADS) && purchase.a() == 1
            && !purchase.c.optBoolean("acknowledged", true)) {
          e.a.a.a.a acknowledgeParams = new e.a.a.a.a();
          acknowledgeParams.a = purchase.b();
          // This is sent once per matching purchase, so two unacknowledged remove-ads purchases
          // send two requests.
          billingClient.a(acknowledgeParams, new EmptyBillingCallback(this));
        }
      }
    }
    else if (responseCode == 7 || responseCode == 1 || responseCode == 8) {
      // Code 7 stores true, and codes 1 and 8 store false; with code 8, for example, the button
      // reappears and the label drops to versi.
      Prefs.putBoolean(KEY_ADS_FREE, responseCode == 7);
      // This refreshes at once so that the button and label match what was just stored.
      showVersion();
    }
  }
}
