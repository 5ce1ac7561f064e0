/*
 * Robolectric tests for the saved-cards history screen, driven the way a user would drive it.
 * Before each test, storage permissions are granted, the masking preference is switched on, three
 * cards are saved to Realm one after another, and the activity is set up. The list is expected to
 * show those cards newest first. Helpers send real touch sequences frame by frame (dragLeft), walk
 * the export menu through its format dialog and an optional folder pick (exportAs), and play a
 * refused permission prompt through Dexter's activity (refuseStorage). Results are checked on
 * screen, in Realm through storedTypes, and in the exported xls and pdf files. The main looper is
 * advanced by hand, so each action is followed by an idle call before it is asserted on.
 */
package com.work.cardinfo.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.card.constants.CardConstants;
import app.db.realm.NextIdTransaction;
import app.db.realm.RealmHelper;
import app.model.CardInfo;
import app.model.TranslationItem;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.karumi.dexter.DexterActivity;
import com.work.cardinfo.R;
import com.work.cardinfo.adapter.RecyclerAdapter.HistoryViewHolder;
import com.work.cardinfo.dialog.DialogDetailRiwayatCard;
import com.work.cardinfo.dialog.DialogOpenDir;
import com.work.cardinfo.holder.RiwayatBindView.RiwayatViewHolder;

import devices.storage.MediaStoreProvider;
import app.helpers.Prefs;
import io.realm.RealmList;
import jxl.Sheet;
import jxl.Workbook;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The saved history screen over three saved reads. */
@RunWith(RobolectricTestRunner.class)
public class InfoCardActivityTest {
  /**
   * Both storage permissions; setUp grants them so that export writes at once, and only the
   * refusal test denies them again.
   */
  private static final String[] STORAGE = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
  private ActivityController<InfoCardActivity> controller;
  private InfoCardActivity activity;

  /**
   * Builds one saved read with an empty RealmList and one CardInfo row for each name, then commits
   * it through NextIdTransaction in a fresh RealmHelper's realm. storedTypes expects getCardTipe
   * to give back the type passed here as the label.
   */
  private static void save(String type, String number, double balance, String date, String... names) {
    TranslationItem item = new TranslationItem();
    item.setLabel(type);
    item.setValue(number);
    item.setPrice(balance);
    item.setNote(date);
    item.setItems(new RealmList<>());
    for (String name : names) {
      CardInfo row = new CardInfo();
      row.setName(name);
      item.getRiwayatList().add(row);
    }
    RealmHelper helper = new RealmHelper();
    helper.realm.executeTransaction(new NextIdTransaction(helper, item));
  }

  @Before
  public void open() {
    // Granted before the activity starts, so the export tests never meet Dexter's prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    // With this key on, the list shows numbers masked: "6032984012345678" is expected as "6032
    // 9840 1234 ****". The exports are expected to keep every digit.
    Prefs.putBoolean("samarkan_no_kartu", true);
    // Saved oldest first: this card ends up in row 2, the next one in row 1, and the last one in
    // row 0.
    save(CardConstants.KMT, "0123456789012345", 1500, "01/05/2024, 09:00", "Topup");
    save(CardConstants.BRIZZI, "6013500112345678", 25000, "02/05/2024, 10:00", "Payment", "Topup");
    save(CardConstants.FLAZZ, "6032984012345678", 750, "03/05/2024, 11:00");
    // setup() takes the activity through create, start, resume and visible, so the RecyclerView
    // has laid out its rows and row() can find their holders.
    controller = Robolectric.buildActivity(InfoCardActivity.class).setup();
    activity = controller.get();
  }

  @After
  public void close() {
    controller.pause().stop().destroy();
  }

