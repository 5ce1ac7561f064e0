/*
 * Runs when a PDF export finishes. It stores the file's Uri on CardHistoryActivity for sharing and
 * posts the activity's openDirRunnable to its handler, to run one second later. Only the Uri is
 * kept; the file path is not read.
 */
package app.cardinfo.callback;

import android.net.Uri;

import com.work.cardinfo.feature.CardHistoryActivity;

import app.helpers.PdfExporter;

public class ImageUriListener implements PdfExporter.ExportCallback {
  public final CardHistoryActivity activity;

  public ImageUriListener(CardHistoryActivity activity) {
    this.activity = activity;
  }

  @Override public void onExported(Uri uri, String filepath) {
    activity.exportUri = uri;
    activity.handler.postDelayed(activity.openDirRunnable, 1000);
  }
}
