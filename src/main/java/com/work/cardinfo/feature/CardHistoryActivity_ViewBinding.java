/*
 * Fills the activity's view fields from the inflated layout and, for the title header, also sets a
 * click handler that copies the card number to the clipboard. Each lookup throws, with a message
 * naming the field, if the layout lacks that view.
 */
package com.work.cardinfo.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

import app.util.MiscUtilsKt;

public class CardHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the header view whose click listener is set in the constructor.
   */
  public View titleLayoutView;

  public CardHistoryActivity_ViewBinding(CardHistoryActivity target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source,
        R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source,
        R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTxt = Utils.castView(Utils.findRequiredView(source,
        R.id.titleTxt, "field 'titleTxt'"), R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.saldoTxt = Utils.castView(Utils.findRequiredView(source,
        R.id.saldoTxt, "field 'saldoTxt'"), R.id.saldoTxt, "field 'saldoTxt'", TextView.class);
    target.noKartuTxt = Utils.castView(Utils.findRequiredView(source,
        R.id.noKartuTxt, "field 'noKartuTxt'"), R.id.noKartuTxt, "field 'noKartuTxt'", TextView.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source,
        R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout' and method 'onSubmit'");
    target.titleLayout = Utils.castView(view, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    titleLayoutView = view;
    // The debouncing listener ignores taps that arrive too fast after one another; spaces are
    // removed before copying, and the tap needs card and its number to be set already, which
    // onCreate does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MiscUtilsKt.copyToClipboard(target, target.card.cardNumber.replace(" ",""));
      }
    });
    target.adLayout = Utils.castView(Utils.findRequiredView(source,
        R.id.adLayout, "field 'adLayout'"), R.id.adLayout, "field 'adLayout'", LinearLayout.class);
    target.logoImgView = Utils.castView(Utils.findRequiredView(source,
        R.id.logoImgView, "field 'logoImgView'"), R.id.logoImgView, "field 'logoImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
