/*
 * Drives MainActivity with simulated contactless cards, under shadows for IsoDep and NfcF. The
 * tests check the card left in cardInfo, what the home frame shows, the saved history and the
 * timed return home. TYPES pairs each sample name with the cardType the reader must report. read
 * clears cardInfo, presents the card and returns what was read, building the screen on first use;
 * restoreZone tears it down. start moves the JVM default zone to GMT, and restoreZone puts the old
 * one back.
 */
package com.work.cardinfo.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import app.card.constants.CardConstants;
import app.card.model.history.CardTransaction;
import app.model.TranslationItem;

import com.cardlib.model.CardInfo;
import com.galvizo.utilities.CommandAPDU;
import com.work.cardinfo.R;
import com.work.cardinfo.callback.FeedbackListener;

import devices.card.CardIsoDep;
import devices.card.CardNfcF;
import devices.card.ContactlessCard;
import devices.card.ContactlessCard.Entry;
import devices.card.FelicaCard;
import devices.card.IsoDepCard;

import app.helpers.Prefs;

import java.io.IOException;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A card held to MainActivity is read by its type, shown, saved, and the screen goes home again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { CardIsoDep.class, CardNfcF.class })
public class CardReadTest {
  // Order matters: aCardAnsweringSeveralProbesIsReadAsTheFirst indexes TYPES by the position in
  // its own order array, so the first five must stay NN, QW, UU, AAAA, MGAA.
  static final String[][] TYPES = { { "NN", CardConstants.NN }, { "QW", CardConstants.QW },
      { "UU", CardConstants.UU }, { "AAAA", CardConstants.AAAA }, { "MGAA", CardConstants.MGAA },
      { "BTTT", CardConstants.BTTT }, { "NFC-F", CardConstants.NFC_F } };

  // Captured when the test instance is made, before start changes the zone, so restoreZone can put
  // it back.
  private final TimeZone zone = TimeZone.getDefault();

  private ActivityController<MainActivity> controller;

  private MainActivity activity;

  @Before
  public void start() {
    // a zone other than the cards' own (GMT+7): each reader shows the card's own clock
    TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
    // NFC is on before any MainActivity is built.
    ContactlessCard.switchOnNfc(RuntimeEnvironment.getApplication());
  }

  /** The zone comes back, and the screen leaves the event bus, which outlives the test. */
  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
    // Stays null in a test that never built the screen.
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  private MainActivity activity() {
    // Built lazily, so aTagThatStartsTheScreenIsReadOffTheMainThread can build the screen itself
    // with a tag intent.
    if (activity == null) {
      controller = Robolectric.buildActivity(MainActivity.class).setup();
      activity = controller.get();
    }
    return activity;
  }

  private CardInfo read(ContactlessCard card) {
    // Cleared first, so a failed read returns null rather than the previous card.
    activity().cardInfo = null;
    card.present(activity);
    // The read must be complete by the time present returns, since cardInfo is taken straight
    // after.
    return activity.cardInfo;
  }

  private String homeText() {
    TextView desk = activity.frame.findViewById(R.id.deskTxt);
    // deskTxt exists only in the home layout, so null means the card result is still showing.
    return desk == null ? null : desk.getText().toString();
  }

  @Test
  public void readsEachCardTypeWithItsHistoryNewestFirstAndOneHeaderADay() {
    IsoDepCard pagedNn = (IsoDepCard) ContactlessCard.sample("NN");
    pagedNn.paged = true;
    // Runs TYPES.length + 1 rounds. The extra round uses index % length, which is 0, so it checks
    // NN's expectations against the paged NN card.
    for (int index = 0; index <= TYPES.length; index++) {
      String type = TYPES[index % TYPES.length][0];
      ContactlessCard card = index < TYPES.length ? ContactlessCard.sample(type) : pagedNn;
      CardInfo info = read(card);
      assertEquals(type, TYPES[index % TYPES.length][1], info.cardType);
      assertEquals(type, card.number, info.cardNumber);
      // Every sample holds 66500, and the shown text starts with Rp 66 whatever the grouping
      // separator.
      assertEquals(type, 66500, info.balance);
      TextView balance = activity.frame.findViewById(R.id.saldoTxt);
      assertTrue(type, balance.getText().toString().startsWith("Rp 66"));
      TextView number = activity.frame.findViewById(R.id.noKartuTxt);
      assertEquals(type, card.number, number.getText().toString().replace(" ", ""));
      // MGAA and BTTT carry no history: riwayatBtn is gone and histories goes unchecked.
      boolean hasHistory = !type.equals("MGAA") && !type.equals("BTTT");
      assertEquals(type, hasHistory, info.hasHistory);
      assertEquals(type, hasHistory ? View.VISIBLE : View.GONE, activity.frame.findViewById(R.id.riwayatBtn).getVisibility());
      if (hasHistory) {
        List<CardTransaction> items = info.histories;
        assertEquals(type, 3, items.size());
        // Newest first: a 3500 payment at 07:15 leads, and the 50000 top-up comes last.
        assertEquals(type, 3500, items.get(0).amount);
        assertEquals(type, 1, items.get(0).type);
        assertEquals(type, "Payment", items.get(0).typeName);
        assertEquals(type, 50000, items.get(2).amount);
        assertEquals(type, "Topup", items.get(2).typeName);
        assertEquals(type, "07:15", items.get(0).time);
        // Only NFC-F and NN fill the top-up's detail, with a station name and a 75000 amount in
        // DecimalFormat grouping respectively; the others leave it null.
        assertEquals(type, type.equals("NFC-F") ? "Stasiun 1"
            : type.equals("NN") ? "Rp " + new DecimalFormat("#,###,###,###.##").format(75000) : null, items.get(2).detail);
        // The first two entries each start a day; the third shares the second's day, so it has no
        // header.
        assertNotNull(type, items.get(0).dateHeader);
        assertNotNull(type, items.get(1).dateHeader);
        assertNull(type, items.get(2).dateHeader);
      }
      // Back returns to the home frame before the next card.
      activity.onBackPressed();
    }
  }

