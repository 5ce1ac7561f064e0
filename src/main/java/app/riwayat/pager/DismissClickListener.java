/*
 * Closes the given detail dialog when clicked. It holds only that dialog reference and makes no
 * other checks.
 */
package app.riwayat.pager;

import android.view.View;

import com.work.cardinfo.dialog.DialogDetailRiwayatCard;

public final class DismissClickListener implements View.OnClickListener {

  public final DialogDetailRiwayatCard dialog;

  public DismissClickListener(DialogDetailRiwayatCard dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(final View v) {
    dialog.dismiss();
  }
}
