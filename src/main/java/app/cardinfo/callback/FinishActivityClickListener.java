package app.cardinfo.callback;

import android.content.DialogInterface;

import com.work.cardinfo.feature.InfoCardActivity;

/**
 * The permission dialog's negative button: closes the dialog and leaves the screen.
 */
public final class FinishActivityClickListener implements DialogInterface.OnClickListener {

  public final InfoCardActivity activity;

  public FinishActivityClickListener(InfoCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
    activity.finish();
  }
}
