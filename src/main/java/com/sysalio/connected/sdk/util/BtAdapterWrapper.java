/*
 * Routes Bluetooth adapter calls through one object that checks for a missing adapter first.
 * Without an adapter, queries answer false, getRemoteDevice answers null and closeProfileProxy
 * does nothing.
 */
package com.sysalio.connected.sdk.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.Set;

/**
 * Wraps the default {@link BluetoothAdapter}. A device without Bluetooth acts as one whose
 * adapter is off.
 */
@SuppressWarnings("MissingPermission")
public class BtAdapterWrapper {

    private final BluetoothAdapter mAdapter;

    public BtAdapterWrapper() {
        // Null when the device has no Bluetooth; every method tests for that.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isEnabled() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    /**
     * @return the device of that address, or null when there is no adapter.
     */
    public BtDeviceWrapper getRemoteDevice(String address) {
        return mAdapter == null ? null : new BtDeviceWrapper(mAdapter.getRemoteDevice(address));
    }

    public boolean isDeviceBonded(BtDeviceWrapper device) {
        if (mAdapter == null || device == null) {
            return false;
        }
        Set<BluetoothDevice> bonded = mAdapter.getBondedDevices();
        // The bond check goes through BluetoothDevice.equals on the wrapped device, against the
        // set of bonded devices the adapter returns.
        return bonded != null && bonded.contains(device.getDevice());
    }

    public boolean cancelDiscovery() {
        return mAdapter != null && mAdapter.cancelDiscovery();
    }

    public boolean isHfConnected() {
        return isProfileConnected(BluetoothProfile.HEADSET);
    }

    public boolean isA2dpConnected() {
        return isProfileConnected(BluetoothProfile.A2DP);
    }

    public boolean getProfileProxy(ContextWrapper context, BluetoothProfile.ServiceListener listener,
            int profile) {
        // Accepts the SDK's ContextWrapper because it is an Android Context; false means no proxy
        // will be delivered to the listener.
        return mAdapter != null && mAdapter.getProfileProxy(context, listener, profile);
    }

    public void closeProfileProxy(int profile, BluetoothProfile proxy) {
        if (mAdapter != null) {
            mAdapter.closeProfileProxy(profile, proxy);
        }
    }

    /**
     * Only STATE_CONNECTED counts; a profile that is still connecting reads as not connected.
     */
    private boolean isProfileConnected(int profile) {
        return mAdapter != null
                && mAdapter.getProfileConnectionState(profile) == BluetoothProfile.STATE_CONNECTED;
    }
}