  @Test
  public void aCardAnsweringSeveralProbesIsReadAsTheFirst() {
    String[] order = { "NN", "QW", "UU", "AAAA", "MGAA" };
    for (int index = 0; index < order.length; index++) {
      IsoDepCard card = (IsoDepCard) ContactlessCard.sample(order[index]);
      for (int later = index + 1; later < order.length; later++) {
        // Each card also answers the probes of every type listed after it, and is still expected
        // to be read as its own type, the first in this order.
        card.probes.add(IsoDepCard.probe(order[later]));
      }
      assertEquals(order[index], TYPES[index][1], read(card).cardType);
      activity.onBackPressed();
    }
  }

  @Test
  public void felicaHistorySkipsEmptyRecordsAndFiltersByTypeAndAmount() {
    // Six records go in and three entries come out: the empty record and two others are dropped.
    // The last entry kept is the 50000 one, which shares the day header of the entry before it.
    CardInfo info = read(new FelicaCard("0123456789012345", 1000,
        new Entry(ContactlessCard.at(2024, 5, 2, 10, 0), 1, 4000, 0, 1),
        new Entry(null, 0, 0, 0, 0),
        new Entry(ContactlessCard.at(2024, 5, 2, 8, 0), 1, 50001, 0, 1),
        new Entry(ContactlessCard.at(2024, 5, 2, 7, 0), 2, 100, 0, 1),
        new Entry(ContactlessCard.at(2024, 5, 1, 9, 0), 0, 70000, 0, 99),
        new Entry(ContactlessCard.at(2024, 5, 1, 8, 0), 1, 50000, 0, 2)));
    List<CardTransaction> items = info.histories;
    assertEquals(3, items.size());
    assertEquals("Stasiun 1", items.get(0).detail);
    assertEquals("Unknown", items.get(1).detail);
    assertEquals("Topup", items.get(1).typeName);
    assertEquals(50000, items.get(2).amount);
    assertNotNull(items.get(1).dateHeader);
    assertNull(items.get(2).dateHeader);
  }

