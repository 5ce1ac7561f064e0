/*
 * A shared, stateless switch handler. It writes the checked state straight to the "is_terbilang"
 * boolean preference and updates nothing else.
 */
package app.cardinfo.callback;

import android.widget.CompoundButton;

import app.helpers.Prefs;

public final class TerbilangCheckListener implements CompoundButton.OnCheckedChangeListener {

  public static final TerbilangCheckListener instance = new TerbilangCheckListener();

  @Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    Prefs.putBoolean("is_terbilang", isChecked);
  }
}
