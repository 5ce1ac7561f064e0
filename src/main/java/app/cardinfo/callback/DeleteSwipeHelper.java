/*
 * Adds one red "Delete" swipe button to every row of InfoCardActivity's card list. A tap on it
 * finds the stored record by the row's card number and deletes that record by id inside a Realm
 * transaction. It then removes the row from the in-memory list, refreshes the adapter, toggles the
 * empty layout and rebuilds the options menu.
 */
package app.cardinfo.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.realm.DeleteByIdTransaction;
import app.helpers.SwipeDeleteCallback;
import app.model.TranslationItem;

import com.work.cardinfo.feature.InfoCardActivity;

import java.util.List;

public class DeleteSwipeHelper extends SwipeDeleteCallback {
  public final InfoCardActivity activity;

  public DeleteSwipeHelper(InfoCardActivity activity, Context context, RecyclerView recyclerView) {
    super(context, recyclerView);
    this.activity = activity;
  }

  @Override public void initButtons(RecyclerView.ViewHolder viewHolder, final List<SwipeButton> listButtons) {
    listButtons.add(new SwipeButton("Delete", 0, Color.parseColor("#FF3C30"), new DeleteClickListener()));
  }

  /**
   * The Delete button's owner; the tap handler reaches the activity through outer.
   */
  public class DeleteClickListener implements Owner {
    public final DeleteSwipeHelper outer = DeleteSwipeHelper.this;

      @Override public void onDeleted(int pos) {
        // The row position is turned into a stored record through its card number, so the record
        // deleted is whichever one findByCardNumber returns for that number.
        final TranslationItem result = activity.cardRepository.findByCardNumber(activity.cards.get(pos).getCardNumber());
        activity.cardRepository.realm.executeTransaction(new DeleteByIdTransaction(activity.cardRepository, result.getId()));
        // The row is removed only after the store delete, so pos still points at the same card
        // during the lookup above.
        activity.cards.remove(pos);
        activity.adapter.notifyDataSetChanged();
        boolean empty = activity.cards.isEmpty();
        activity.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.invalidateOptionsMenu();
      }
  }
}
