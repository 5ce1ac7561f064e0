/*
 * Fills the four TextView fields of a RecyclerAdapter.HistoryViewHolder from one inflated row
 * view, looking each view up by its id and casting it to the field's declared type.
 */
package com.work.cardinfo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

public class RecyclerAdapter$HistoryViewHolder_ViewBinding implements Unbinder {

	/**
	 * Each lookup goes through findRequiredView, so a row layout that lacks one of these ids
	 * throws an exception naming the field here, instead of leaving a null field for
	 * onBindViewHolder to hit later; castView fails the same way for a view of the wrong class.
	 */
	public RecyclerAdapter$HistoryViewHolder_ViewBinding(RecyclerAdapter.HistoryViewHolder target, View source) {
		target.tipeKartuTxt = Utils.castView(Utils.findRequiredView(source, R.id.tipeKartuTxt, "field 'tipeKartuTxt'"), R.id.tipeKartuTxt, "field 'tipeKartuTxt'", TextView.class);
		target.noKartuTxt = Utils.castView(Utils.findRequiredView(source, R.id.noKartuTxt, "field 'noKartuTxt'"), R.id.noKartuTxt, "field 'noKartuTxt'", TextView.class);
		target.tglTxt = Utils.castView(Utils.findRequiredView(source, R.id.tglTxt, "field 'tglTxt'"), R.id.tglTxt, "field 'tglTxt'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
		LinearLayout itemLayout = Utils.castView(view, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
		target.saldoTxt = Utils.castView(Utils.findRequiredView(source, R.id.saldoTxt, "field 'saldoTxt'"), R.id.saldoTxt, "field 'saldoTxt'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
