/*
 * A shared, stateless switch handler. It writes the checked state straight to the "simpan_riwayat"
 * boolean preference and updates nothing else.
 */
package app.cardinfo.callback;

import android.widget.CompoundButton;

import app.helpers.Prefs;

public final class HistorySaveCheckListener implements CompoundButton.OnCheckedChangeListener {

  public static final HistorySaveCheckListener instance = new HistorySaveCheckListener();

  @Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    Prefs.putBoolean("simpan_riwayat", isChecked);
  }
}
