/*
 * When the view is clicked, copies the card number of the CardInfo given at construction to the
 * clipboard through copyToClipboard. Both the activity and the card are fixed when the listener is
 * created.
 */
package app.cardinfo.callback;

import android.view.View;

import app.util.MiscUtilsKt;

import com.work.cardinfo.feature.MainActivity;

import com.cardlib.model.CardInfo;

public final class ShareClickListener implements View.OnClickListener {

  public final MainActivity activity;
  public final CardInfo receipt;

  public ShareClickListener(MainActivity activity, CardInfo receipt) {
    this.activity = activity;
    this.receipt = receipt;
  }

  @Override public final void onClick(final View v) {
    MainActivity activity = this.activity;
    CardInfo receipt = this.receipt;
    MiscUtilsKt.copyToClipboard(activity, receipt.cardNumber);
  }
}
