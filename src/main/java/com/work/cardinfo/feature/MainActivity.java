/*
 * Reads contactless cards and shows what each one holds, while also managing ads and an in-app
 * purchase that turns them off. Tags arrive in three ways: reader mode calls onTagDiscovered,
 * foreground dispatch delivers intents, and onCreate reads a tag found in the launching intent.
 * Each path ends in readTag. readTag groups the tag by technology and tries selection commands in
 * a fixed order; the first that succeeds decides how the card is parsed. Parsed results are built
 * into a CardInfo and posted to the UI thread as a CardDisplayTask, and failures become toasts.
 * onCreate must build the handler, feedback players and NFC objects before onResume enables reader
 * mode; onPause disables it again and returns the screen to the home view.
 */
package com.work.cardinfo.feature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import app.cardinfo.callback.TerbilangCallbackHolder;
import com.cardlib.core.ApduUtil;
import com.cardlib.core.CardReader;
import app.card.constants.CardConstants;
import com.cardlib.core.HistoryDate;
import com.cardlib.core.TerminalTable;
import com.cardlib.model.CardInfo;
import app.card.model.history.CardTransaction;
import com.cardlib.model.history.Terminal;
import com.cardlib.reader.AaaaCard;
import app.nfc.balance.CardHistoryReader;
import com.cardlib.reader.QwCard;
import com.cardlib.reader.UuCard;
import com.galvizo.utilities.CommandAPDU;
import app.util.MiscUtilsKt;
import data.bytes.ByteArray;
import felica.block.Block;
import felica.block.FelicaBlock;
import com.work.cardinfo.R;
import app.pager.base.ThemedActivity;
import app.cardinfo.callback.AdLoadedListener;
import app.cardinfo.callback.BillingSetupListener2;
import app.cardinfo.callback.CardDisplayTask;
import com.work.cardinfo.callback.FeedbackListener;
import app.cardinfo.callback.PurchasesUpdateListener;
import app.db.realm.RealmHelper;
import app.helpers.Prefs;
import com.work.cardinfo.feedback.DefaultFeedbackPlayer;
import com.work.cardinfo.feedback.FeedbackPlayer;
import com.work.cardinfo.feedback.SilentFeedback;

import e.a.a.a.h_2;
import e.a.a.a.j_2;
import e.e.b.a.a.i0;
import e.e.b.a.a.p;
import e.e.b.a.a.z.a.h2;
import e.e.b.a.a.z.a.i2;
import e.e.b.a.a.z.a.k0;
import e.e.b.a.a.z.a.l;
import e.e.b.a.a.z.a.r;
import e.e.b.a.a.z.a.t;
import e.e.b.a.a.z.a.u;
import e.e.b.a.a.z.a.y2;
import e.e.b.a.a.z.a.y3;
import e.e.b.a.a.z.a.z2;
import e.e.b.a.g.a.hw;
import e.e.b.a.g.a.kf0;
import e.e.b.a.g.a.pu;
import e.e.b.a.g.a.v80;
import e.e.b.a.g.a.vf0;
import e.e.b.a.g.a.x50;
import e.e.b.a.g.a.xu;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reader mode calls onTagDiscovered because this class implements NfcAdapter.ReaderCallback. The
 * j_2 method e receives purchase results from the billing client, which onCreate builds with this
 * activity as one of its arguments.
 */
