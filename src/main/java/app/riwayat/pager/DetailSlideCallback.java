/*
 * Forwards a page click from the detail pager to the listener stored in the dialog's
 * cardRepository field. It does nothing while that field is null.
 */
package app.riwayat.pager;

import com.work.cardinfo.dialog.DialogDetailRiwayatCard;

import app.ui.callback.OnItemClickListener;

public final class DetailSlideCallback implements OnItemClickListener {

  public final DialogDetailRiwayatCard card;

  public DetailSlideCallback(DialogDetailRiwayatCard card) {
    this.card = card;
  }

  @Override public final void onItemClick(final int posisi) {
    if (card.cardRepository != null) {
      card.cardRepository.onItemClick(posisi);
    }
  }
}
