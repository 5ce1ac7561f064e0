/*
 * Opens the transaction history for the tapped card. It turns each CardInfo in that card's
 * getRiwayatList() into a CardTransaction, stores the card number, type, balance and those rows on
 * activity.adsHelper, and passes that object to CardHistoryActivity as the "value" extra.
 */
package app.cardinfo.callback;

import android.content.Intent;

import com.work.cardinfo.feature.CardHistoryActivity;
import com.work.cardinfo.feature.InfoCardActivity;

import app.model.CardInfo;
import app.ui.callback.OnItemClickListener;

import app.card.model.history.CardTransaction;

import java.util.ArrayList;

public final class HistoryOpenListener implements OnItemClickListener {

  public final InfoCardActivity activity;

  public HistoryOpenListener(InfoCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void onItemClick(final int i) {
    final InfoCardActivity activity = this.activity;
    ArrayList<CardTransaction> data = new ArrayList<>();
    for (CardInfo cardInfo : activity.cards.get(i).getRiwayatList()) {
      CardTransaction item = new CardTransaction();
      // Fields are mapped by position, not by matching names: status goes to amount, source to
      // dateHeader, code to time, name to typeName and date to timestamp.
      item.amount = cardInfo.getStatus();
      item.dateHeader = cardInfo.getSource();
      item.detail = cardInfo.getDetails();
      item.type = cardInfo.getType();
      item.time = cardInfo.getCode();
      item.typeName = cardInfo.getName();
      item.timestamp = cardInfo.getDate();
      data.add(item);
    }
    activity.adsHelper.cardNumber = activity.cards.get(i).getCardNumber();
    activity.adsHelper.cardType = activity.cards.get(i).getCardTipe();
    // The balance is truncated toward zero to a long; for example, 12500.75 becomes 12500.
    activity.adsHelper.balance = new Double(activity.cards.get(i).getCardBalance()).longValue();
    activity.adsHelper.histories = data;

    Intent intent = new Intent(activity, CardHistoryActivity.class);
    intent.putExtra("value", activity.adsHelper);
    activity.startActivity(intent);
  }
}
