/*
 * Handles the confirm button of the clear-history dialog. It deletes every stored card in one
 * Realm transaction, then reloads the activity's list in findAllDescending order, refreshes the
 * adapter, shows the empty layout when no cards remain and rebuilds the options menu.
 */
package app.cardinfo.callback;

import android.content.DialogInterface;
import android.view.View;

import app.db.realm.DeleteAllTransaction;
import app.db.realm.RealmHelper;

import com.work.cardinfo.feature.InfoCardActivity;

public final class ClearHistoryClickListener implements DialogInterface.OnClickListener {

  public final InfoCardActivity activity;

  public ClearHistoryClickListener(InfoCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(final DialogInterface dialogInterface, final int i) {
    final InfoCardActivity activity = this.activity;
    dialogInterface.dismiss();
    RealmHelper repository = activity.cardRepository;
    repository.realm.executeTransaction(new DeleteAllTransaction(repository));
    activity.cards.clear();
    // The list is reloaded rather than only cleared, so it matches exactly what the store still
    // holds after the transaction.
    activity.cards.addAll(activity.cardRepository.findAllDescending());
    activity.adapter.notifyDataSetChanged();
    activity.emptyLayout.setVisibility(activity.cards.isEmpty() ? View.VISIBLE : View.GONE);
    activity.invalidateOptionsMenu();
  }
}
