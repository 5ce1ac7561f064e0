/*
 * Watches the state changes of the history-detail sheet and dismisses the dialog it was given once
 * the sheet settles collapsed or hidden; slide progress is ignored.
 */
package app.cardinfo.callback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.work.cardinfo.dialog.DialogDetailRiwayatCard;
import com.work.cardinfo.feature.InfoCardActivity;

/**
 * The detail sheet has no collapsed state (peek height 0), so dragging it down closes the dialog.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

  public final InfoCardActivity activity;
  public final BottomSheetBehavior behavior;
  /**
   * The dialog to dismiss; the shown methods use only this field.
   */
  public final DialogDetailRiwayatCard card;

  public BottomSheetStateCallback(InfoCardActivity activity, BottomSheetBehavior behavior, DialogDetailRiwayatCard card) {
    this.activity = activity;
    this.behavior = behavior;
    this.card = card;
  }

  @Override public final void onStateChanged(View bottomSheet, int newState) {
    // Expanded, dragging and settling states leave the dialog open.
    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
      card.dismiss();
    }
  }

  /**
   * Left empty because only settled states matter, not the offset during a drag.
   */
  @Override public final void onSlide(View bottomSheet, float slideOffset) {
  }
}
