/*
 * Holds the two BluetoothPrinter references that ConnectTask reads: owner receives the socket and
 * stream, and printer is passed to onConnected.
 */
package bluetooth.printer;

public class ConnectCallback implements BluetoothPrinter.ConnectTask.ConnectTaskCallback {

  public final BluetoothPrinter owner;

  public final BluetoothPrinter printer;

  public ConnectCallback(BluetoothPrinter owner, BluetoothPrinter printer) {
    this.owner = owner;
    this.printer = printer;
  }
}