  @Test
  public void aCardFailingAfterItsProbeShowsGagalBacaKartu() {
    for (String[] type : TYPES) {
      ContactlessCard card = ContactlessCard.sample(type[0]);
      // The card answers its probe but fails afterwards, so read returns null and the toast says
      // gagal_baca_kartu.
      card.failing = true;
      assertNull(type[0], read(card));
      assertEquals(type[0], activity.getString(R.string.gagal_baca_kartu), ShadowToast.getTextOfLatestToast());
    }
    // an NN card whose select reply holds no issuer data
    assertNull(read(new IsoDepCard("NN", "1234567812345678", 0) {
      @Override
      public byte[] transceive(byte[] command) throws IOException {
        byte[] shortReply = { 0x12, 0x34, 0x56, 0x78, 0x12, 0x34, 0x56, 0x78, (byte) 0x90, 0x00 };
        // Only the mm() command gets the short reply; every other command gets the sample card's
        // normal answer.
        return Arrays.equals(command, CommandAPDU.mm()) ? shortReply : super.transceive(command);
      }
    }));
    assertEquals(activity.getString(R.string.gagal_baca_kartu), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aTagThatStartsTheScreenIsReadOffTheMainThread() throws Exception {
    // Collects the thread of every transceive call.
    List<Thread> readers = new ArrayList<>();
    IsoDepCard card = new IsoDepCard("QW", "1234567812345678", 66500) {
      @Override
      public byte[] transceive(byte[] command) throws IOException {
        readers.add(Thread.currentThread());
        return super.transceive(command);
      }
    };
    // The tag arrives in the launch intent, as when a card starts the app.
    controller = Robolectric.buildActivity(MainActivity.class,
        new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.tag())).setup();
    activity = controller.get();
    // Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each time so the
    // background read's result can land.
    for (int wait = 0; activity.cardInfo == null && wait < 100; wait++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(card.number, activity.cardInfo.cardNumber);
    // At least one command was sent, and none of them from the test's own thread, which is the
    // main looper's thread here.
    assertFalse(readers.isEmpty() || readers.contains(Thread.currentThread()));
  }

  @Test
  public void anUnknownTechnologyShowsKartuTidakDikenali() {
    // A mock tag that offers only NFC-V, a technology no reader in the screen handles.
    Tag tag = Tag.createMockTag(new byte[] { 1, 2, 3, 4 }, new int[] { TagTechnology.NFC_V },
        new Bundle[] { new Bundle() }, 0L);
    // Hands the tag to whatever callback the screen registered with the adapter.
    shadowOf(NfcAdapter.getDefaultAdapter(activity())).dispatchTagDiscovered(tag);
    assertEquals(activity.getString(R.string.kartu_tidak_dikenali), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void savesEachReadOnlyWhileSimpanRiwayatIsOn() {
    // Counted first, since the store may already hold items.
    int saved = activity().dataHelper.findAllDescending().size();
    read(ContactlessCard.sample("QW"));
    List<TranslationItem> items = activity.dataHelper.findAllDescending();
    assertEquals(saved + 1, items.size());
    TranslationItem item = items.get(0);
    assertEquals(CardConstants.QW, item.getCardTipe());
    assertEquals("1234567812345678", item.getCardNumber());
    assertEquals(66500, item.getCardBalance(), 0);
    assertEquals(3, item.getRiwayatList().size());
    // The saved row keeps a transaction's fields under other names: amount in status, typeName in
    // name, dateHeader in source and time in code.
    app.model.CardInfo row = item.getRiwayatList().get(0);
    CardTransaction newest = activity.cardInfo.histories.get(0);
    assertEquals(newest.amount, row.getStatus());
    assertEquals(newest.typeName, row.getName());
    assertEquals(newest.dateHeader, row.getSource());
    assertEquals(newest.time, row.getCode());

    // With simpan_riwayat off, a second read of the same card adds nothing to the count.
    Prefs.putBoolean("simpan_riwayat", false);
    activity.onBackPressed();
    read(ContactlessCard.sample("QW"));
    assertEquals(saved + 1, activity.dataHelper.findAllDescending().size());
  }

  @Test
  public void theCardOpensItsHistoryAndATapCopiesItsNumber() {
    CardInfo info = read(ContactlessCard.sample("AAAA"));
    activity.frame.findViewById(R.id.riwayatBtn).performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(CardHistoryActivity.class.getName(), opened.getComponent().getClassName());
    // The history reaches CardHistoryActivity as a serialized CardInfo under value.
    assertEquals(info.histories.size(), ((CardInfo) opened.getSerializableExtra("value")).histories.size());
    // cardLayout copies the number as stored, without the spaces the home frame shows.
    activity.frame.findViewById(R.id.cardLayout).performClick();
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    assertEquals(info.cardNumber, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void goesHomeAfterTheFeedbackOrOnBack() {
    read(ContactlessCard.sample("UU"));
    assertNull(homeText());
    // The screen goes home only after FeedbackListener.TIMEOUT; after that, deskTxt shows
    // tempelkan_kartu and waitingForCard is false.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FeedbackListener.TIMEOUT));
    assertEquals(activity.getString(R.string.tempelkan_kartu), homeText());
    assertFalse(activity.waitingForCard);

    read(ContactlessCard.sample("UU"));
    // Back from a card result goes home without finishing the activity.
    activity.onBackPressed();
    assertEquals(activity.getString(R.string.tempelkan_kartu), homeText());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void readsTheBalanceInWordsThenGoesHome() {
    // Every sound reports 200 ms, so the three words end at 600 ms, and the return home 1.5 s
    // later lands at 2100 ms, inside the 2200 ms idled below.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    Prefs.putBoolean("is_terbilang", true);
    // "dua puluh lima": three words of 200 ms, then 1.5 s
    read(new IsoDepCard("UU", "1234567812345678", 25));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
    assertEquals(activity.getString(R.string.tempelkan_kartu), homeText());
  }

  @Test
  public void vibratesInSilentMode() {
    Context context = RuntimeEnvironment.getApplication();
    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    read(ContactlessCard.sample("UU"));
    assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
  }
}
