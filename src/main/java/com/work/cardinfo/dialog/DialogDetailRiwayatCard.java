/*
 * A bottom sheet dialog that inflates dialog_detail_riwayat_card as its content, binds five views
 * from it with ButterKnife, and gives the close button a DismissClickListener built with this
 * dialog. presenter and cardRepository are public fields that the constructor leaves null.
 */
package com.work.cardinfo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.OnItemClickListener;
import app.riwayat.pager.DismissClickListener;
import app.pager.base.RiwayatPagerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.cardinfo.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogDetailRiwayatCard extends BottomSheetDialog {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;
    @BindView(R.id.closeBtn)
    public ImageButton closeBtn;
    @BindView(R.id.tglTxt)
    public TextView tglTxt;
    @BindView(R.id.swipeLayout)
    public LinearLayout swipeLayout;

    public RiwayatPagerAdapter presenter;

    public OnItemClickListener cardRepository;

    public DialogDetailRiwayatCard(Context context) {
        // The sheet is styled with CustomBottomSheetDialogTheme rather than the default bottom
        // sheet theme.
        super(context, R.style.CustomBottomSheetDialogTheme);

        View sheetView = getLayoutInflater().inflate(R.layout.dialog_detail_riwayat_card, null);
        setContentView(sheetView);
        // Binding has to come after inflation and before the closeBtn line, since closeBtn stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this,sheetView);

        closeBtn.setOnClickListener(new DismissClickListener(this));

    }
}
