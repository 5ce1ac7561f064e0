/*
 * Drives DeviceListActivity against Robolectric's Bluetooth. A printer paired before the screen
 * opens must be listed as name, newline, address; a second printer found by a scan must land in
 * the new-devices list; tapping it must finish with RESULT_OK and its address under
 * device_address.
 */
package com.galvizo.bluetoothprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.ListView;

import com.work.cardinfo.R;
import devices.printer.ReceiptPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

  @Test
  public void listsPairedDevicesScansAndReturnsThePickedAddress() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // Paired before setup, so it is listed as soon as the screen is created.
    new ReceiptPrinter("Kasir", "00:11:22:33:44:66").pair();
    ReceiptPrinter nearby = new ReceiptPrinter("Printer", "00:11:22:33:44:55");
    ActivityController<DeviceListActivity> controller = Robolectric.buildActivity(DeviceListActivity.class).setup();
    DeviceListActivity activity = controller.get();
    ListView paired = activity.findViewById(R.id.paired_devices);
    assertEquals("Kasir\n00:11:22:33:44:66", paired.getAdapter().getItem(0));

    nearby.foundBy(activity);
    // idle runs whatever the scan result posted to the main looper before the new-devices list is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    ListView found = activity.findViewById(R.id.new_devices);
    assertEquals(1, found.getAdapter().getCount());
    // getView builds the row for performItemClick; position 0 is the only device found.
    found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("00:11:22:33:44:55", shadowOf(activity).getResultIntent().getStringExtra("device_address"));
    // finished: its receiver goes, so no later night-mode switch recreates it
    controller.destroy();
  }
}
