package app.cardinfo.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.work.cardinfo.feature.InfoCardActivity;

/**
 * The permission dialog's positive button: opens this app's settings page, where the storage
 * permission can be granted.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

  public final InfoCardActivity activity;

  public OpenSettingsClickListener(InfoCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivity(intent);
  }
}
