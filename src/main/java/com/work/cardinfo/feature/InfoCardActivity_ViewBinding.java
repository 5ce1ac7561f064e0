/*
 * Fills InfoCardActivity's toolbar, emptyLayout, recyclerView and adLayout from source in the
 * constructor; each lookup fails when its view is missing or of another type.
 */
package com.work.cardinfo.feature;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

public class InfoCardActivity_ViewBinding implements Unbinder {
  public InfoCardActivity_ViewBinding(InfoCardActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // msgTxt and mainLayout are looked up but not stored, so the layout must still contain both
    // views.
    TextView msgTxt = Utils.findRequiredViewAsType(source, R.id.msgTxt, "field 'msgTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    RelativeLayout mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", LinearLayout.class);
  }

  /**
   * Leaves every bound field set; nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}
