/*
 * Lets the user pick a Bluetooth device and returns its address and name to the caller as the
 * activity result. onCreate fills one list with bonded devices and starts discovery.
 * discoveryReceiver adds unbonded devices as they are found and puts in a placeholder row if none
 * turn up. Both lists share deviceClickListener, which splits the tapped row into name and
 * address. The receiver is registered in onCreate and unregistered in onDestroy, so it only lives
 * while the activity does.
 */
package com.galvizo.bluetoothprinter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.work.cardinfo.R;

import java.util.Iterator;
import java.util.Set;

public class DeviceListActivity
extends AppCompatActivity
{
	public BluetoothAdapter bluetoothAdapter;
	public ArrayAdapter<String> newDevicesAdapter;
	public ArrayAdapter<String> pairedDevicesAdapter;
	public Button scanButton;

	/**
	 * Handles taps on both lists. Discovery is cancelled first so an ongoing scan does not keep
	 * running once a device is chosen.
	 */
	public AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			DeviceListActivity.this.bluetoothAdapter.cancelDiscovery();
			String row = ((TextView)view).getText().toString();
			String nonePaired = DeviceListActivity.this.getResources().getText(R.string.none_paired).toString();
			String noneFound = DeviceListActivity.this.getResources().getText(R.string.none_found).toString();
			Log.i("tag", row);
			// Placeholder rows hold no address, so tapping them does nothing and the activity
			// stays open.
			if ((!row.equals(nonePaired)) && (!row.equals(noneFound)))
			{
				// the last 17 characters are the device's MAC address
				String address = row.substring(-17 + row.length()).trim();
				// Rows are built as name, newline, address. For "Printer\n00:11:22:33:44:55"
				// (length 25), the address is substring(8) and the name is substring(0, 8),
				// "Printer\n", which trim reduces to "Printer".
				String name = row.substring(0, -17 + row.length()).trim();
				Intent intent = new Intent();
				intent.putExtra("device_address", address);
				intent.putExtra("device_name", name);
				DeviceListActivity.this.setResult(RESULT_OK, intent);
				DeviceListActivity.this.finish();
			}
		}
	};

	/**
	 * Fills newDevicesAdapter during discovery and ends the scanning state in the UI once
	 * discovery finishes.
	 */
	public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver()
	{
		@Override
		@SuppressLint("MissingPermission")
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if ("android.bluetooth.device.action.FOUND".equals(action))
			{
				BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
				// Bonded devices already appear in the paired list, so only unbonded ones are
				// added here.
				if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
					newDevicesAdapter.add(bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress());
				}else{
					return;
				}
			}else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)){
				setProgressBarIndeterminateVisibility(false);
				getSupportActionBar().setTitle("List Alat");
				// An empty list after discovery gets the none_found row, which the click listener
				// ignores.
				if (newDevicesAdapter.getCount() == 0) {
					newDevicesAdapter.add(getResources().getText(R.string.none_found).toString());
				}else {
					return;
				}
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_list);
		ListView pairedDevices = findViewById(R.id.paired_devices);
		ListView newDevices = findViewById(R.id.new_devices);
		scanButton = findViewById(R.id.button_scan);
		getSupportActionBar().setTitle("List Alat");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		scanButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				DeviceListActivity.this.doDiscovery();
			}
		});
		// Sets the default result, so leaving by back or the up button reports RESULT_CANCELED
		// with no extras.
		setResult(RESULT_CANCELED);

		pairedDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
		newDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
		ListView pairedListView = findViewById(R.id.paired_devices);
		pairedListView.setAdapter(pairedDevicesAdapter);
		pairedListView.setOnItemClickListener(deviceClickListener);
		ListView newListView = findViewById(R.id.new_devices);
		newListView.setAdapter(newDevicesAdapter);
		newListView.setOnItemClickListener(deviceClickListener);
		// One receiver is registered twice, once per action. onReceive tells the two apart by
		// intent.getAction().
		IntentFilter filterFound = new IntentFilter("android.bluetooth.device.action.FOUND");
		registerReceiver(discoveryReceiver, filterFound);
		IntentFilter filterDisc = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
		registerReceiver(discoveryReceiver, filterDisc);

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
		if (bondedDevices.size() > 0)
		{
			findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
			Iterator<BluetoothDevice> iterator = bondedDevices.iterator();
			while (iterator.hasNext())
			{
				BluetoothDevice device = iterator.next();
				pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
			}
		}
		else
		{
			String str = getResources().getText(R.string.none_paired).toString();
			pairedDevicesAdapter.add(str);
		}
		// Discovery starts as soon as the screen opens; the scan button only restarts it.
		doDiscovery();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (bluetoothAdapter != null) {
			bluetoothAdapter.cancelDiscovery();
		}
		// The receiver must be unregistered here because it was registered in onCreate and holds
		// references to this activity.
		unregisterReceiver(discoveryReceiver);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
	/**
	 * Restarts the scan. Any running discovery is cancelled and the list of found devices is
	 * cleared before startDiscovery, so rows from an earlier scan do not stay behind.
	 */
	public final void doDiscovery()
	{
		Log.d("DeviceListActivity", "doDiscovery()");
		setProgressBarIndeterminateVisibility(true);
		getSupportActionBar().setTitle(R.string.scanning);
		findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}
		newDevicesAdapter.clear();
		bluetoothAdapter.startDiscovery();
	}
}
