/*
 * Opens CardHistoryActivity on a sample card and checks what a user can do there: the row layout
 * for a live read and for its saved copy, copying the number, exporting a PDF, and printing over
 * Bluetooth through a printer shadow. open grants location and storage permissions, turns
 * Bluetooth on and makes AsyncTasks run inline, so a printer connection has finished before idle()
 * delivers its result. rows turns a screen into strings so that two screens can be compared.
 */
package com.work.cardinfo.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.card.constants.CardConstants;
import app.card.model.history.CardTransaction;
import com.cardlib.model.CardInfo;
import com.galvizo.bluetoothprinter.DeviceListActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.work.cardinfo.R;
import com.work.cardinfo.holder.CardHistoryBindView.CardHistoryHeaderViewHolder;
import com.work.cardinfo.holder.RiwayatBindView.RiwayatViewHolder;
import devices.card.CardIsoDep;
import devices.card.ContactlessCard;
import devices.printer.ReceiptPrinter;
import devices.printer.ShadowPrinterDevice;
import devices.storage.MediaStoreProvider;
import app.helpers.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPrinterDevice.class)
public class CardHistoryActivityTest {
  /**
   * The address the paired test printers use, and the value expected in printer_address after a
   * pick.
   */
  static final String ADDRESS = "00:11:22:33:44:55";

  CardHistoryActivity activity;

  /**
   * Builds one history entry; a null day marks an entry that has no header of its own, like the
   * second one in open.
   */
  static CardTransaction entry(String day, String time, int amount, int type, String name, String detail) {
    CardTransaction t = new CardTransaction();
    t.dateHeader = day;
    t.time = time;
    t.amount = amount;
    t.type = type;
    t.typeName = name;
    t.detail = detail;
    return t;
  }

