/*
 * Part of the Bluetooth receipt printer stand-in (stubs/devices, tests only): the RFCOMM sockets of
 * a device with a ReceiptPrinter at its address are that printer's; other devices keep
 * Robolectric's behaviour. Register with @Config(shadows = ShadowPrinterDevice.class).
 */
package devices.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

@Implements(BluetoothDevice.class)
public class ShadowPrinterDevice extends ShadowBluetoothDevice {
  @RealObject
  BluetoothDevice realDevice;

  @Implementation
  protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
    ReceiptPrinter printer = ReceiptPrinter.PRINTERS.get(realDevice.getAddress());
    return printer == null ? super.createRfcommSocketToServiceRecord(uuid) : printer.socket();
  }

  /** The hidden channel call that BluetoothPrinter falls back on gives the same kind of socket. */
  @Implementation
  protected BluetoothSocket createRfcommSocket(int channel) throws IOException {
    return createRfcommSocketToServiceRecord(null);
  }
}
