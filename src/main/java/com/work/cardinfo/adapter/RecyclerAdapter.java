/*
 * Shows a list of TranslationItem records as card history rows. onCreateViewHolder inflates
 * item_history into a HistoryViewHolder, and onBindViewHolder writes the item's card type, spaced
 * and optionally masked card number, date and balance into that holder's text views. The list is
 * kept by reference and read on every bind and count, so changes to it show only once the adapter
 * is notified. Row clicks are wired only if itemClickListener is set before a row is bound.
 */
package com.work.cardinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.riwayat.dialog.OpenDetailClickListener;
import app.model.TranslationItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.cardinfo.R;

import app.helpers.Prefs;

import java.text.DecimalFormat;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TranslationItem> items;
    /**
     * Groups thousands with commas and keeps at most two fraction digits, so 1234567.5 becomes
     * 1,234,567.5; the grouping and decimal symbols follow the default locale.
     */
    public DecimalFormat amountFormat = new DecimalFormat("#,###,###,###.##");

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
    }

    public RecyclerAdapter(List<TranslationItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        TranslationItem item = items.get(position);

        String cardNumber = item.getCardNumber();
        StringBuilder displayNumber = new StringBuilder();
        // hide the last four characters of long card numbers when masking is enabled
        if (Prefs.getBoolean("samarkan_no_kartu") && cardNumber != null && cardNumber.length() > 10) {
            // For a 16-character number, indices 0 to 11 are copied and 12 to 15 become asterisks;
            // numbers of 10 characters or fewer are never masked.
            for (int i = 0; i < cardNumber.length(); i++) {
                if (i < cardNumber.length() - 4) {
                    displayNumber.append(cardNumber.charAt(i));
                } else {
                    displayNumber.append("*");
                }
            }
        } else {
            // StringBuilder appends a null card number as the text "null", so shownNumber below
            // always holds a string.
            displayNumber.append(cardNumber);
        }
        String shownNumber = displayNumber.toString();
        // put a space after every group of four characters
        viewHolder.noKartuTxt.setText(shownNumber == null ? null : shownNumber.replaceAll(".{4}(?!$)", "$0 "));
        viewHolder.tglTxt.setText(item.getDateTime());
        viewHolder.tipeKartuTxt.setText(item.getCardTipe());
        viewHolder.saldoTxt.setText(new StringBuilder("Rp ").append(amountFormat.format(item.getCardBalance())).toString());

        if (itemClickListener != null) {
            // The click listener is built with this adapter and the position captured at bind
            // time.
            viewHolder.itemView.setOnClickListener(new OpenDetailClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view in the constructor, so they
     * are set before onBindViewHolder reads them.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tipeKartuTxt)
        public TextView tipeKartuTxt;
        @BindView(R.id.noKartuTxt)
        public TextView noKartuTxt;
        @BindView(R.id.tglTxt)
        public TextView tglTxt;
        @BindView(R.id.saldoTxt)
        public TextView saldoTxt;

        public HistoryViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
