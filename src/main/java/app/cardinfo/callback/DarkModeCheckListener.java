/*
 * Saves the dark-mode switch under "dark_mode", posts a plain Object on the default EventBus for
 * any subscribers, and then recreates the settings activity so theme code that reads "dark_mode"
 * (as ThemedActivity does) runs again.
 */
package app.cardinfo.callback;

import android.app.Activity;
import android.widget.CompoundButton;

import com.work.cardinfo.feature.SettingActivity;

import app.helpers.Prefs;

import org.greenrobot.eventbus.EventBus;

public final class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final SettingActivity activity;

  public DarkModeCheckListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    final Activity activity = this.activity;
    // The value is written before recreate(), because the new instance reads it while it is being
    // created.
    Prefs.putBoolean("dark_mode", isChecked);
    EventBus.getDefault().post(new Object());
    activity.recreate();
  }
}
