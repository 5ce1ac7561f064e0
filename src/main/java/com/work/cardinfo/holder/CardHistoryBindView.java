/*
 * Supplies card-history rows to a BindingAdapterBase: createViewHolder inflates item_card_history
 * and wraps it in a CardHistoryHeaderViewHolder, and bindViewHolder fills that holder from a
 * CardTransaction. Both bind methods take Object, so the caller must pass the holder made here and
 * a CardTransaction, or the casts throw ClassCastException. The constructor flag applies to every
 * row this instance binds.
 */
package com.work.cardinfo.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.cardinfo.R;

import app.pager.base.BindingAdapterBase;
import app.card.model.history.CardTransaction;

import java.text.DecimalFormat;

public class CardHistoryBindView extends BindingAdapterBase {

    /**
     * Groups digits by three and keeps at most two fraction digits, rounding half-even, with the
     * default locale's symbols; in a US locale 2500.456 gives 2,500.46 and 1500 gives 1,500.
     */
    public DecimalFormat formatter = new DecimalFormat("#,###,###,###.##");
    public boolean showLastBalance = false;

    public CardHistoryBindView(boolean showLastBalance) {
        this.showLastBalance = showLastBalance;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_history, parent, false);
        return new CardHistoryHeaderViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item) {
        CardHistoryHeaderViewHolder viewHolder = (CardHistoryHeaderViewHolder) holder;
        CardTransaction transaction = (CardTransaction) item;

        // Visibility is set on both branches for every row because a recycled holder keeps
        // whatever an earlier item left; the same holds for the header and detail views below.
        if (showLastBalance) viewHolder.lastBalanceTxt.setVisibility(View.VISIBLE);
        else viewHolder.lastBalanceTxt.setVisibility(View.GONE);

        if (transaction.dateHeader == null) {
            viewHolder.headerTxt.setVisibility(View.GONE);
        } else {
            viewHolder.headerTxt.setVisibility(View.VISIBLE);
            viewHolder.headerTxt.setText(transaction.dateHeader);
        }

        if (transaction.detail == null) {
            viewHolder.deskTxt.setVisibility(View.GONE);
        } else {
            viewHolder.deskTxt.setVisibility(View.VISIBLE);
            viewHolder.deskTxt.setText(transaction.detail);
        }

        viewHolder.titleTxt.setText(transaction.typeName);
        // A type of 1 gets the red remove icon; every other value gets the green add icon.
        viewHolder.imageView.setImageResource(transaction.type == 1 ? R.drawable.ic_baseline_remove_red_24 : R.drawable.ic_baseline_add_green_24);
        viewHolder.nominalTxt.setText("Rp " + formatter.format(transaction.amount));
        viewHolder.jamTxt.setText(transaction.time);

    }

    public class CardHistoryHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.titleTxt)
        public TextView titleTxt;
        @BindView(R.id.jamTxt)
        public TextView jamTxt;
        @BindView(R.id.nominalTxt)
        public TextView nominalTxt;
        @BindView(R.id.headerTxt)
        public TextView headerTxt;
        @BindView(R.id.deskTxt)
        public TextView deskTxt;
        @BindView(R.id.lastBalanceTxt)
        public TextView lastBalanceTxt;

        public CardHistoryHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
