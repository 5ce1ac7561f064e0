/*
 * Handles the buttons shown after an InfoCardActivity export. openBtn opens the system Downloads
 * view. shareBtn offers the activity's exportUri as an application/pdf stream through a chooser.
 * If starting it throws, the exception message appears in a long toast. Any other view id does
 * nothing.
 */
package app.cardinfo.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.work.cardinfo.R;
import com.work.cardinfo.feature.InfoCardActivity;

public final class InfoShareClickListener implements View.OnClickListener {

  public final InfoCardActivity.ExportTask.ShowActionsTask action;

  public InfoShareClickListener(InfoCardActivity.ExportTask.ShowActionsTask r) {
    action = r;
  }

  @Override public final void onClick(final View v) {
    if (v.getId() == R.id.openBtn) {
      Activity activity = action.parent.owner;
      activity.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
    } else if (v.getId() == R.id.shareBtn) {
      InfoCardActivity activity = action.parent.owner;
      try {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.STREAM", activity.exportUri);
        // createChooser lets the user pick the target app each time. An error while starting the
        // share is caught below.
        activity.startActivity(Intent.createChooser(intent, "Share"));
      } catch (Exception e) {
        Toast.makeText(activity, new StringBuilder("Gagal mambagikan data file. ").append(e.getMessage()).toString(),
            Toast.LENGTH_LONG).show();
      }
    }
  }
}
