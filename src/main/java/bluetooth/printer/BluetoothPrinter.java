/*
 * Opens a Bluetooth RFCOMM connection to a device by address and keeps its socket and output
 * stream, or reports whether the default adapter is enabled. The address constructor starts a
 * ConnectTask at once; its doInBackground tries the service record UUID first and then a
 * reflective channel-1 socket. Its onPostExecute, run on the main thread, stores the socket and
 * stream on the owner before telling the PrinterCallback. The callback must be a
 * CardHistoryActivity.PrinterEventListener and the state listener a BluetoothEnableListener, since
 * both are cast.
 */
package bluetooth.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.work.cardinfo.R;
import com.work.cardinfo.feature.CardHistoryActivity;

import app.cardinfo.callback.BluetoothEnableListener;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothPrinter {

  /**
   * The two mode commands differ only in their last byte.
   */
  public static final byte[] NORMAL_MODE_COMMAND = new byte[]{27, 33, 0};
  public static final byte[] BOLD_MODE_COMMAND = new byte[]{27, 33, 1};
  public static final UUID SPP_UUID =
      UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
  public BluetoothAdapter adapter;
  /**
   * Stays null until ConnectTask.onPostExecute gets a connected socket; outputStream is set just
   * after it.
   */
  public BluetoothSocket socket = null;
  public BluetoothDevice device;
  public OutputStream outputStream = null;
  public AdapterStateListener stateListener;
  public PrinterCallback callback;

  public BluetoothPrinter(String address, PrinterCallback callback) {
    this.callback = callback;
    this.adapter = BluetoothAdapter.getDefaultAdapter();
    // getRemoteDevice throws IllegalArgumentException for a string that is not a valid Bluetooth
    // address.
    this.device = adapter.getRemoteDevice(address);

    // Passes this as both owner and printer, so the task fills in this object's socket and hands
    // this same object to onConnected.
    new ConnectTask(new ConnectCallback(this, this), null).execute(device);
  }

   public BluetoothPrinter(AdapterStateListener stateListener) {
    this.stateListener = stateListener;
    this.adapter = BluetoothAdapter.getDefaultAdapter();
     // With no adapter only a toast is shown and onBluetoothState is never called; otherwise it is
     // called once, synchronously, with isEnabled().
     if (this.adapter == null) {
      BluetoothEnableListener listener =
          (BluetoothEnableListener) stateListener;
      Toast.makeText(
          listener
              .activity.getApplicationContext(),
          R.string.bt_not_support,
          Toast.LENGTH_SHORT)
          .show();
    } else if (!this.adapter.isEnabled()) {
      ((BluetoothEnableListener) this.stateListener).onBluetoothState(false);
    } else {
       ((BluetoothEnableListener) this.stateListener).onBluetoothState(true);
     }

  }

  public interface AdapterStateListener {
    void onBluetoothState(boolean enabled);
  }

  public interface PrinterCallback {
    void onConnected(BluetoothPrinter printer);

    void onConnectFailed();
  }

  /**
   * Runs the blocking connect off the main thread and returns the connected socket, or null on
   * failure.
   */
  public static class ConnectTask extends AsyncTask<BluetoothDevice, Void, BluetoothSocket> {

    public ConnectTaskCallback callback;

    public ConnectTask(ConnectTaskCallback callback, ConnectCallback connectCallback) {
      this.callback = callback;
    }

    @Override
    public void onPostExecute(BluetoothSocket result) {
      if (callback != null) {
        ConnectCallback connectCallback =
            (ConnectCallback) callback;
        // A null result means both connect attempts failed.
        if (result != null) {
          BluetoothPrinter owner = connectCallback.owner;
          owner.socket = result;
          try {
            // If getting the stream throws, onConnectFailed is called while owner.socket stays set
            // to the result.
            owner.outputStream = result.getOutputStream();
            final PrinterCallback printerCallback = connectCallback.owner.callback;
            final BluetoothPrinter printer = connectCallback.printer;
            ((CardHistoryActivity.PrinterEventListener) printerCallback).onConnected(printer);
            Log.d("printerbt", "connected successs");
          } catch (IOException ignored) {
            final PrinterCallback printerCallback = connectCallback.owner.callback;
            ((CardHistoryActivity.PrinterEventListener) printerCallback).onConnectFailed();
            Log.e("printerbt", "connected failed 1");
          }
        } else {
          final PrinterCallback printerCallback = connectCallback.owner.callback;
          ((CardHistoryActivity.PrinterEventListener) printerCallback).onConnectFailed();
          Log.e("printerbt", "connected failed 2");
        }
      }
    }

    @Override
    public BluetoothSocket doInBackground(BluetoothDevice... devices) {
      boolean success = false;
      BluetoothSocket socket = null;
      try {
        socket =
            devices[0].createRfcommSocketToServiceRecord(SPP_UUID);
      } catch (IOException ignored) {
        ignored.printStackTrace();
        Log.e("blconnecteed", ignored.getMessage());
      }
      // A failed connect, or a null socket after the create step failed, closes any socket and
      // retries once.
      try {
        socket.connect();
        Log.e("blconnecteed", "Connected");
        success = true;
      } catch (IOException | NullPointerException ignored) {
        // also reached with no socket, when creating it failed above
        Log.e("blconnecteed", ignored.getMessage());
        try {
          Log.e("blconnecteed", "trying fallback...");
          if (socket != null) {
            socket.close();
          }
          // fall back to the hidden createRfcommSocket(int) on channel 1
          BluetoothDevice device = devices[0];
          // Reflection on the hidden createRfcommSocket(int). Any exception here, whether from
          // reflection or connect, closes the socket and ends with a null result.
          Method method = device.getClass().getMethod("createRfcommSocket", int.class);
          int i = 1;
          socket = (BluetoothSocket) method.invoke(device, i);
          socket.connect();
          Log.e("blconnecteed", "Connected");
          success = true;
        } catch (Exception ignore) {
          Log.e("blconnecteed", "Couldn't establish Bluetooth connection!");
          try {
            if (socket != null) {
              socket.close();
            }
          } catch (IOException closeFailed) {
            Log.e("blconnecteed", "Couldn't close the socket");
          }
        }
      }
      // success is set only after a connect returns, so a socket is returned only when it is
      // connected.
      if (success) {
        return socket;
      } else {
        return null;
      }
    }

    /**
     * Empty marker type; onPostExecute casts it to ConnectCallback, so any other implementation
     * would fail there.
     */
    public interface ConnectTaskCallback {

    }

  }

}
