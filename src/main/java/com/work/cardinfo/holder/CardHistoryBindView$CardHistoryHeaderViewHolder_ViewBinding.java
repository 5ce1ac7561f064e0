package com.work.cardinfo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.work.cardinfo.R;

import click.c_2;

public class CardHistoryBindView$CardHistoryHeaderViewHolder_ViewBinding implements Unbinder {
  public CardHistoryBindView$CardHistoryHeaderViewHolder_ViewBinding(CardHistoryBindView.CardHistoryHeaderViewHolder target,
                                       View view) {
    // The class passed last must match the declared type of the target field.
    target.imageView = c_2.a(c_2.b(view,
            R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = c_2.a(c_2.b(view,
            R.id.titleTxt, "field 'titleTxt'"), R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.jamTxt = c_2.a(c_2.b(view,
            R.id.jamTxt, "field 'jamTxt'"), R.id.jamTxt, "field 'jamTxt'", TextView.class);
    target.nominalTxt = c_2.a(c_2.b(view,
            R.id.nominalTxt, "field 'nominalTxt'"), R.id.nominalTxt, "field 'nominalTxt'", TextView.class);
    target.headerTxt = c_2.a(c_2.b(view,
            R.id.headerTxt, "field 'headerTxt'"), R.id.headerTxt, "field 'headerTxt'", TextView.class);
    target.deskTxt = c_2.a(c_2.b(view,
            R.id.deskTxt, "field 'deskTxt'"), R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.lastBalanceTxt = c_2.a(c_2.b(view,
            R.id.lastBalanceTxt, "field 'lastBalanceTxt'"), R.id.lastBalanceTxt, "field 'lastBalanceTxt'", TextView.class);
  }

}
