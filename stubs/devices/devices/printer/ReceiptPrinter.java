/*
 * Stand-in for a Bluetooth receipt printer (stubs/devices, tests only): a device known to
 * Robolectric's Bluetooth adapter whose RFCOMM socket keeps every byte written to it. pair() bonds
 * it with the adapter, foundBy() answers a scan with the ACTION_FOUND broadcast, and a printer that
 * is switched off hands out closed sockets, so that connecting fails; one out of reach gives none. Tests register
 * ShadowPrinterDevice, through which BluetoothDevice reaches the printer of its address.
 */
package devices.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReceiptPrinter {
  static final Map<String, ReceiptPrinter> PRINTERS = new HashMap<>();

  public final BluetoothDevice device;
  public final ByteArrayOutputStream received = new ByteArrayOutputStream();
  public boolean switchedOff;

  public boolean outOfReach;

  public ReceiptPrinter(String name, String address) {
    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    shadowOf(device).setName(name);
    PRINTERS.put(address, this);
  }

  public ReceiptPrinter pair() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
    Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
    bonded.add(device);
    shadowOf(adapter).setBondedDevices(bonded);
    return this;
  }

  public void foundBy(Context context) {
    context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
  }

  /** What the printer has received, as text. */
  public String text() {
    return new String(received.toByteArray(), StandardCharsets.UTF_8);
  }

  BluetoothSocket socket() throws IOException {
    if (outOfReach) {
      throw new IOException("printer out of reach");
    }
    BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
    ShadowBluetoothSocket shadow = Shadow.extract(socket);
    shadow.setOutputStream(new PipedOutputStream() {
      @Override
      public void write(int b) {
        received.write(b);
      }

      @Override
      public void write(byte[] b, int off, int len) {
        received.write(b, off, len);
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    });
    if (switchedOff) {
      // a closed socket fails connect() with an IOException
      socket.close();
    }
    return socket;
  }
}
