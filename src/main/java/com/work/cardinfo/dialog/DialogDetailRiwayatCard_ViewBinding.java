/*
 * Fills the five view fields of a DialogDetailRiwayatCard from its inflated sheet layout: the
 * title, date, close button, recycler view and swipe layout, each found by id and cast to the
 * field's type.
 */
package com.work.cardinfo.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

public class DialogDetailRiwayatCard_ViewBinding implements Unbinder {

	/**
	 * Every view is required, so a layout missing any of these ids, or holding one of the wrong
	 * class, throws at construction with the field's name in the message.
	 */
	public DialogDetailRiwayatCard_ViewBinding(DialogDetailRiwayatCard target, View source) {
		target.titleTxt = Utils.castView(Utils.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'"), R.id.titleTxt, "field 'titleTxt'", TextView.class);
		target.closeBtn = Utils.castView(Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'"), R.id.closeBtn, "field 'closeBtn'", ImageButton.class);
		target.tglTxt = Utils.castView(Utils.findRequiredView(source, R.id.tglTxt, "field 'tglTxt'"), R.id.tglTxt, "field 'tglTxt'", TextView.class);
		target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		View view = Utils.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
		target.swipeLayout = Utils.castView(view, R.id.swipeLayout, "field 'swipeLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
	}
}