  /**
   * Moves the paused main looper's clock forward by millis and runs every task due by then,
   * including delayed ones and animation frames. idle(0) runs only what is already due.
   */
  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Returns null for a position that has no view laid out, so callers use it only after the list
   * has settled.
   */
  private HistoryViewHolder row(int position) {
    return (HistoryViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
  }

  /**
   * Reads straight from the repository rather than the adapter, so the tests can check that a
   * deletion reached storage.
   */
  private List<String> storedTypes() {
    List<String> types = new ArrayList<>();
    for (TranslationItem item : activity.cardRepository.findAllDescending()) {
      types.add(item.getCardTipe());
    }
    return types;
  }

  /** A touch at window coordinates, dispatched from the window's root as Android does. */
  private static void touch(View view, long down, int action, float x, float y) {
    // Every event of one gesture shares the same down time; the event time is now. The event is
    // recycled once it has been dispatched, because MotionEvent.obtain takes it from a pool.
    MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    view.getRootView().dispatchTouchEvent(event);
    event.recycle();
  }

  /** A finger drawn leftwards across part of a view, a frame a step, from its right end (returned). */
  private static float[] dragLeft(View view, float part) {
    // The gesture starts 2 px inside the view's right edge and at its vertical middle, in window
    // coordinates, because touch dispatches from the root view.
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float right = at[0] + view.getWidth() - 2;
    float y = at[1] + view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    touch(view, down, MotionEvent.ACTION_DOWN, right, y);
    // Ten steps of part*width/10 each: for a 1000 px row with part 0.8, the finger moves 80 px per
    // step and lifts at 200 px. The tenth step is ACTION_UP rather than a move.
    for (int step = 1; step <= 10; step++) {
      // One 16 ms frame between events, so velocity and animations see a real-paced drag.
      idle(16);
      touch(view, down, step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, right - step * part * view.getWidth() / 10, y);
      // the frame, in which ItemTouchHelper draws a swiped row through its callback
      View list = (View) view.getParent();
      list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }
    // Lets the settle animation of the swipe or page snap finish before the caller asserts.
    idle(1000);
    return new float[] { right, y };
  }

  @Test
  public void rowsShowNewestFirstMaskedAndBackLeaves() {
    // Three rows for the three saved reads. Amounts are formatted with a dot grouping thousands:
    // 750 gives "Rp 750" and 25000 gives "Rp 25.000".
    assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
    assertEquals(CardConstants.FLAZZ, row(0).tipeKartuTxt.getText().toString());
    assertEquals("6032 9840 1234 ****", row(0).noKartuTxt.getText().toString());
    assertEquals("03/05/2024, 11:00", row(0).tglTxt.getText().toString());
    assertEquals("Rp 750", row(0).saldoTxt.getText().toString());
    assertEquals("Rp 25.000", row(1).saldoTxt.getText().toString());
    assertEquals(CardConstants.KMT, row(2).tipeKartuTxt.getText().toString());
    assertEquals(View.GONE, activity.emptyLayout.getVisibility());

    // Back goes straight to finishing, with no confirmation.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void swipingARowLeftAndTappingDeleteRemovesIt() {
    // A drag of 80% of the width opens the middle row. The returned point is where its right end
    // was.
    float[] end = dragLeft(row(1).itemView, 0.8f);
    // a tap on the Delete button, drawn where the row's right end was
    long tap = SystemClock.uptimeMillis();
    // A bare down and up at one point; the Delete button drawn under the swiped row takes it as a
    // tap.
    touch(activity.recyclerView, tap, MotionEvent.ACTION_DOWN, end[0], end[1]);
    touch(activity.recyclerView, tap, MotionEvent.ACTION_UP, end[0], end[1]);
    idle(500);

    // Only the middle card is gone from storage. The oldest card then moves up into row 1.
    assertEquals(List.of(CardConstants.FLAZZ, CardConstants.KMT), storedTypes());
    assertEquals(CardConstants.KMT, row(1).tipeKartuTxt.getText().toString());
  }

  @Test
  public void deleteAllWithYaEmptiesTheListAndHidesTheMenu() {
    assertTrue(activity.toolbar.getMenu().findItem(R.id.action_delete).isVisible());
    // The confirmation dialog is an AppCompat AlertDialog, and its positive button is the one that
    // deletes everything.
    shadowOf(activity).clickMenuItem(R.id.action_delete);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(0);

    // Once the list is empty, the empty layout is shown and both the delete and export items are
    // hidden.
    assertTrue(storedTypes().isEmpty());
    assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    assertFalse(activity.toolbar.getMenu().findItem(R.id.action_delete).isVisible());
    assertFalse(activity.toolbar.getMenu().findItem(R.id.action_export).isVisible());
  }

  /** Picks a format in the export dialog, then returns the dialog shown a second later. */
  private Dialog exportAs(int button, Intent picked) {
    // Each idle(0) lets the menu click show the format dialog, and the format button start its
    // work.
    shadowOf(activity).clickMenuItem(R.id.action_export);
    idle(0);
    ShadowDialog.getLatestDialog().findViewById(button).performClick();
    idle(0);
    // Passing null means no folder pick is expected, as in the PDF export. Otherwise the pick must
    // be an open-document-tree request with request code 1, and picked is returned to it as
    // RESULT_OK.
    if (picked != null) {
      IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
      assertEquals(1, pick.requestCode);
      shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
    }
    // The offer dialog appears a second after the file is written, hence the longer idle.
    idle(1000);
    Dialog offer = ShadowDialog.getLatestDialog();
    assertTrue(offer instanceof DialogOpenDir && offer.isShowing());
    return offer;
  }

  private static String line(Sheet sheet, int row) {
    // Cells of the first four columns, joined with '|', so that a whole row is checked in one
    // comparison.
    StringBuilder line = new StringBuilder(sheet.getCell(0, row).getContents());
    for (int column = 1; column < 4; column++) {
      line.append('|').append(sheet.getCell(column, row).getContents());
    }
    return line.toString();
  }

  @Test
  public void excelAndPdfExportsWriteTheirFileAndOfferOpenAndShare() throws Exception {
    // Registers a primary volume over Robolectric's external storage directory. The tree URI
    // "primary:Export" then names the Export folder created below.
    File storage = Environment.getExternalStorageDirectory();
    shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
        storage, "Internal", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
    File folder = new File(storage, "Export");
    folder.mkdirs();

    Dialog offer = exportAs(R.id.excelBtn, new Intent().setData(DocumentsContract.buildTreeDocumentUri(
        "com.android.externalstorage.documents", "primary:Export")));
    // Exactly one .xls file is expected, with four rows: the header and one row per card. Row 2 is
    // the middle card, its number grouped in fours but not masked.
    File[] files = folder.listFiles();
    assertTrue(files.length == 1 && files[0].getName().endsWith(".xls"));
    Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
    assertEquals(4, sheet.getRows());
    assertEquals("Nama Kartu|Nomor Kartu|Saldo (Rp)|Tanggal Cek", line(sheet, 0));
    assertEquals(CardConstants.BRIZZI + "|6013 5001 1234 5678|25.000|02/05/2024, 10:00", line(sheet, 2));
    offer.findViewById(R.id.openBtn).performClick();
    idle(0);
    // The open button on the offer dialog starts the downloads view.
    assertEquals("android.intent.action.VIEW_DOWNLOADS", shadowOf(activity).getNextStartedActivity().getAction());
    offer.findViewById(R.id.closeBtn).performClick();

    MediaStoreProvider.install();
    // The PDF is read back through the content resolver at activity.exportUri. The page text is
    // expected to hold the header, unmasked numbers and the dates.
    offer = exportAs(R.id.pdfBtn, null);
    String text = PdfTextExtractor.getTextFromPage(new PdfReader(activity.getContentResolver().openInputStream(activity.exportUri)), 1);
    assertTrue(text, text.contains("Nama Kartu") && text.contains(CardConstants.BRIZZI)
        && text.contains("0123 4567 8901 2345") && text.contains("03/05/2024, 11:00"));
    offer.findViewById(R.id.shareBtn).performClick();
    idle(0);
    // The share button starts a chooser-style intent; the real share intent sits in its
    // EXTRA_INTENT, and its stream is the exported file.
    Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(activity.exportUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  /** Asks to export while storage access is refused for good; returns the settings dialog. */
  private android.app.AlertDialog refuseStorage() {
    shadowOf(activity).clickMenuItem(R.id.action_export);
    // Dexter asks through its own activity, started from the application context, so the start is
    // read from the application's shadow.
    Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup();
    PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
    // Drains the start of the system permission screen, so the next started activity the caller
    // reads is the one that comes after the denial.
    shadowOf(dexter.get()).getNextStartedActivity(); // the system's permission screen
    // Both requested permissions are answered as denied, in the order they were requested.
    dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED });
    idle(0);
    dexter.pause().stop().destroy();
    // A framework AlertDialog rather than an AppCompat one, so it is fetched through
    // ShadowAlertDialog.
    return (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void aRefusedStoragePermissionOffersTheSettingsOrLeaves() {
    // Revokes the grant made in setUp before the first export attempt.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
    // The positive button opens this app's details page in system settings, and the screen stays
    // open.
    refuseStorage().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(0);
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    assertFalse(activity.isFinishing());

    // A second refusal, with the negative button this time, finishes the screen.
    refuseStorage().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(0);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void tappingARowOpensTheSheetWhosePagesAndHistoryButtonFollowTheCard() {
    // Tapping the middle row opens the detail sheet on that card's page.
    row(1).itemView.performClick();
    idle(0);
    DialogDetailRiwayatCard sheet = activity.detailDialog;
    assertTrue(sheet.isShowing());
    assertEquals(CardConstants.BRIZZI, sheet.titleTxt.getText().toString());
    assertEquals("02/05/2024, 10:00", sheet.tglTxt.getText().toString());

    // A drag of 60% of the width moves the sheet's list to the next page, which is the older card;
    // the title and date follow it.
    dragLeft(sheet.recyclerView, 0.6f);
    assertEquals(CardConstants.KMT, sheet.titleTxt.getText().toString());
    assertEquals("01/05/2024, 09:00", sheet.tglTxt.getText().toString());

    ((RiwayatViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(2)).riwayatBtn.performClick();
    // The history button on page 2 starts CardHistoryActivity. Building it from that intent shows
    // that the intent carries the oldest card's number and its single "Topup" entry.
    ActivityController<CardHistoryActivity> history =
        Robolectric.buildActivity(CardHistoryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    assertEquals("0123456789012345", history.get().card.cardNumber);
    assertEquals("Topup", history.get().card.histories.get(0).typeName);
    assertEquals(1, history.get().recyclerView.getAdapter().getItemCount());
    history.pause().stop().destroy();

    // The close button dismisses the sheet.
    sheet.closeBtn.performClick();
    assertFalse(sheet.isShowing());

    // dragged away, the sheet closes its dialog
    row(0).itemView.performClick();
    idle(0);
    sheet = activity.detailDialog;
    // Hiding the bottom sheet through its behavior stands in for dragging it away; after the state
    // change settles, the dialog is dismissed.
    BottomSheetBehavior.from(sheet.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_HIDDEN);
    idle(1000);
    assertFalse(sheet.isShowing());
  }
}
