/*
 * A shared, stateless switch handler. It writes the checked state straight to the
 * "samarkan_no_kartu" boolean preference and updates nothing else.
 */
package app.cardinfo.callback;

import android.widget.CompoundButton;

import app.helpers.Prefs;

public final class MaskCardCheckListener implements CompoundButton.OnCheckedChangeListener {

  public static final MaskCardCheckListener instance = new MaskCardCheckListener();

  @Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    Prefs.putBoolean("samarkan_no_kartu", isChecked);
  }
}
