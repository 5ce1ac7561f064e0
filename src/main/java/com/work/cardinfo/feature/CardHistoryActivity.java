/*
 * Shows one card's type, masked number, balance and transaction history, all taken from a CardInfo
 * passed in the launching intent, and offers two menu actions over the same data. Printing first
 * asks for location permissions and then builds a BluetoothPrinter; its PrinterEventListener
 * callback writes a text receipt to the printer socket, or opens a device picker whose result is
 * handled in onActivityResult. Exporting asks for storage permission and then turns the card and
 * its rows into an HTML table that PdfExporter renders to a timestamped PDF. The list, PDF and
 * receipt all read the same card, items, isSpecialCard and amountFormat fields, and onCreate must
 * fill these before any menu action runs.
 */
package com.work.cardinfo.feature;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvizo.bluetoothprinter.DeviceListActivity;
import com.galvizo.utilities.CommandAPDU;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.work.cardinfo.R;
import com.work.cardinfo.dialog.DialogOpenDir;
import com.work.cardinfo.holder.CardHistoryBindView;

import app.card.constants.CardConstants;
import com.cardlib.model.CardInfo;
import app.card.model.history.CardTransaction;
import bluetooth.printer.BluetoothPrinter;
import app.pager.base.RiwayatPagerAdapter;
import app.pager.base.ThemedActivity;
import app.helpers.PdfExporter;
import app.cardinfo.callback.BluetoothEnableListener;
import app.cardinfo.callback.HistoryShareClickListener;
import app.cardinfo.callback.ImageUriListener;
import app.util.MiscUtilsKt;
import app.helpers.Prefs;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CardHistoryActivity
        extends ThemedActivity {
    public static final int ZERO_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;
    @BindView(R.id.saldoTxt)
    public TextView saldoTxt;
    @BindView(R.id.noKartuTxt)
    public TextView noKartuTxt;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.adLayout)
    public LinearLayout adLayout;
    @BindView(R.id.logoImgView)
    public ImageView logoImgView;
    /**
     * Holds the same rows as card.histories, in the same order; the list adapter, the PDF loop and
     * the receipt loop all walk this one list.
     */
    public List<CardTransaction> items;
    /**
     * Groups thousands and keeps at most two decimals, so 1234567.891 formats as "1,234,567.89"
     * and 25000 as "25,000"; separator symbols follow the default locale.
     */
    public DecimalFormat amountFormat;
    public SimpleDateFormat dateFormat;
    public CardInfo card;
    /**
     * Set once in onCreate from the card type; when true the list binder, the PDF and the receipt
     * each add a column that shows the row's detail.
     */
    public boolean isSpecialCard = false;
    public RiwayatPagerAdapter adapter;
    /**
     * Yields a 14-digit name with no separators, down to the second, so two exports in the same
     * second get the same file name.
     */
    public SimpleDateFormat fileDateFormat = new SimpleDateFormat(
            "ddMMyyyyHHmmss");
    public Uri exportUri;
    /**
     * Cannot be cancelled by the user, so it is only closed by ShowActionsTask or by the printer
     * callbacks.
     */
    public ProgressDialog progressDialog;
    public AdView adView;
    public Handler handler;
    public Runnable openDirRunnable =
            new ExportTask();

    /**
     * run may be called from any thread; it hands the dialog work to the UI thread through
     * runOnUiThread, because dialogs must be touched there.
     */
    public class ExportTask implements Runnable {
                public final CardHistoryActivity owner = CardHistoryActivity.this;

                @Override
                public void run() {
                    runOnUiThread(
                            new ShowActionsTask());
                }

                /**
                 * Closes the wait dialog if it is still up, then opens DialogOpenDir with a
                 * HistoryShareClickListener that receives this task.
                 */
                public class ShowActionsTask implements Runnable {
                                public final ExportTask parent = ExportTask.this;

                                @Override
                                public void run() {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    DialogOpenDir dialogOpenDir =
                                            new DialogOpenDir(
                                                    CardHistoryActivity.this);
                                    dialogOpenDir.submitListener =
                                            new HistoryShareClickListener(this);
                                    dialogOpenDir.show();
                                }
                }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the returned intent must carry extras holding "device_address",
                    // since both are dereferenced; the saved address is stored before a new
                    // printer is built.
                    Prefs.putString("printer_address",
                            data.getExtras().getString("device_address"));
                    BluetoothEnableListener printerEventListener = new BluetoothEnableListener(this);
                    BluetoothPrinter printer = new BluetoothPrinter(printerEventListener);
                }
                break;

            case 22:
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                            getApplicationContext(), "Bluetooth aktif", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("", "BT not enabled");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_history);
        // Binding has to come before setSupportActionBar, since the toolbar field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.riwayat_kartu));
        // The ad banner is only built when the "ads_free" preference is false.
        boolean showAds = !Prefs.getBoolean("ads_free");
        if (showAds) {
            c.r.a.g(this);
            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds)
                            .build();
            c.r.a.p(configuration);
            adView = new AdView(this);
            adView.setAdSize(AdSize.n);
            adView.setAdUnitId(CommandAPDU.adBanner3());
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            boolean hasAdSize = adView.getAdSize() != null;
            boolean hasAdUnitId = adView.getAdUnitId() != null;
            // The ad loads when either the size or the unit id is set, and the view is added to
            // the layout in both cases.
            if (hasAdSize || hasAdUnitId) {
                adView.loadAd(adRequest);
            }
            adLayout.addView(adView);
        }
        // Created on the thread that runs onCreate, so it posts to that thread's looper.
        handler = new Handler();
        MiscUtilsKt.setAppLocale(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.mohon_tunggu));
        progressDialog.setCancelable(false);
        items = new ArrayList<>();
        dateFormat = new SimpleDateFormat("dd/MM/yyyy, HH:mm");
        amountFormat = new DecimalFormat("#,###,###,###.##");
        // The launching intent must carry a non-null CardInfo under "value". The lines below
        // dereference it straight away.
        card = (CardInfo) getIntent().getSerializableExtra("value");
        // Needs a non-null cardType, because equals is called on it here and again in the export
        // and print paths.
        isSpecialCard = card.cardType.equals(CardConstants.SPECIAL_CARD_TYPE);
        titleLayout.setBackground(MiscUtilsKt.createCardGradient(card.cardType));
        logoImgView.setImageResource(MiscUtilsKt.getCardLogo(card.cardType));
        // The screen shows the masked number with spaces, while the PDF and the receipt use the
        // full, unmasked number.
        noKartuTxt.setText(formatCardNumber(MiscUtilsKt.maskCardNumber(card.cardNumber)));
        // A balance of 25000 shows as "Rp 25,000".
        saldoTxt.setText(new StringBuilder("Rp ").append(amountFormat.format(card.balance)).toString());
        titleTxt.setText(card.cardType);
        items.addAll(card.histories);
        // The list is not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RiwayatPagerAdapter(items);
        // The binder gets the adapter's own list object, so both always see the same rows, and it
        // is told whether to draw the extra detail column.
        CardHistoryBindView bindView = new CardHistoryBindView(isSpecialCard);
        adapter.binder = bindView;
        bindView.items = adapter.items;
        recyclerView.setAdapter(adapter);
        // Turning off the list's nested scrolling lets the outer NestedScrollView scroll the
        // header and the list as one.
        recyclerView.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // Together with the focusable scroll view, this makes the scroll view take focus before
        // its children.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        if (actionId == R.id.action_print) {
            MultiplePermissionsListener permissionListener =
                    new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // The printer is only built when both location permissions are
                            // granted; if either is denied, nothing happens.
                            if (report.areAllPermissionsGranted()) {
                                BluetoothEnableListener printerEventListener = new BluetoothEnableListener(CardHistoryActivity.this);
                                BluetoothPrinter printer = new BluetoothPrinter(printerEventListener);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(
                                List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing any custom
                            // rationale.
                            token.continuePermissionRequest();
                        }
                    };
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(permissionListener)
                    .onSameThread()
                    .check();
        } else if (actionId == R.id.action_export) {
            MultiplePermissionsListener permissionListener =
                    new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                // The wait dialog opens before the HTML is built and is closed
                                // later in ShowActionsTask.
                                progressDialog.show();
                                Date date = new Date();
                                // The timestamp plus ".pdf" gives a name of 14 digits followed by
                                // the extension.
                                String filename = fileDateFormat.format(date) + ".pdf";
                                PdfExporter pdfExporter = new PdfExporter(CardHistoryActivity.this, new ImageUriListener(CardHistoryActivity.this));
                                // The HTML has a summary table of type, balance and full card
                                // number, followed by a history table with one row for each item.
                                StringBuilder html = new StringBuilder().append("<div style='padding:10px;'>").append("<br/>")
                                        .append("<table style='font-size:14px;padding:10px;'>")
                                        .append("<tr>")
                                        .append("<td>Kartu</td>");
                                html.append("<td> : </td>");
                                html.append("<td>" + card.cardType + "</td>");
                                html.append("</tr>");
                                html.append("<tr>");
                                html.append("<td>Sisa Saldo</td>");
                                html.append("<td> : </td>");
                                html.append("<td>Rp " + amountFormat.format(card.balance) + "</td>");
                                html.append("</tr>").append("<tr>").append("<td>Nomor Kartu</td>");
                                html.append("<td> : </td>");
                                html.append("<td>" + formatCardNumber(card.cardNumber) + "</td>");
                                html.append("</tr>").append("</table>").append("<br/>").append("<br/>");
                                html.append("<table style='font-size:14px;padding:10px;'>");
                                html.append("<tr>");
                                // Station cards get a leading "Stasiun" column and special cards a
                                // trailing "Saldo Akhir" column; the header cells must stay in
                                // step with the row cells built in the loop below.
                                html.append(card.cardType.equals(CardConstants.STATION_CARD_TYPE) ? "<th style='width:170px;padding-bottom:8px'>Stasiun</th>" : "")
                                        .append("<th style='width:200px;padding-bottom:8px'>Tanggal</th>")
                                        .append("<th style='width:170px;padding-bottom:8px'>Tipe</th>")
                                        .append("<th style='width:170px;padding-bottom:8px'>Jumlah</th>");
                                html.append(isSpecialCard ? "<th style='width:170px;padding-bottom:8px'>Saldo Akhir</th>" : "");
                                html.append("</tr>");
                                // Keeps the last non-null dateHeader for the rows that follow it:
                                // headers "A", null, "B" give the rows "A", "A", "B", and rows
                                // before the first header start with an empty string and ", ".
                                String tapOffStation = "";
                                for (int i = 0; i < items.size(); i++) {
                                    CardTransaction item = items.get(i);
                                    if (item.dateHeader != null) {
                                        tapOffStation = item.dateHeader;
                                    }
                                    html.append("<tr>");
                                    // For station cards, typeName fills the station column and
                                    // detail fills the type column; for other cards, typeName
                                    // fills the type column.
                                    html.append(card.cardType.equals(CardConstants.STATION_CARD_TYPE) ? "<td>" + item.typeName + "</td>" : "");
                                    html.append("<td>" + tapOffStation + ", " + item.time + "</td>");
                                    html.append("<td>" + (card.cardType.equals(CardConstants.STATION_CARD_TYPE) ? item.detail : item.typeName) + "</td>");
                                    html.append("<td>Rp " + amountFormat.format(item.amount) + "</td>");
                                    // For special cards the row's detail is printed as the final
                                    // balance.
                                    html.append(isSpecialCard ? "<td>" + item.detail + "</td>" : "");
                                    html.append("</tr>");
                                }
                                html.append("</table>");
                                html.append("</div>");
                                // The finished HTML and file name go to the exporter, which
                                // reports back through the ImageUriListener built above.
                                pdfExporter.exportPdf(html.toString(), filename);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(
                                List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    };
            // Export needs only the external storage write permission.
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(permissionListener)
                    .onSameThread()
                    .check();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    // Inserts a space after every group of four characters, except at the end
    public final String formatCardNumber(String cardNumber) {
        // "12345678" becomes "1234 5678" because the last group sits at the end, "12345" becomes
        // "1234 5", and null is returned unchanged.
        return cardNumber == null ? null : cardNumber.replaceAll(".{4}(?!$)", "$0 ");
    }

    /**
     * Printer callback that builds the receipt from the activity's card, items and formats; its
     * constructor argument is not stored.
     */
    public class PrinterEventListener implements BluetoothPrinter.PrinterCallback {

        public PrinterEventListener(BluetoothEnableListener listener) {
        }

        @Override
        public void onConnected(
                BluetoothPrinter printer) {
            List<byte[]> buffer = new ArrayList<>();
            // The bold command goes first, so every line after it prints in bold.
            buffer.add(BluetoothPrinter.BOLD_MODE_COMMAND);
            // Labels are left-aligned and padded to 15 characters, so "KARTU" becomes "KARTU"
            // followed by ten spaces, then ": " and the value.
            buffer.add(String.format("%-15s: %s", "TANGGAL", dateFormat.format(new Date())).getBytes());
            buffer.add("\n".getBytes());
            buffer.add(String.format("%-15s: %s", "KARTU", card.cardType).getBytes());

            buffer.add("\n".getBytes());
            buffer.add(String.format("%-15s: %s", "NO. KARTU", formatCardNumber(card.cardNumber)).getBytes());

            buffer.add("\n".getBytes());
            buffer.add(String.format("%-15s: %s", "SALDO SAAT INI", new StringBuilder("Rp ").append(amountFormat.format(card.balance)).toString()).getBytes());

            buffer.add("\n".getBytes());
            buffer.add("------------------------------------------".getBytes());
            for (CardTransaction item : items) {
                // A date header gets its own line above the rows that belong to it.
                if(item.dateHeader != null) {
                    buffer.add(item.dateHeader.getBytes());
                    buffer.add("\n".getBytes());
                }
                // The first field is padded to 10 characters; special cards also pad the amount to
                // 13 characters so the detail column lines up.
                if(card.cardType.equals(CardConstants.STATION_CARD_TYPE)){
                    buffer.add(String.format("%-10s %s    %s", item.detail, item.time, new StringBuilder("Rp ").append(amountFormat.format(item.amount)).toString()).getBytes());
                }else {
                    if(isSpecialCard) {
                        buffer.add(String.format("%-10s %s %-13s %s", item.typeName, item.time, new StringBuilder("Rp ").append(amountFormat.format(item.amount)).toString(), item.detail).getBytes());
                    }else{
                        buffer.add(String.format("%-10s %s    %s", item.typeName, item.time, new StringBuilder("Rp ").append(amountFormat.format(item.amount)).toString()).getBytes());
                    }
                }
                buffer.add("\n".getBytes());
            }
            buffer.add("\n\n\n".getBytes());
            for (byte[] bytes : buffer) {
                try {
                    // getBytes uses the platform default charset.
                    printer.outputStream.write(bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Flush and close are in separate try blocks so that a failed flush still closes the
            // stream and socket; the socket is then set to null so later code sees it as closed.
            if (printer.socket != null) {
                try {
                    printer.outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    printer.outputStream.close();
                    printer.socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                printer.socket = null;
            }
            progressDialog.dismiss();
        }

        @Override
        public void onConnectFailed() {
            Toast.makeText(
                    getApplicationContext(),
                    R.string.gagal_terhubung_dengan_alat,
                    Toast.LENGTH_LONG)
                    .show();

            Intent connectIntent =
                    new Intent(CardHistoryActivity.this, DeviceListActivity.class);
            startActivityForResult(connectIntent, 11);
            progressDialog.dismiss();
        }
    }

}