public class MainActivity
    extends ThemedActivity
    implements TerbilangCallbackHolder, NfcAdapter.ReaderCallback,
    j_2 {

  public static final int DEFAULT_VALUE = 0;
  private static final String TAG = "wawkawkak";
  /**
   * Preference key for the ads-free flag. It is checked before every ad step, set by the purchase
   * callback e, and cleared there on some result codes.
   */
  private static final String KEY_ADS_FREE = "ads_free";
  /**
   * Only given a default value in onCreate. Nothing else in this class reads it.
   */
  private static final String KEY_SAVE_HISTORY = "simpan_riwayat";
  private static final String AD_UNIT_BOTTOM = "ca-app-pub-0000000000000000/0000000000";

  public NfcAdapter nfcAdapter;
  public PendingIntent pendingIntent;
  public IntentFilter intentFilter;

  public Handler handler;
  public RealmHelper dataHelper;

  /**
   * readTag takes the tag connection, callback, context, day and time formats and close() from
   * this object.
   */
  public CardReader cardReader;

  public CardInfo cardInfo;
  public e.a.a.a.c_2 billingClient;

  public e.e.b.a.a.c0.b_2 pendingAd;
  public e.e.b.a.a.c0.b_2 bottomAd;

  public DecimalFormat amountFormat;
  public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
  public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

  @BindView(R.id.adLayout)
  public RelativeLayout adLayout;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.frame)
  public FrameLayout frame;

  public boolean nfcSupported;
  /**
   * Cleared by refreshHomeView. While it is true, the back key returns to the home view instead of
   * leaving the activity.
   */
  public boolean waitingForCard = false;
  /**
   * Set when the launching intent carried a tag, so onResume keeps that tag's result on screen
   * instead of redrawing the home view. onPause clears it again.
   */
  public boolean tagFromIntent = false;

  /**
   * Redraws the home view when run. Each path that stops waiting for a card removes it from the
   * handler first, so a stale timeout cannot clear a result.
   */
  public Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      refreshHomeView();
    }
  };

  public TextView deskText;

  /**
   * Always created in onCreate as a DefaultFeedbackPlayer, which is why the stop calls can cast
   * it.
   */
  public FeedbackPlayer scheduler;
  /**
   * Only created when the ringer is in vibrate or silent mode, so it may be null. Every stop call
   * checks for that.
   */
  public SilentFeedback alertHelper;

  /**
   * Posts the toast through runOnUiThread, so readTag can call this from reader-mode or background
   * threads.
   */
  public void showMessage(String msg) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Rebuilds the idle screen from scratch. It shows the ad area unless ads-free is set, but never
   * hides it; hiding is done in onResume and in the purchase callback.
   */
  public final void refreshHomeView() {
    if (!Prefs.getBoolean(KEY_ADS_FREE)) {
      adLayout.setVisibility(View.VISIBLE);
    }

    View inflated;

    // Resetting both flags means the next back press leaves the activity, and the next onResume
    // redraws this view.
    waitingForCard = false;
    tagFromIntent = false;
    frame.removeAllViews();

    inflated = LayoutInflater.from(this).inflate(R.layout.fragment_page_main, null);

    deskText = inflated.findViewById(R.id.deskTxt);

    // The prompt chosen depends on NFC state: no NFC hardware at all, NFC switched off, or ready
    // for a card.
    if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
      deskText.setText(R.string.not_support_nfc);
    }
    else if (!isNfcEnabled()) {
      deskText.setText(R.string.nfc_not_active);
    }
    else {
      deskText.setText(R.string.tempelkan_kartu);
    }

    frame.addView(inflated);
  }

  @Override
  public void onBackPressed() {
    // While a card is awaited, back cancels the pending timeout, stops both feedback players and
    // restores the home view instead of finishing.
    if (waitingForCard) {
      if (timeoutRunnable != null && handler != null) {
        handler.removeCallbacks(timeoutRunnable);
      }
      if (scheduler != null) {
        ((DefaultFeedbackPlayer) scheduler).stop();
      }
      if (alertHelper != null) {
        alertHelper.stop();
      }

      refreshHomeView();
    }
    else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Groups thousands and keeps up to two decimals. For example, 1234567.5 formats as 1,234,567.5
    // in an English locale.
    amountFormat = new DecimalFormat("#,###,###,###.##");

    if (!Prefs.getBoolean(KEY_ADS_FREE)) {
      c.r.a.g(this);

      List<String> testDeviceIds = new ArrayList<>();
      List<String> deviceIds = Arrays.asList("386C492E96093297D750773983D55F15");
      testDeviceIds.clear();
      if (deviceIds != null) {
        testDeviceIds.addAll(deviceIds);
      }
      c.r.a.p(new p(-1, -1, null, testDeviceIds));
    }

    setContentView(R.layout.activity_main);
    ButterKnife.bind(this, getWindow().getDecorView());
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    // This activity is passed as two of the arguments, so its method e receives purchase updates
    // from this client.
    e.a.a.a.d_2 client = new e.a.a.a.d_2(true, this, this);
    billingClient = client;
    client.d(new e.a.a.a.e_2() {
      @Override
      public void a(h_2 result) {
        // Only when the setup result's a_4 is 0 and b() is true does it call c with "inapp" and a
        // PurchasesUpdateListener.
        if (result.a_4 == 0) {
          if (billingClient.b()) {
            billingClient.c("inapp", new PurchasesUpdateListener(MainActivity.this));
          }
        }
      }

      @Override
      public void b() {
      }
    });

    // Defaults history saving to on only when the key is absent, so a choice the user stored
    // earlier is kept.
    if (!Prefs.contains(KEY_SAVE_HISTORY)) {
      Prefs.putBoolean(KEY_SAVE_HISTORY, true);
    }

    // Register this activity for its @Subscribe methods
    EventBus.getDefault().register(this);

    dataHelper = new RealmHelper();
    cardReader = new CardReader(this, this);

    handler = new Handler();

    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    // In vibrate or silent ringer mode an extra SilentFeedback is created. In normal mode
    // alertHelper stays null.
    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE || audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
      alertHelper = new SilentFeedback();
    }
    DefaultFeedbackPlayer player = new DefaultFeedbackPlayer(this);
    scheduler = player;
    // The listener gets this activity, so playback events can reach back into it.
    player.listener = new FeedbackListener(this);

    // Prepare filter and intent
    Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // FLAG_ACTIVITY_SINGLE_TOP lets dispatched tags reach this running instance rather than
    // starting a new one. FLAG_IMMUTABLE is added from API level R upward; below that the flags
    // are 0.
    pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
        PendingIntent.FLAG_IMMUTABLE : 0);
    // Matches both tag-discovered and tech-discovered actions, and is used together with techLists
    // in enableForegroundDispatch.
    intentFilter = new IntentFilter();
    intentFilter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
    intentFilter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);

    nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    nfcSupported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);

    refreshHomeView();

    // The local tagFromIntent shadows the field, so the field must be written through this.
    if (nfcAdapter != null && nfcSupported) {
      Tag tagFromIntent = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);

      // A tag that launched the activity is read once here, off the main thread as reader mode's
      // tags are. tagFromIntent stops onResume from redrawing the home view over its result.
      if (tagFromIntent != null) {
        this.tagFromIntent = true;
      }

      // Runs even when the intent had no tag; readTag then returns at once on null.
      new Thread(() -> readTag(tagFromIntent)).start();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Releases both ad objects, cancels the timeout and stops feedback before unregistering from
    // the bus that onCreate registered with.
    if (pendingAd != null) {
      pendingAd.a();
    }
    if (bottomAd != null) {
      bottomAd.a();
    }

    if (timeoutRunnable != null && handler != null) {
      handler.removeCallbacks(timeoutRunnable);
    }
    if (scheduler != null) {
      ((DefaultFeedbackPlayer) scheduler).stop();
    }
    if (alertHelper != null) {
      alertHelper.stop();
    }

    // Unregister this activity from all event types
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Skipped only for the resume that follows a launch-by-tag, so that card's result stays
    // visible.
    if (!tagFromIntent) {
      refreshHomeView();
    }

    // Stores today's date under "date" in the dd-MM-yyyy form, for example 05-03-2024.
    Prefs.putString("date", dateFormat.format(new Date()));
    if (nfcAdapter != null) {
      // Foreground dispatch and reader mode are both enabled here and both disabled in onPause, so
      // a tag is only taken while this activity is in front.
      nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[] { intentFilter }, techLists);
      // Reader mode polls only NFC-A and NFC-F, matching the two tech branches in readTag. Found
      // tags arrive in onTagDiscovered.
      nfcAdapter.enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_F, null);

      // Re-runs onCreateOptionsMenu so the NFC item's title reflects the setting after a return
      // from the NFC settings screen.
      invalidateOptionsMenu();
    }

    if (Prefs.getBoolean(KEY_ADS_FREE)) {
      adLayout.setVisibility(View.GONE);
    }

    // The ad load is repeated on every resume while ads-free is unset.
    if (!Prefs.getBoolean(KEY_ADS_FREE)) {
      Objects.requireNonNull(this, "context cannot be null");
      r clientApi = t.f.b;
      x50 adapterCreator = new x50();
      // Builds the loader for the bottom ad unit. Loaded ads go to an AdLoadedListener holding
      // this activity.
      k0 loaderBuilder = (k0) new l(clientApi, this, AD_UNIT_BOTTOM, adapterCreator).d(this, false);
      AdLoadedListener nativeAdListener = new AdLoadedListener(this);
      try {
        loaderBuilder.r1(new v80(nativeAdListener));
      }
      catch (RemoteException ex) {
        vf0.h("Failed to add google native ad listener", ex);
      }

      e.e.b.a.a.e_2 adLoader;
      try {
        // If building fails, a fallback loader made from y2(new z2()) is used, so adLoader is
        // never left unassigned.
        adLoader = new e.e.b.a.a.e_2(this, loaderBuilder.b(), y3.a);
      }
      catch (RemoteException ex) {
        vf0.e("Failed to build AdLoader.", ex);
        adLoader = new e.e.b.a.a.e_2(this, new y2(new z2()), y3.a);
      }

      // The request carries one entry in the builder's list d.
      h2 requestBuilder = new h2();
      requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      i2 adRequest = new i2(requestBuilder);
      xu.c(adLoader.b);
      // When both checks return true, the load is handed to kf0.b's execute and the method
      // returns, skipping the direct load below.
      if ((Boolean) hw.c.e()) {
        pu loadFlag = xu.Z7;
        if ((Boolean) u.d.c.a(loadFlag)) {
          kf0.b.execute(new i0(adLoader, adRequest));
          return;
        }
      }
      try {
        // The direct load on the calling thread. A RemoteException is only logged.
        adLoader.c.q3(adLoader.a.a(adLoader.b, adRequest));
      }
      catch (RemoteException ex) {
        vf0.e("Failed to load ad.", ex);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Cleared so that the next onResume redraws the home view.
    tagFromIntent = false;

    if (scheduler != null) {
      ((DefaultFeedbackPlayer) scheduler).stop();
    }
    if (alertHelper != null) {
      alertHelper.stop();
    }

    // Removing the extra means that an onCreate later given this same intent, such as after
    // recreate, finds no tag to read again.
    getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
    if (nfcAdapter != null) {
      nfcAdapter.disableForegroundDispatch(this);
      nfcAdapter.disableReaderMode(this);
      if (timeoutRunnable != null && handler != null) {
        handler.removeCallbacks(timeoutRunnable);
      }

      // Any shown card result is replaced by the prompt when the activity leaves the foreground.
      // This only happens when an adapter exists.
      refreshHomeView();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_home, menu);
    MenuItem nfcMenuItem = menu.findItem(R.id.action_nfc);
    // Devices without NFC hardware get no NFC item. Otherwise its title shows whether NFC is
    // currently on.
    if (!nfcSupported) {
      nfcMenuItem.setVisible(false);
    }
    else {
      nfcMenuItem.setTitle(isNfcEnabled() ? R.string.nfc_on : R.string.nfc_off);
    }
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Every event posted to the default bus is an Object, so any post recreates the activity on the
   * main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Object event) {
    recreate();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_riwayat) {
      startActivity(new Intent(MainActivity.this, InfoCardActivity.class));

      return true;
    }
    else if (item.getItemId() == R.id.action_nfc) {
      startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
      return true;
    }
    else if (item.getItemId() == R.id.action_setting) {
      startActivity(new Intent(this, SettingActivity.class));
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Returns false both when there is no adapter and when the adapter is switched off.
   */
  public final boolean isNfcEnabled() {
    NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
    NfcAdapter adapter = manager.getDefaultAdapter();
    return !(adapter == null || !adapter.isEnabled());
  }

  /**
   * Because both techs share one inner array, foreground dispatch matches only tags that list both
   * NfcA and NfcF.
   */
  public final String[][] techLists = new String[][] { new String[] {
      NfcA.class.getName(),
      NfcF.class.getName(), } };

  @Override
  public void onTagDiscovered(Tag tag) {
    // Reader mode calls this off the main thread. The pending timeout is removed first so it
    // cannot redraw the home view over the result.
    if (timeoutRunnable != null && handler != null) {
      handler.removeCallbacks(timeoutRunnable);
    }

    Log.d("wakwakwkaakw", "wakwkakwawkaa");
    readTag(tag);
  }

  public final void readTag(Tag tag) {
    // A null tag does nothing: there is no toast and no state change.
    if (tag != null) {
      CardReader reader = cardReader;
      String[] techList = tag.getTechList();

      // 0: ISO-DEP or NFC-A, 1: NFC-F, 2: not recognized
      int techType = 2;
      // The first entry in the tag's tech list that matches wins. A list holding both NfcA and
      // NfcF takes whichever comes first.
      for (String tech : techList) {
        if (tech.contentEquals(IsoDep.class.getName()) || tech.contentEquals(NfcA.class.getName())) {
          techType = 0;
          break;
        }
        if (tech.contentEquals(NfcF.class.getName())) {
          techType = 1;
          break;
        }
      }

      String lastDate = "";

      // ISO-DEP cards try five selection commands in turn. Each transceive is only sent if the
      // ones before it failed, and whatever is left over falls through to the last generic branch.
      if (techType == 0) {
        try {
          reader.isoDep = IsoDep.get(tag);
          if (reader.isoDep == null) {
            // an NFC-A tag without ISO-DEP
            ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.kartu_tidak_dikenali));
            return;
          }
          reader.isoDep.connect();
          // The 20000 ms timeout applies to every transceive below on this connection.
          reader.isoDep.setTimeout(20000);

          if (ApduUtil.isSuccess(reader.isoDep.transceive(CommandAPDU.nn()))) {
            CardHistoryReader card = new CardHistoryReader(reader.isoDep);
            if (!card.readCard()) {
              ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
            }
            else {
              CardInfo info = new CardInfo();
              info.balance = card.balance;
              info.cardType = CardConstants.NN;
              info.cardNumber = card.cardNumber;
              List<CardTransaction> histories = new ArrayList<>();
              List<CardTransaction> cardHistories = card.histories;
              // Histories are copied into a fresh list. A null history leaves it empty, so
              // hasHistory becomes false.
              if (cardHistories != null) {
                histories.addAll(cardHistories);
                // Show the date header only on the first entry of each day
                for (CardTransaction item : histories) {
                  // For example, headers A, A, B end up as A, null, B. lastDate starts as an empty
                  // string, so the first entry always keeps its header.
                  if (lastDate.equals(item.dateHeader)) {
                    item.dateHeader = null;
                    continue;
                  }
                  lastDate = item.dateHeader;
                }
              }
              info.histories = histories;
              info.hasHistory = !histories.isEmpty();
              MainActivity activity = (MainActivity) reader.callback;
              activity.runOnUiThread(new CardDisplayTask(activity, info));
            }
          }
          else if (ApduUtil.isSuccess(reader.isoDep.transceive(CommandAPDU.qw()))) {
            QwCard card = new QwCard(reader.isoDep);
            if (!card.read()) {
              ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
            }
            else {
              CardInfo info = new CardInfo();
              info.balance = card.balance;
              info.cardType = CardConstants.QW;
              info.cardNumber = card.cardNumber;
              info.histories = card.histories;
              // Depends on card.histories being non-null after a successful read.
              info.hasHistory = !info.histories.isEmpty();
              MainActivity activity = (MainActivity) reader.callback;
              activity.runOnUiThread(new CardDisplayTask(activity, info));
            }
          }
          else if (ApduUtil.isSuccess(reader.isoDep.transceive(CommandAPDU.uu()))) {
            UuCard card = new UuCard(reader.isoDep);
            if (!card.read()) {
              ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
            }
            else {
              CardInfo info = new CardInfo();
              info.balance = card.balance;
              info.cardType = CardConstants.UU;
              info.cardNumber = card.cardNumber;
              // Histories are fetched by a separate call after read succeeds.
              info.histories = card.readHistories();
              info.hasHistory = !info.histories.isEmpty();
              MainActivity activity = (MainActivity) reader.callback;
              activity.runOnUiThread(new CardDisplayTask(activity, info));
            }
          }
          else if (ApduUtil.isSuccess(reader.isoDep.transceive(CommandAPDU.aaaa()))) {
            AaaaCard card = new AaaaCard(reader.isoDep);
            if (card.read()) {
              CardInfo info = new CardInfo();
              info.balance = card.balance;
              info.cardType = CardConstants.AAAA;
              info.cardNumber = card.cardNumber;
              // These are the card's own list objects, so blanking the headers changes them in
              // place.
              List<CardTransaction> histories = card.histories;
              // Show the date header only on the first entry of each day
              for (CardTransaction item : histories) {
                if (lastDate.equals(item.dateHeader)) {
                  item.dateHeader = null;
                  continue;
                }
                lastDate = item.dateHeader;
              }
              info.histories = histories;
              info.hasHistory = !histories.isEmpty();
              MainActivity activity = (MainActivity) reader.callback;
              activity.runOnUiThread(new CardDisplayTask(activity, info));
            }
            else {
              ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
            }
          }
          else if (ApduUtil.isSuccess(reader.isoDep.transceive(CommandAPDU.mgaa()))) {
            IsoDep isoDep = reader.isoDep;
            long balance = 0L;
            String cardNumber = null;
            boolean success = true;
            try {
              String numberResponse = ApduUtil.toHex(isoDep.transceive(CommandAPDU.mgbb()));
              // Drops the first four hex digits (two bytes) and the last four (the status word). A
              // 10-byte reply, which is 20 hex digits, gives substring(4, 16): twelve digits, or
              // six bytes.
              cardNumber = numberResponse.substring(4, numberResponse.length() - 4);
              byte[] balanceResponse = isoDep.transceive(CommandAPDU.mgcc());
              // Drop the status word and reverse the balance bytes
              int length = balanceResponse.length - 2;
              byte[] reversed = new byte[length];
              int last = length - 1;
              for (int index = 0; index < length; index++) {
                reversed[index] = balanceResponse[last - index];
              }
              balance = ApduUtil.hexToInt(ApduUtil.toHex(reversed, length));
            }
            catch (IOException ex) {
              success = false;
            }
            if (!success) {
              ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
            }
            else {
              CardInfo info = new CardInfo();
              info.balance = balance;
              info.cardType = CardConstants.MGAA;
              info.cardNumber = cardNumber;
              info.hasHistory = false;
              MainActivity activity = (MainActivity) reader.callback;
              activity.runOnUiThread(new CardDisplayTask(activity, info));
            }
          }
          else {
            IsoDep isoDep = reader.isoDep;
            byte[] numberCommand = CommandAPDU.bttt();
            byte[] balanceCommand = CommandAPDU.hhhh();
            long balance = 0L;
            String cardNumber = null;
            boolean success = true;
            // The generic branch needs a live connection. Otherwise it reports a read failure
            // without sending anything.
            if (isoDep != null && isoDep.isConnected()) {
              try {
                String numberResponse = ApduUtil.toHex(isoDep.transceive(numberCommand));
                if (numberResponse.endsWith("9000")) {
                  // Hex digits 16 to 31 are bytes 8 to 15 of the reply. A shorter reply throws,
                  // and the catch below turns that into a failure.
                  cardNumber = numberResponse.substring(16, 32);
                  String balanceResponse = ApduUtil.toHex(isoDep.transceive(balanceCommand));
                  if (balanceResponse.endsWith("9000")) {
                    // The first eight hex digits are the reply's first four bytes, taken only when
                    // the reply ends in the 9000 status.
                    balance = ApduUtil.hexToInt(balanceResponse.substring(0, 8));
                  }
                  else {
                    success = false;
                  }
                }
                else {
                  success = false;
                }
              }
              catch (IOException ex) {
                ex.printStackTrace();
                success = false;
              }
              catch (Exception ex) {
                ex.printStackTrace();
                success = false;
              }
            }
            else {
              success = false;
            }
            if (!success) {
              ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
            }
            else {
              CardInfo info = new CardInfo();
              info.balance = balance;
              info.cardType = CardConstants.BTTT;
              info.cardNumber = cardNumber;
              info.hasHistory = false;
              MainActivity activity = (MainActivity) reader.callback;
              activity.runOnUiThread(new CardDisplayTask(activity, info));
            }
          }

          // Closed after every ISO-DEP outcome, including failure toasts. The catch below closes
          // it as well when an exception escapes.
          reader.close();
        }
        catch (Exception ex) {
          // The toast shows the exception's own message, which may be null.
          reader.close();
          ((MainActivity) reader.callback).showMessage(ex.getMessage());
          ex.printStackTrace();
        }
        return;
      }

      if (techType == 1) {
        try {
          // No close() is called on any path in this FeliCa branch.
          j.a.a.b_2 felicaTag = new j.a.a.b_2(tag);
          felicaTag.c(65535);
          // Reading goes ahead only when q is set and the first entry's a_4 bytes equal the fixed
          // two-byte value. Anything else falls to the failure toast.
          if (felicaTag.q != null) {
            byte[] systemCode = felicaTag.b()[0].a_4;
            byte[] expectedSystemCode = { -73, -112 };
            if (systemCode != null && Arrays.equals(systemCode, expectedSystemCode)) {
              List<j.a.a.d.a.d_2> serviceCodes = new ArrayList<>();
              List<Block> blocks = new ArrayList<>();
              serviceCodes.add(new j.a.a.d.a.d_2(37047));
              serviceCodes.add(new j.a.a.d.a.d_2(12299));
              serviceCodes.add(new j.a.a.d.a.d_2(4119));
              serviceCodes.add(new j.a.a.d.a.d_2(8207));

              // Blocks from all four codes collect in one list, in code order. Blocks 0 and 1 are
              // therefore simply the first two read overall.
              for (j.a.a.d.a.d_2 serviceCode : serviceCodes) {
                // Reverse the service code bytes in place
                byte[] codeBytes = serviceCode.a_4;
                if (codeBytes != null) {
                  // Swaps from both ends toward the middle. For example, {1, 2} becomes {2, 1}; a
                  // one-byte array is left as it is.
                  for (int right = codeBytes.length - 1, left = 0; right > left; right--, left++) {
                    byte swap = codeBytes[right];
                    codeBytes[right] = codeBytes[left];
                    codeBytes[left] = swap;
                  }
                }
                // The new object is built from the array that was just reversed in place.
                j.a.a.d.a.d_2 reversedCode = new j.a.a.d.a.d_2(serviceCode.a_4);

                // Read blocks until the card reports an error status
                byte blockIndex = 0;
                j.a.a.c.b_2 response = felicaTag.d(reversedCode, blockIndex);
                // blockIndex is a byte that restarts at 0 for each code. It would wrap from 127 to
                // -128 if a code returned that many blocks.
                while (response.f == 0) {
                  blocks.add(new FelicaBlock(blockIndex, new ByteArray(response.h)));
                  blockIndex++;
                  response = felicaTag.d(reversedCode, blockIndex);
                }
              }

              // At least two blocks are needed: block 0 is the card number and block 1 the
              // balance. With fewer, the failure toast below is shown.
              if (blocks.size() > 1) {
                String cardNumber = new String(blocks.get(0).getData().getBytes());
                byte[] balanceBlock = blocks.get(1).getData().getBytes();
                // Passes bytes 3, 2, 1, 0 of block 1 in that order, reversing the first four bytes
                // before they are combined.
                int balance = MiscUtilsKt.bytesToIntBE(balanceBlock[3], balanceBlock[2], balanceBlock[1], balanceBlock[0]);

                CardInfo info = new CardInfo();
                info.balance = balance;
                info.cardType = CardConstants.NFC_F;
                info.cardNumber = cardNumber;

                ArrayList<CardTransaction> histories = new ArrayList<>();
                // Indexes 0 and 1 were used above, so only blocks from index 2 on are treated as
                // history records. Blocks whose first byte is 0 are skipped.
                for (int index = 0; index < blocks.size(); index++) {
                  if (index >= 2) {
                    Block block = blocks.get(index);
                    if (block.getData().getBytes()[0] != 0) {
                      byte[] record = block.getData().getBytes();
                      byte type = record[12];
                      int amount = MiscUtilsKt.bytesToIntBE(record[4], record[5], record[6], record[7]);
                      // && binds tighter than ||, so type 0 is kept at any amount, while type 1 is
                      // kept only up to 50000. For example, a type 1 record of 60000 is dropped,
                      // and other types are always dropped.
                      if (type == 0 || type == 1 && amount <= 50000) {
                        Date date = HistoryDate.fromRecord(record);
                        int terminalCode = MiscUtilsKt.bytesToIntBE(record[8], record[9]);
                        Terminal terminal = TerminalTable.ENTRIES.get(terminalCode);
                        CardTransaction item = new CardTransaction();
                        // A day header is only set when the formatted day differs from the
                        // previous kept record's day, so records on the same day share one header.
                        if (!lastDate.equals(reader.dayFormat.format(date))) {
                          item.dateHeader = reader.dayFormat.format(date);
                          lastDate = reader.dayFormat.format(date);
                        }
                        item.amount = amount;
                        item.time = reader.timeFormat.format(date);
                        item.type = type;
                        // The terminal comes from bytes 8 and 9 looked up in
                        // TerminalTable.ENTRIES; a code with no entry shows "Unknown". Only types
                        // 0 and 1 reach this point, so typeName is either Payment or Topup.
                        item.detail = terminal == null ? "Unknown" : terminal.getName();
                        item.typeName = type == 1 ? "Payment" : "Topup";
                        histories.add(item);
                      }
                    }
                  }
                }
                info.histories = histories;
                info.hasHistory = !histories.isEmpty();
                MainActivity activity = (MainActivity) reader.callback;
                activity.runOnUiThread(new CardDisplayTask(activity, info));
                // Returns before the failure toast that the shorter paths fall through to.
                return;
              }
            }
          }
          ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.gagal_baca_kartu));
        }
        catch (Exception ex) {
          ex.printStackTrace();
          ((MainActivity) reader.callback).showMessage(ex.getMessage());
        }
        // Every FeliCa outcome ends here, so only tags with neither tech group (techType 2) reach
        // the kartu_tidak_dikenali toast below.
        return;
      }

      ((MainActivity) reader.callback).showMessage(reader.context.getString(R.string.kartu_tidak_dikenali));
    }
  }

  @Override
  public void e(h_2 billingResult, List<Purchase> purchases) {
    int responseCode = billingResult.a_4;
    // A null purchase list with code 0 matches no branch here and also skips the else-if chain, so
    // nothing changes.
    if (responseCode == 0 && purchases != null) {
      for (Purchase purchase : purchases) {
        // Only the first entry of c() is compared. A purchase of "remove_ads_test" sets ads-free
        // and hides the ads.
        if (purchase.c()
            .get(0)
            .equals("remove_ads_test")) {
          Prefs.putBoolean(KEY_ADS_FREE, true);
          adLayout.setVisibility(View.GONE);

          // optBoolean defaults to true, so a missing "acknowledged" key counts as acknowledged.
          // Only an explicit false, together with a() equal to 1, sends an acknowledgement.
          if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
            String purchaseToken = purchase.b();
            // A purchase with no token throws here, and the throw leaves the loop.
            if (purchaseToken == null) {
              throw new IllegalArgumentException("Purchase token must be set");
            }
            e.a.a.a.a acknowledgeParams = new e.a.a.a.a();
            acknowledgeParams.a = purchaseToken;
            billingClient.a(acknowledgeParams,
                new BillingSetupListener2(MainActivity.this));
          }
        }
      }
    }
    else if (responseCode == 7) {
      // Code 7 also sets ads-free, without going through any purchase list.
      Prefs.putBoolean(KEY_ADS_FREE, true);
      adLayout.setVisibility(View.GONE);
    }
    else if (responseCode == 1 || responseCode == 8) {
      // Codes 1 and 8 clear ads-free and show the ad area again.
      Prefs.putBoolean(KEY_ADS_FREE, false);
      adLayout.setVisibility(View.VISIBLE);
    }
    else {
      // Any other code is only logged.
      Log.d(TAG, "Other code" + billingResult.a_4);
    }
  }
}
