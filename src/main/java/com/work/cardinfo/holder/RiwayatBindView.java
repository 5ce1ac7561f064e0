/*
 * Supplies card pages to a BindingAdapterBase: each item is a TranslationItem whose card type
 * picks the gradient background and logo, whose masked number and balance are shown as text, and
 * whose history list decides whether the history button appears. Clicks on the button and on the
 * card face go to an ItemClickListener and a CopyClickListener built fresh on each bind, replacing
 * the ones set for the holder's previous item.
 */
package com.work.cardinfo.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.cardinfo.R;

import app.pager.base.BindingAdapterBase;
import app.model.TranslationItem;
import app.ui.callback.OnItemClickListener;
import app.ui.language.CopyClickListener;
import app.ui.language.ItemClickListener;
import app.util.MiscUtilsKt;

import java.text.DecimalFormat;

public class RiwayatBindView extends BindingAdapterBase
{

    /**
     * Same pattern as in CardHistoryBindView, so balances print with grouped thousands and up to
     * two decimals.
     */
    public DecimalFormat formatter = new DecimalFormat("#,###,###,###.##");
    public OnItemClickListener listener;

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_page_riwayat, parent, false);
        return new RiwayatViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(Object holder, final int position, Object item)
    {
        RiwayatViewHolder viewHolder = (RiwayatViewHolder)holder;
        TranslationItem translation = (TranslationItem)item;
        viewHolder.cardLayout.setBackground(MiscUtilsKt.createCardGradient(translation.getCardTipe()));
        viewHolder.logoImgView.setImageResource(MiscUtilsKt.getCardLogo(translation.getCardTipe()));
        // A null from maskCardNumber stays null text; otherwise 16 characters ABCDEFGHIJKLMNOP
        // become ABCD EFGH IJKL MNOP, and 10 characters ABCDEFGHIJ become ABCD EFGH IJ.
        String cardNumber = MiscUtilsKt.maskCardNumber(translation.getCardNumber());
        // Put a space after every group of four characters, except at the end
        viewHolder.noKartuTxt.setText(cardNumber == null ? null : cardNumber.replaceAll(".{4}(?!$)", "$0 "));
        viewHolder.saldoTxt.setText("Rp " + formatter.format(translation.getCardBalance()));
        // Hidden when the list is null or empty and shown otherwise, reset on every bind because
        // holders are recycled.
        viewHolder.riwayatBtn.setVisibility(translation.getRiwayatList() == null || translation.getRiwayatList().isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.riwayatBtn.setOnClickListener(new ItemClickListener(this, position));
        viewHolder.cardLayout.setOnClickListener(new CopyClickListener(viewHolder, translation));
    }

    public class RiwayatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardLayout)
        public RelativeLayout cardLayout;
        @BindView(R.id.logoImgView)
        public ImageView logoImgView;
        @BindView(R.id.noKartuTxt)
        public TextView noKartuTxt;
        @BindView(R.id.saldoTxt)
        public TextView saldoTxt;
        @BindView(R.id.riwayatBtn)
        public RelativeLayout riwayatBtn;

        public RiwayatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