  @Before
  public void open() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // BluetoothPrinter's ConnectTask runs at once; its result waits for the main looper.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    CardInfo card = new CardInfo();
    card.cardType = CardConstants.SPECIAL_CARD_TYPE;
    card.cardNumber = "1234567890123456";
    // The receipt test expects this balance, formatted, and the export test expects the third
    // entry's detail and amount.
    card.balance = 54321;
    card.histories.add(entry("01 Mei 2024", "10:00", 20000, 0, "Topup", "Rp 54.321"));
    card.histories.add(entry(null, "08:00", 5000, 1, "Payment", "Rp 34.321"));
    card.histories.add(entry("30 Apr 2024", "09:00", 7000, 1, "Payment", "Rp 39.321"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardHistoryActivity.class).putExtra("value", card);
    // setup runs the screen through creation to visible, so recyclerView has its rows laid out
    // before any test runs.
    activity = Robolectric.buildActivity(CardHistoryActivity.class, intent).setup().get();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Each row as shown: day header (empty when hidden) | icon | label time amount | end balance when shown. */
  static List<String> rows(CardHistoryActivity screen) {
    List<String> rows = new ArrayList<>();
    // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would make
    // the cast below throw, so every row must fit on screen.
    for (int i = 0; i < screen.recyclerView.getAdapter().getItemCount(); i++) {
      CardHistoryHeaderViewHolder row = (CardHistoryHeaderViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(i);
      // The icon is judged by the resource it was created from: the green add icon reads as +, any
      // other as -. The end balance is taken from deskTxt, but only while lastBalanceTxt is
      // visible.
      rows.add((row.headerTxt.getVisibility() == View.VISIBLE ? row.headerTxt.getText() : "") + "|"
          + (shadowOf(row.imageView.getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_add_green_24 ? "+" : "-")
          + "|" + row.titleTxt.getText() + " " + row.jamTxt.getText() + " " + row.nominalTxt.getText() + "|"
          + (row.lastBalanceTxt.getVisibility() == View.VISIBLE ? row.deskTxt.getText() : ""));
    }
    return rows;
  }

  static List<String> rowsOfScreenStartedBy(Activity from) {
    ActivityController<CardHistoryActivity> screen =
        Robolectric.buildActivity(CardHistoryActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    List<String> rows = rows(screen.get());
    screen.pause().stop().destroy();
    return rows;
  }

  @Test
  @Config(shadows = CardIsoDep.class)
  public void openedFromAReadCardAndItsSavedCopyRowsShowOneHeaderPerDayTheirIconAndTheEndBalance() {
    // The zone is saved here and put back in finally, since setDefault changes it for the whole
    // JVM.
    TimeZone zone = TimeZone.getDefault();
    // the cards' own zone, in which the NN reader prints its days
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+7"));
    // NFC is on before any MainActivity is built, so every read below reaches it.
    ContactlessCard.switchOnNfc(RuntimeEnvironment.getApplication());
    // The read must be saved for the InfoCardActivity half of each round to find it.
    Prefs.putBoolean("simpan_riwayat", true);
    try {
      for (String type : new String[] { "NN", "QW" }) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ContactlessCard.sample(type).present(main.get());
        // After present, riwayatBtn starts CardHistoryActivity with the card just read, and
        // rowsOfScreenStartedBy opens that intent.
        main.get().frame.findViewById(R.id.riwayatBtn).performClick();
        List<String> read = rowsOfScreenStartedBy(main.get());
        main.pause().stop().destroy();
        // newest first: payment on 2 May, payment and top-up on 1 May; only NN shows the end balance
        String end = type.equals("NN") ? "Rp " + activity.amountFormat.format(66500) : "";
        // Three rows, newest first: the first two each start a day, and the third shares the
        // second's day and is the + top-up. The first row ends with end, which is empty for QW.
        assertTrue(read.toString(), read.size() == 3 && !read.get(0).startsWith("|") && read.get(0).contains("|-|Payment ")
            && read.get(0).endsWith("|" + end) && !read.get(1).startsWith("|") && read.get(2).startsWith("|+|Topup "));

        ActivityController<InfoCardActivity> saved = Robolectric.buildActivity(InfoCardActivity.class).setup();
        // Tapping the newest saved item opens detailDialog; idle lets it show before its first row
        // is reached.
        saved.get().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ((RiwayatViewHolder) saved.get().detailDialog.recyclerView.findViewHolderForAdapterPosition(0)).riwayatBtn.performClick();
        // The saved copy must lay out exactly like the live read: the same headers, icons, text
        // and end balance.
        assertEquals(read, rowsOfScreenStartedBy(saved.get()));
        saved.get().detailDialog.dismiss();
        saved.pause().stop().destroy();
      }
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void tappingTheHeaderCopiesTheNumber() {
    // titleLayout's click copies cardNumber as stored, with no spaces, unlike the PDF and the
    // receipt, which group it in fours.
    activity.titleLayout.performClick();
    idle();
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    assertEquals("1234567890123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void exportWritesThePdfAndOffersOpenAndShare() throws Exception {
    // Installed before exporting, so that exportUri can be opened through the content resolver
    // below.
    MediaStoreProvider.install();
    // a history longer than one page
    for (int i = 0; i < 150; i++) {
      // 150 entries are appended after the screen is built, and only the last carries Rp 12.345,
      // so finding that on the last page shows the whole list reached the PDF.
      activity.items.add(entry(null, "07:00", 1000, 1, "Payment", i < 149 ? "Rp 2.000" : "Rp 12.345"));
    }
    shadowOf(activity).clickMenuItem(R.id.action_export);
    // Advances the main looper by one second so the export finishes and its dialog appears.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    PdfReader pdf = new PdfReader(activity.getContentResolver().openInputStream(activity.exportUri));
    String text = PdfTextExtractor.getTextFromPage(pdf, 1);
    // Page 1 holds the number grouped in fours, the card type, and the third entry with its day
    // and time, its 7000 amount and its detail.
    assertTrue(text, text.contains("1234 5678 9012 3456") && text.contains(CardConstants.SPECIAL_CARD_TYPE)
        && text.contains("30 Apr 2024, 09:00") && text.contains("Rp " + activity.amountFormat.format(7000))
        && text.contains("Rp 39.321"));
    assertTrue(PdfTextExtractor.getTextFromPage(pdf, pdf.getNumberOfPages()).contains("Rp 12.345"));

    // openBtn starts the downloads viewer. shareBtn starts a chooser whose EXTRA_INTENT carries
    // the file uri and the PDF type.
    ShadowDialog.getLatestDialog().findViewById(R.id.openBtn).performClick();
    idle();
    assertEquals("android.intent.action.VIEW_DOWNLOADS", shadowOf(activity).getNextStartedActivity().getAction());
    ShadowDialog.getLatestDialog().findViewById(R.id.shareBtn).performClick();
    idle();
    Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(activity.exportUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    assertEquals("application/pdf", share.getType());
  }

  @Test
  public void printWithoutSavedPrinterPicksOneAndPrintsTheReceipt() {
    // This test saves no printer_address first, so print has to ask which device to use.
    ReceiptPrinter printer = new ReceiptPrinter("Printer", ADDRESS).pair();
    shadowOf(activity).clickMenuItem(R.id.action_print);
    IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());
    // 11 is the device-pick request; the enable-Bluetooth request uses 22, as
    // printWithBluetoothOffAsksToTurnItOn shows.
    assertEquals(11, pick.requestCode);

    DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
    ListView paired = devices.findViewById(R.id.paired_devices);
    paired.performItemClick(paired.getAdapter().getView(0, null, paired), 0, 0);
    // The picked result is handed back by hand, as the system would when DeviceListActivity
    // finishes; idle then lets the connection and the printing run.
    shadowOf(activity).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
    idle();

    assertEquals(ADDRESS, Prefs.getString("printer_address"));
    String receipt = printer.text();
    // The date line is today in dd/MM/yyyy. Labels are padded to one width before the colon, and a
    // history line puts the name, time and amount under its day.
    assertTrue(receipt, receipt.contains("TANGGAL        : " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()))
        && receipt.contains("KARTU          : " + CardConstants.SPECIAL_CARD_TYPE)
        && receipt.contains("1234 5678 9012 3456") && receipt.contains("Rp " + activity.amountFormat.format(54321))
        && receipt.contains("01 Mei 2024\nTopup      10:00 Rp ") && receipt.contains("Rp 34.321"));
  }

  @Test
  public void printWithBluetoothOffAsksToTurnItOn() {
    // Switched off after setup, so only the print path sees it off.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    shadowOf(activity).clickMenuItem(R.id.action_print);
    IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
    assertEquals(22, ask.requestCode);
  }

  @Test
  public void aFailedConnectionOpensTheDeviceList() {
    ReceiptPrinter printer = new ReceiptPrinter("Printer", ADDRESS).pair();
    Prefs.putString("printer_address", ADDRESS);
    // switched off: connecting fails; out of reach: no socket is made
    for (int attempt = 0; attempt < 2; attempt++) {
      printer.switchedOff = attempt == 0;
      printer.outOfReach = attempt == 1;
      // Cleared on each round so the check reads only this attempt's toast.
      ShadowToast.reset();
      shadowOf(activity).clickMenuItem(R.id.action_print);
      idle();
      assertEquals(activity.getString(R.string.gagal_terhubung_dengan_alat), ShadowToast.getTextOfLatestToast());
      IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());
      assertEquals(11, pick.requestCode);
    }
    // Neither failed attempt delivered anything to the printer.
    assertEquals(0, printer.received.size());
  }
}
