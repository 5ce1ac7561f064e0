package com.work.cardinfo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.work.cardinfo.R;

import click.c_2;

/**
 * Fills the holder fields by id. riwayatBtn and cardLayout are typed RelativeLayout, so the layout
 * must declare them with that class.
 */
public class RiwayatBindView$RiwayatViewHolder_ViewBinding implements Unbinder
{
	public RiwayatBindView$RiwayatViewHolder_ViewBinding(RiwayatBindView.RiwayatViewHolder target, View view)
	{
		target.saldoTxt = c_2.a(c_2.b(view, R.id.saldoTxt, "field 'saldoTxt'"), R.id.saldoTxt, "field 'saldoTxt'", TextView.class);
		target.noKartuTxt = c_2.a(c_2.b(view, R.id.noKartuTxt, "field 'noKartuTxt'"), R.id.noKartuTxt, "field 'noKartuTxt'", TextView.class);
		target.riwayatBtn = c_2.a(c_2.b(view, R.id.riwayatBtn, "field 'riwayatBtn'"), R.id.riwayatBtn, "field 'riwayatBtn'", RelativeLayout.class);
		target.logoImgView = c_2.a(c_2.b(view, R.id.logoImgView, "field 'logoImgView'"), R.id.logoImgView, "field 'logoImgView'", ImageView.class);
		target.cardLayout = c_2.a(c_2.b(view, R.id.cardLayout, "field 'cardLayout'"), R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
	}

}
