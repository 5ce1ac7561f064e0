/*
 * Lists the card records loaded from RealmHelper, lets the user clear them, and exports them as an
 * .xls sheet or a PDF table. An export goes from the menu item to a Dexter storage-permission
 * check and DialogExport, then to onActivityResult: request code 1 turns the picked folder into a
 * filesystem path for exportExcel, and code 2 calls exportPdf. Both exports store exportUri and
 * post openDirRunnable one second later, which closes the progress dialog and opens DialogOpenDir.
 * The cards list, progressDialog, handler and exportUri are shared along this path, so onCreate
 * must have built them before any export starts.
 */
package com.work.cardinfo.feature;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvizo.utilities.CommandAPDU;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.work.cardinfo.R;
import com.work.cardinfo.adapter.RecyclerAdapter;
import com.work.cardinfo.dialog.DialogDetailRiwayatCard;
import com.work.cardinfo.dialog.DialogExport;
import com.work.cardinfo.dialog.DialogOpenDir;

import app.cardinfo.callback.ClearHistoryClickListener;
import app.cardinfo.callback.DeleteSwipeHelper;
import app.cardinfo.callback.DismissDialogClickListener;
import app.cardinfo.callback.FinishActivityClickListener;
import app.cardinfo.callback.InfoActionClickListener;
import app.cardinfo.callback.InfoCardAdapterCallback;
import app.cardinfo.callback.InfoShareClickListener;
import app.cardinfo.callback.OpenSettingsClickListener;
import app.db.realm.RealmHelper;
import app.helpers.PdfExporter;
import app.helpers.UriPathResolver;
import app.model.TranslationItem;
import app.pager.base.ThemedActivity;
import app.helpers.Prefs;

