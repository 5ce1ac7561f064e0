/*
 * Wires SettingActivity's views into its fields and sends two clicks to its methods, all inside
 * the constructor. Each view is looked up under source, so the layout must already be inflated
 * when the binding is built.
 */
package com.work.cardinfo.feature;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.cardinfo.R;

/**
 * Binds the switches, the remove-ads button and the version label; bahasaTxt opens the language
 * dialog and removeAdBtn starts the purchase. A missing id makes construction throw.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup finds the view by id under source and casts it to the field's type; the quoted
   * string only names the field or method in the error raised when a lookup fails.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.darkModeSwitch = Utils.findRequiredViewAsType(source, R.id.darkModeSwitch, "field 'darkModeSwitch'", SwitchCompat.class);
    target.simpanRiwayatSwitch = Utils.findRequiredViewAsType(source, R.id.simpanRiwayatSwitch, "field 'simpanRiwayatSwitch'", SwitchCompat.class);
    target.samarkanSwitch = Utils.findRequiredViewAsType(source, R.id.samarkanSwitch, "field 'samarkanSwitch'", SwitchCompat.class);
    target.terbilangSwitch = Utils.findRequiredViewAsType(source, R.id.terbilangSwitch, "field 'terbilangSwitch'", SwitchCompat.class);
    target.versiTxt = Utils.findRequiredViewAsType(source, R.id.versiTxt, "field 'versiTxt'", TextView.class);
    // bahasaTxt gets no field: the view is held just long enough to attach its listener, and a
    // quick double tap reaches showLanguageDialog once, not twice.
    View view = Utils.findRequiredView(source, R.id.bahasaTxt, "method 'showLanguageDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLanguageDialog();
      }
    });
    // removeAdBtn is both stored and given a listener, which is why its error text names a field
    // and a method.
    target.removeAdBtn = Utils.findRequiredViewAsType(source, R.id.removeAdBtn, "field 'removeAdBtn' and method 'removeAds'", Button.class);
    target.removeAdBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAds();
      }
    });
  }

  /**
   * Nothing is cleared here: the fields and both listeners keep their views after unbind, and
   * calling it more than once changes nothing.
   */
  @Override
  public void unbind() {
  }
}
