/*
 * Renders an HTML string to an A4 PDF in the public Downloads folder and reports the result
 * through ExportCallback. exportPdf picks the output stream by API level: a MediaStore Downloads
 * entry from Android 10 on, a plain file before that. It then parses the HTML into iText elements
 * with XMLWorkerHelper, wraps them in blank paragraphs and flows them page by page with
 * ColumnText. The callback fires only after the document closes without a caught exception; caught
 * failures are printed and the caller is not notified.
 */
package app.helpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PdfExporter {
    public interface ExportCallback {
        void onExported(Uri u, String fn);
    }

    public Context context;
    /**
     * Receives the URI and file name once a PDF has been written.
     */
    public ExportCallback callback;

    public PdfExporter(Context context, ExportCallback callback) {
        new SimpleDateFormat("dd/MM/yy");
        new SimpleDateFormat("HH:mm:ss");
        this.context = context;
        this.callback = callback;
    }

    public void exportPdf(String rep1, String filename){
        OutputStream outputStream = null;
        try {
            String baseHtml = rep1;
            Uri fileUri;

            // Android 10 (Q) and later use scoped storage, so the file is created as a MediaStore
            // Downloads row and written through its content URI; older versions write directly
            // into the public Downloads directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                contentValues.put(MediaStore.MediaColumns.TITLE, filename);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                fileUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = context.getContentResolver().openOutputStream(fileUri);
            } else {
                String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                File file = new File(folder, filename);
                fileUri = Uri.fromFile(file);
                outputStream = new FileOutputStream(file);
            }
            ArrayList<Element> elementList = new ArrayList<>();
            // XMLWorkerHelper turns the HTML into iText block elements; the second argument is the
            // CSS to apply, here empty.
            ArrayList<Element> htmlElements = XMLWorkerHelper.parseToElementList(baseHtml, "");

            // A newline paragraph before and after the parsed content leaves a blank line at the
            // top and bottom of the flowed text.
            elementList.add(new Paragraph("\n"));
            for (Element e : htmlElements) {
                elementList.add(e);
            }
            elementList.add(new Paragraph("\n"));

            /** Dummy ColumnText to simulate the layout of the items*/
            ColumnText ct = new ColumnText(null);
            // The trial column is 184 points wide (80 + 80 + 24) and 10000 tall; go(true) below
            // lays the elements out in simulation mode, so nothing is written.
            Rectangle defaultRect = new Rectangle(80 + 80 + 24, 10000);
            ct.setSimpleColumn(defaultRect);
            for (Element e : elementList) {
                ct.addElement(e);
            }
            ct.go(true);

            // A4 with 10-point margins; the ColumnText below is given the full page rectangle, so
            // these margins do not bound its text.
            Document doc = new Document(PageSize.A4, 10f, 10f, 10f, 10f);

            PdfWriter writer = PdfWriter.getInstance(doc, outputStream);
            doc.open();

            ColumnText ct2 = new ColumnText(writer.getDirectContent());
            ct2.setSimpleColumn(PageSize.A4);

            for (Element jElement : elementList) {
                ct2.addElement(jElement);
            }

            // Content that does not fit goes on over new pages.
            int status = ct2.go();
            while (ColumnText.hasMoreText(status)) {
                doc.newPage();
                // Each new page needs the column rectangle set again before go continues with the
                // text that is left.
                ct2.setSimpleColumn(PageSize.A4);
                status = ct2.go();
            }

            // Closing the document finishes the PDF and closes the output stream, so the file is
            // complete before the callback runs.
            doc.close();

            // Reached only when no exception was thrown above; every caught failure skips the
            // callback.
            callback.onExported(fileUri, filename);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            // doc.close closes it on success; a failure leaves it to this
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