import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.biff.WritableWorkbookImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InfoCardActivity extends ThemedActivity {
    public static final int initialRequestCode = 0;

    /**
     * The pattern yields fourteen digits (day, month, year, hour, minute, second) that name export
     * files, so two exports started in the same second get the same name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss");
    public DecimalFormat amountFormat;
    public RealmHelper cardRepository;

    public ProgressDialog progressDialog;
    /**
     * The same list object is handed to RecyclerAdapter and read by both exports, so exported rows
     * follow whatever the list holds at export time.
     */
    public List<TranslationItem> cards;
    /**
     * Set by the latest export: the chosen folder for Excel, or the Uri reported by PdfExporter
     * for PDF, in both cases before the open/share dialog appears.
     */
    public Uri exportUri;
    public DialogDetailRiwayatCard detailDialog;
    public AdView adView;
    /**
     * Created on the main thread in onCreate, so runnables posted to it run on the main thread;
     * onDestroy also uses it to drop a pending openDirRunnable.
     */
    public Handler handler;
    public com.cardlib.model.CardInfo adsHelper;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.adLayout)
    public LinearLayout adLayout;
    public RecyclerAdapter adapter;

    /**
     * Handles the toolbar up arrow the same way as the back key before returning the superclass
     * result.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops an export step still waiting out its one-second delay, so its dialog is not shown
        // for a destroyed activity; handler is null when onCreate did not reach its creation.
        if (openDirRunnable != null && handler != null) {
            handler.removeCallbacks(openDirRunnable);
        }
        // adView exists only when the ads branch of onCreate ran.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_card);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.riwayat));
        // The banner is built and added only when the "ads_free" preference is false; otherwise
        // adLayout stays empty and adView stays null.
        if (!Prefs.getBoolean("ads_free")) {
            MobileAds.initialize(this);
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("B7778E373DE455D95F36D30CE246AA92"))
                    .build();
            MobileAds.setRequestConfiguration(configuration);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(CommandAPDU.adBanner2());
            final AdRequest adRequest = new AdRequest.Builder().build();
            if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                adView.loadAd(adRequest);
            }
            adLayout.addView(adView);
        }
        handler = new Handler();
        adsHelper = new com.cardlib.model.CardInfo();
        // Not cancelable, so it stays up until openDirRunnable or the error path of exportExcel
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.export_data));
        progressDialog.setCancelable(false);
        cardRepository = new RealmHelper();
        // Groups digits by three with at most two decimals, so 1500000 formats as "1,500,000" and
        // 1234.5 as "1,234.5" when the default locale uses comma grouping and a point.
        amountFormat = new DecimalFormat("#,###,###,###.##");
        // The repository result is copied into a new ArrayList; emptyLayout visibility is set only
        // once, from this initial load.
        cards = new ArrayList<>(cardRepository.findAllDescending());
        emptyLayout.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerAdapter(cards);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        new DeleteSwipeHelper(this, this, recyclerView);
        adapter.itemClickListener = new InfoCardAdapterCallback(this);
        // On API 24 and up, StrictMode's disableDeathOnFileUriExposure is looked up and invoked
        // reflectively; any failure is only printed and onCreate continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_riwayat, menu);
        // Delete and export are hidden when the list is empty at menu creation, so neither can
        // start on an empty history.
        menu.findItem(R.id.action_delete).setVisible(!cards.isEmpty());
        menu.findItem(R.id.action_export).setVisible(!cards.isEmpty());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.konfirmasi));
            alertDialog.setMessage(getString(R.string.hapus_riwayat_msg));
            // -1 and -2 are the dialog's positive and negative button ids; only the positive
            // button clears the history, through ClearHistoryClickListener.
            alertDialog.setButton(-1, getString(R.string.ya), new ClearHistoryClickListener(this));
            alertDialog.setButton(-2, getString(R.string.tidak), DismissDialogClickListener.instance);
            alertDialog.show();
            return true;
        } else if (item.getItemId() == R.id.action_export) {
            // Requests storage read and write together; onSameThread delivers the result on the
            // calling main thread, so the listener can show dialogs directly.
            Dexter.withContext(this)
                    .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", 
                            "android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(
                            new ExportPrompt() {
                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Goes straight on to the system prompt without showing an
                                    // explanation first.
                                    token.continuePermissionRequest();
                                }

                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // The two checks are independent: full grant opens
                                    // DialogExport, a permanent denial opens the settings dialog,
                                    // and a plain denial does nothing, so export can be tapped
                                    // again.
                                    if (report.areAllPermissionsGranted()) {
                                        DialogExport export = new DialogExport(InfoCardActivity.this);
                                        // Here this is the ExportPrompt instance, so the listener
                                        // reaches the activity through its owner field.
                                        export.submitListener = new InfoActionClickListener(this);
                                        export.show();
                                    }
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        showSettingsDialog();
                                    }
                                }
                            }
                    ).onSameThread().check();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The export permission listener; InfoActionClickListener reaches the activity through owner.
     */
    public abstract class ExportPrompt implements MultiplePermissionsListener {
        public final InfoCardActivity owner = InfoCardActivity.this;
    }

    /**
     * The delayed step after an export; its ShowActionsTask shows the open/share dialog on the UI
     * thread, and InfoShareClickListener reaches the activity through parent.owner.
     */
    public abstract class ExportTask implements Runnable {
        public final InfoCardActivity owner = InfoCardActivity.this;

        public abstract class ShowActionsTask implements Runnable {
            public final ExportTask parent = ExportTask.this;
        }
    }

    /**
     * Posted with a one-second delay after each export. Because handler runs on the main thread,
     * runOnUiThread runs ShowActionsTask at once; it closes the progress dialog only if still
     * showing, then opens DialogOpenDir with a share listener built from the inner task.
     */
    public Runnable openDirRunnable = new ExportTask() {
        @Override
        public void run() {
            runOnUiThread(new ShowActionsTask() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    DialogOpenDir openDir = new DialogOpenDir(InfoCardActivity.this);
                    openDir.submitListener = new InfoShareClickListener(this);
                    openDir.show();
                }
            });
        }
    };

    /**
     * uri must carry a directory path: getPath() gives the folder, and a file named by dateFormat
     * plus ".xls" is created in it. Row 0 holds the four headers and card x goes to row x + 1, so
     * three cards fill rows 0 to 3. Any exception, such as a missing folder or a refused write, is
     * printed and shown in a toast, the progress dialog is dismissed, and no open/share dialog
     * follows.
     */
    public final void exportExcel(Uri uri) {
        try {
            progressDialog.show();
            String filename = dateFormat.format(new Date()) + ".xls";
            File file = new File(uri.getPath(), filename);
            WorkbookSettings ws = new WorkbookSettings();
            ws.setLocale(new Locale("en", "EN"));
            FileOutputStream fout = new FileOutputStream(file);
            WritableWorkbookImpl workbook = new WritableWorkbookImpl(fout, true, ws);
            WritableSheet wsheet = workbook.createSheet("Data Kartu", 0);
            wsheet.addCell(new Label(0, 0, "Nama Kartu"));
            wsheet.addCell(new Label(1, 0, "Nomor Kartu"));
            wsheet.addCell(new Label(2, 0, "Saldo (Rp)"));
            wsheet.addCell(new Label(3, 0, "Tanggal Cek"));
            for (int x = 0; x < cards.size(); x++) {
                TranslationItem data = cards.get(x);
                wsheet.addCell(new Label(0, x + 1, data.getCardTipe()));
                // For 1234567890 the regex adds a space after each four characters that do not end
                // the string, giving 1234 5678 90; 12345678 gives 1234 5678 with no trailing
                // space, and a null number is passed on as null.
                String number = data.getCardNumber();
                // Group the card number in blocks of four digits
                wsheet.addCell(new Label(1, x + 1, number == null ? null : number.replaceAll(".{4}(?!$)", "$0 ")));
                wsheet.addCell(new Label(2, x + 1, amountFormat.format(data.getCardBalance())));
                wsheet.addCell(new Label(3, x + 1, data.getDateTime()));
            }
            exportUri = uri;
            // write sends the sheet to fout and close completes the workbook; openDirRunnable is
            // queued only after both return without an exception.
            workbook.write();
            workbook.close();
            handler.postDelayed(this.openDirRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplication(),
                    new StringBuilder("Error :").append(e.getMessage()).toString(),
                    Toast.LENGTH_SHORT).show();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds the same four columns as an HTML table and hands it to PdfExporter with a timestamped
     * .pdf name. The Uri passed to onExported becomes exportUri and starts the one-second delay
     * before the open/share dialog. There is no catch here, so the progress dialog closes only
     * through openDirRunnable.
     */
    public final void exportPdf() {
        progressDialog.show();
        String file_name = dateFormat.format(new Date()) + ".pdf";
        PdfExporter exporter = new PdfExporter(this, new PdfExporter.ExportCallback() {
            @Override
            public void onExported(Uri uri, String fileName) {
                exportUri = uri;
                handler.postDelayed(openDirRunnable, 1000);
            }
        });
        StringBuilder builder = new StringBuilder();
        builder.append("<div style='padding:10px;'>");
        builder.append("<table style='font-size:14px;padding:10px;'>");
        builder.append("<tr>");
        builder.append("<th style='width:120px;padding-bottom:8px'>Nama Kartu</th>");
        builder.append("<th style='width:170px;padding-bottom:8px'>Nomor Kartu</th>");
        builder.append("<th style='width:120px;padding-bottom:8px'>Saldo (Rp)</th>");
        builder.append("<th style='width:120px;padding-bottom:8px'>Tanggal Cek</th>");
        builder.append("</tr>");
        for (int x = 0; x < cards.size(); x++) {
            TranslationItem data = cards.get(x);

            builder.append("<tr>");
            builder.append("<td>" + data.getCardTipe() + "</td>");
            String number = data.getCardNumber();
            // Same four-character grouping as the Excel export; string concatenation writes a null
            // number as the text "null".
            builder.append("<td>" + (number == null ? null : number.replaceAll(".{4}(?!$)", "$0 ")) + "</td>");
            builder.append("<td>" + amountFormat.format(data.getCardBalance()) + "</td>");
            builder.append("<td>" + data.getDateTime() + "</td>");
            builder.append("</tr>");
        }
        builder.append("</table>");
        builder.append("</div>");
        exporter.exportPdf(builder.toString(), file_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = null;
            if (requestCode == 1) {
                // Below Lollipop the result is a single document Uri resolved by its provider
                // authority; from Lollipop on it is a document tree Uri resolved through the
                // storage volumes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Uri uri = data.getData();
                    if (DocumentsContract.isDocumentUri(this, uri)) {
                        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                            // An id such as "primary:Download" splits into a volume name and a
                            // relative path, giving the external storage directory plus
                            // "/Download"; any other volume name leaves path null.
                            String[] split = DocumentsContract.getDocumentId(uri).split(":");
                            if ("primary".equalsIgnoreCase(split[0])) {
                                path = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            // A downloads document id is a numeric row id; it is appended to the
                            // public downloads Uri and the data column of that row is queried.
                            path = UriPathResolver.queryDataColumn(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // An id like "image:42" selects the images, video or audio table and
                            // queries the row with _id 42; any other type leaves contentUri null.
                            String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                            String str2 = split2[0];
                            Uri contentUri = null;
                            if ("image".equals(str2)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(str2)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(str2)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            path = UriPathResolver.queryDataColumn(this, contentUri, "_id=?", new String[]{split2[1]});
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        // For Photos content Uris the last path segment is taken as the path;
                        // other content Uris query the data column, and file Uris already hold the
                        // path.
                        path = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : UriPathResolver.queryDataColumn(this, uri, null, null);
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                    }
                } else {
                    Uri uri2 = data.getData();
                    if (uri2 != null) {
                        // The tree id has the form volume:relative-path; the first part picks the
                        // storage volume and the second part, if present, becomes the subfolder.
                        String id = DocumentsContract.getTreeDocumentId(uri2);
                        String[] split3 = id.split(":");
                        String type = split3.length > 0 ? split3[0] : null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Find the mount path of the storage volume the tree belongs to
                            try {
                                StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
                                Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
                                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList", new Class[0]);
                                Method getUuid = storageVolumeClazz.getMethod("getUuid", new Class[0]);
                                Method getPath = storageVolumeClazz.getMethod("getPath", new Class[0]);
                                Method isPrimary = storageVolumeClazz.getMethod("isPrimary", new Class[0]);
                                Object volumes = getVolumeList.invoke(storageManager, new Object[0]);
                                // The primary volume matches only the "primary" prefix, other
                                // volumes match when their UUID equals the prefix, and the first
                                // match supplies the mount path. Any reflection failure is
                                // swallowed and leaves path null.
                                for (int i = 0, length = Array.getLength(volumes); i < length; ++i) {
                                    Object storageVolumeElement = Array.get(volumes, i);
                                    String uuid = (String) getUuid.invoke(storageVolumeElement, new Object[0]);
                                    Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement, new Object[0]);
                                    if (primary.booleanValue() && "primary".equals(type)) {
                                        path = (String) getPath.invoke(storageVolumeElement, new Object[0]);
                                        break;
                                    }
                                    if (uuid != null && uuid.equals(type)) {
                                        path = (String) getPath.invoke(storageVolumeElement, new Object[0]);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // do nothing
                            }
                        }
                        // With no matched volume the path falls back to "/". Otherwise trailing
                        // separators are trimmed and the subfolder is joined with exactly one
                        // separator: "primary:Documents/Export" on a volume at /storage/emulated/0
                        // gives /storage/emulated/0/Documents/Export, while "primary:" splits into
                        // one part and keeps the volume root.
                        if (path == null) {
                            path = File.separator;
                        } else {
                            String sb = File.separator;
                            if (path.endsWith(sb)) {
                                path = path.substring(0, path.length() - 1);
                            }
                            String subfolder = DocumentsContract.getTreeDocumentId(uri2).split(":").length >= 2 ? DocumentsContract.getTreeDocumentId(uri2).split(":")[1] : null;
                            if (subfolder == null) {
                                subfolder = sb;
                            }
                            if (subfolder.endsWith(sb)) {
                                subfolder = subfolder.substring(0, subfolder.length() - 1);
                            }
                            if (subfolder.length() > 0) {
                                if (subfolder.startsWith(sb)) {
                                    path = path + subfolder;
                                } else {
                                    path = path + sb + subfolder;
                                }
                            }
                        }
                    }
                }
                // The path string is wrapped in a Uri only so that exportExcel can read it back
                // with getPath.
                exportExcel(Uri.parse(path));
            } else if (requestCode == 2) {
                exportPdf();
            }
       }
    }

    /**
     * Not cancelable, so the user must choose between opening settings and the negative button,
     * which finishes through FinishActivityClickListener.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.need_permission_title);
        builder.setMessage(R.string.need_permission_open_setting);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.goto_setting, new OpenSettingsClickListener(this));
        builder.setNegativeButton(R.string.cancel_button, new FinishActivityClickListener(this));
        builder.show();
    }
}
