/*
 * Chooses the next step once the Bluetooth adapter state is known. When the adapter is off, it
 * asks the system to turn it on with request code 22. When it is on, the user either picks a
 * printer, or, if a "printer_address" is saved, the progress dialog is shown and that printer is
 * opened with the activity's PrinterEventListener.
 */
package app.cardinfo.callback;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.galvizo.bluetoothprinter.DeviceListActivity;
import com.work.cardinfo.feature.CardHistoryActivity;

import bluetooth.printer.BluetoothPrinter;

import app.helpers.Prefs;

public class BluetoothEnableListener implements BluetoothPrinter.AdapterStateListener {
  public final CardHistoryActivity activity;

  public BluetoothEnableListener(CardHistoryActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onBluetoothState(boolean enabled) {
    if (enabled) {
      // If Prefs.contains("printer_address") is false, the device list opens. Its result returns
      // with request code 11.
      if (!Prefs.contains("printer_address")) {
        final Intent newIntent = new Intent(activity, DeviceListActivity.class);
        activity.startActivityForResult(newIntent, 11);
      } else {
        activity.progressDialog.show();
        final String target = Prefs.getString("printer_address");
        // The new printer object is not stored; only its listener links it back to the activity.
        new BluetoothPrinter(target, activity.new PrinterEventListener(null));
      }
    } else {
      final Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      activity.startActivityForResult(btIntent, 22);
    }
  }
}
