/*
 * Handles the two buttons shown after a history export. openBtn opens the system Downloads view.
 * shareBtn sends the activity's exportUri as a PDF through a chooser; if starting it throws, the
 * exception message is shown in a long toast. Any other view id is ignored.
 */
package app.cardinfo.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.work.cardinfo.R;
import com.work.cardinfo.feature.CardHistoryActivity;

public final class HistoryShareClickListener implements View.OnClickListener {

  public final CardHistoryActivity.ExportTask.ShowActionsTask action;

  public HistoryShareClickListener(CardHistoryActivity.ExportTask.ShowActionsTask r) {
    action = r;
  }

  @Override public final void onClick(final View v) {
    if (v.getId() == R.id.openBtn) {
      Activity activity = action.parent.owner;
      activity.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
    } else if (v.getId() == R.id.shareBtn) {
      CardHistoryActivity activity = action.parent.owner;
      try {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // ImageUriListener sets exportUri when the PDF export completes.
        intent.putExtra("android.intent.extra.STREAM", activity.exportUri);
        intent.setType("application/pdf");
        activity.startActivity(Intent.createChooser(intent, "Share"));
      } catch (Exception e) {
        Toast.makeText(activity, new StringBuilder("Gagal mambagikan data file. ").append(e.getMessage()).toString(),
            Toast.LENGTH_LONG).show();
      }
    }
  }
}
