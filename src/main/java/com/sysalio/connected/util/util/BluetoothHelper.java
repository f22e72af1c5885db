/*
 * Looks up this device's Bluetooth hardware address through a static method. The class cannot be
 * instantiated.
 */
package com.sysalio.connected.util.util;

import android.bluetooth.BluetoothAdapter;

/**
 * Helper class that provides information about bluetooth devices.
 * 
 * 
 */
public class BluetoothHelper {
	private BluetoothHelper() {
	}

	/**
	 * Returns the local Bluetooth adapter address or null if there is no
	 * bluetooth adapter available.
	 */
	public static String getBluetoothAddress() {
		String result = null;
		BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter returns null on devices without Bluetooth, which leads to the null
		// result.
		if (defaultAdapter != null) {
			result = defaultAdapter.getAddress();
		}
		return result;
	}
}
