/*
 * Copies the five views of one card page into the public fields of a
 * RiwayatBindView.RiwayatViewHolder; ButterKnife.bind in the holder's constructor locates this
 * class by the holder's binary class name plus _ViewBinding.
 */
package com.work.cardinfo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.work.cardinfo.R;

import butterknife.internal.Utils;

public class RiwayatBindView$RiwayatViewHolder_ViewBinding implements Unbinder
{
	/**
	 * A missing id or a view of another type makes ButterKnife throw here; riwayatBtn and
	 * cardLayout must be RelativeLayouts in the layout.
	 */
	public RiwayatBindView$RiwayatViewHolder_ViewBinding(RiwayatBindView.RiwayatViewHolder target, View view)
	{
		target.saldoTxt = Utils.castView(Utils.findRequiredView(view, R.id.saldoTxt, "field 'saldoTxt'"), R.id.saldoTxt, "field 'saldoTxt'", TextView.class);
		target.noKartuTxt = Utils.castView(Utils.findRequiredView(view, R.id.noKartuTxt, "field 'noKartuTxt'"), R.id.noKartuTxt, "field 'noKartuTxt'", TextView.class);
		target.riwayatBtn = Utils.castView(Utils.findRequiredView(view, R.id.riwayatBtn, "field 'riwayatBtn'"), R.id.riwayatBtn, "field 'riwayatBtn'", RelativeLayout.class);
		target.logoImgView = Utils.castView(Utils.findRequiredView(view, R.id.logoImgView, "field 'logoImgView'"), R.id.logoImgView, "field 'logoImgView'", ImageView.class);
		target.cardLayout = Utils.castView(Utils.findRequiredView(view, R.id.cardLayout, "field 'cardLayout'"), R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
	}

}
