/*
 * Copies the seven views of one card-history row into the public fields of a
 * CardHistoryBindView.CardHistoryHeaderViewHolder. ButterKnife.bind in that holder's constructor
 * finds this class by the holder's binary class name plus _ViewBinding and calls this constructor,
 * so the class name and the (holder, View) signature must stay as they are.
 */
package com.work.cardinfo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.work.cardinfo.R;

import butterknife.internal.Utils;

public class CardHistoryBindView$CardHistoryHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Each id must exist under view and the view found must be of the declared type; otherwise
   * ButterKnife throws here at bind time, naming the quoted field.
   */
  public CardHistoryBindView$CardHistoryHeaderViewHolder_ViewBinding(CardHistoryBindView.CardHistoryHeaderViewHolder target,
                                       View view) {
    target.imageView = Utils.castView(Utils.findRequiredView(view,
            R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleTxt = Utils.castView(Utils.findRequiredView(view,
            R.id.titleTxt, "field 'titleTxt'"), R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.jamTxt = Utils.castView(Utils.findRequiredView(view,
            R.id.jamTxt, "field 'jamTxt'"), R.id.jamTxt, "field 'jamTxt'", TextView.class);
    target.nominalTxt = Utils.castView(Utils.findRequiredView(view,
            R.id.nominalTxt, "field 'nominalTxt'"), R.id.nominalTxt, "field 'nominalTxt'", TextView.class);
    target.headerTxt = Utils.castView(Utils.findRequiredView(view,
            R.id.headerTxt, "field 'headerTxt'"), R.id.headerTxt, "field 'headerTxt'", TextView.class);
    target.deskTxt = Utils.castView(Utils.findRequiredView(view,
            R.id.deskTxt, "field 'deskTxt'"), R.id.deskTxt, "field 'deskTxt'", TextView.class);
    target.lastBalanceTxt = Utils.castView(Utils.findRequiredView(view,
            R.id.lastBalanceTxt, "field 'lastBalanceTxt'"), R.id.lastBalanceTxt, "field 'lastBalanceTxt'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
