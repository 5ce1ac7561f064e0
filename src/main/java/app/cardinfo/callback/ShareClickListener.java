package app.cardinfo.callback;

import android.view.View;

import app.util.MiscUtilsKt;

import com.work.cardinfo.feature.MainActivity;

import card.reader.data.AdsHelper;

public final class ShareClickListener implements View.OnClickListener {

  public final MainActivity activity;
  public final AdsHelper receipt;

  public ShareClickListener(MainActivity activity, AdsHelper receipt) {
    this.activity = activity;
    this.receipt = receipt;
  }

  /**
   * Copies the card number to the clipboard. The receipt is the one given at construction, not
   * reread from the activity.
   */
  @Override public final void onClick(final View v) {
    MainActivity activity = this.activity;
    AdsHelper receipt = this.receipt;
    MiscUtilsKt.copyToClipboard(activity, receipt.cardNumber);
  }
}
