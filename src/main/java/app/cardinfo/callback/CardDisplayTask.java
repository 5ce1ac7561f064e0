package app.cardinfo.callback;

import android.view.LayoutInflater;
import android.view.View;

import com.cardlib.model.CardInfo;
import com.work.cardinfo.R;
import com.work.cardinfo.feature.MainActivity;
import com.work.cardinfo.holder.RiwayatBindView;

import app.card.model.history.CardTransaction;
import app.db.realm.NextIdTransaction;
import app.helpers.Prefs;
import app.model.TranslationItem;
import app.util.MiscUtilsKt;

import io.realm.RealmList;

import java.util.Date;

/**
 * Shows a read card on MainActivity's frame, in the card view of the saved history (gradient,
 * logo, number, balance, the history button when the card has history; a tap copies the number),
 * keeps it as the activity's cardInfo, saves it when simpan_riwayat is on, and starts the feedback,
 * which brings the screen home. Back returns home before that.
 */
public final class CardDisplayTask implements Runnable {
  public final MainActivity activity;

  public final CardInfo info;

  public CardDisplayTask(MainActivity activity, CardInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override public final void run() {
    MainActivity activity = this.activity;
    CardInfo info = this.info;
    activity.cardInfo = info;
    activity.waitingForCard = true;

    activity.frame.removeAllViews();
    View view = LayoutInflater.from(activity).inflate(R.layout.fragment_page_riwayat, activity.frame, false);
    RiwayatBindView.RiwayatViewHolder holder = new RiwayatBindView().new RiwayatViewHolder(view);
    holder.cardLayout.setBackground(MiscUtilsKt.createCardGradient(info.cardType));
    holder.logoImgView.setImageResource(MiscUtilsKt.getCardLogo(info.cardType));
    // Grouped in fours as the saved cards are
    holder.noKartuTxt.setText(MiscUtilsKt.maskCardNumber(info.cardNumber).replaceAll(".{4}(?!$)", "$0 "));
    holder.saldoTxt.setText("Rp " + activity.amountFormat.format(info.balance));
    holder.riwayatBtn.setVisibility(info.hasHistory ? View.VISIBLE : View.GONE);
    holder.riwayatBtn.setOnClickListener(new OpenHistoryClickListener(activity));
    holder.cardLayout.setOnClickListener(new ShareClickListener(activity, info));
    activity.frame.addView(view);

    if (Prefs.getBoolean("simpan_riwayat")) {
      TranslationItem item = new TranslationItem();
      item.setValue(info.cardNumber);
      item.setLabel(info.cardType);
      item.setNote(activity.dateTimeFormat.format(new Date()));
      item.setPrice(info.balance);
      RealmList<app.model.CardInfo> rows = new RealmList<>();
      for (CardTransaction transaction : info.histories) {
        app.model.CardInfo row = new app.model.CardInfo();
        row.setType(transaction.type);
        row.setName(transaction.typeName);
        row.setDetails(transaction.detail);
        row.setStatus(transaction.amount);
        row.setCode(transaction.time);
        row.setSource(transaction.dateHeader);
        row.setDate(transaction.timestamp);
        rows.add(row);
      }
      item.setItems(rows);
      activity.dataHelper.realm.executeTransaction(new NextIdTransaction(activity.dataHelper, item));
    }

    activity.scheduler.play(info.balance);
  }
}
