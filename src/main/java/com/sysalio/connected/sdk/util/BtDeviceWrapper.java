/*
 * Thin wrapper over one BluetoothDevice that passes calls straight through; BtAdapterWrapper
 * unwraps it with getDevice to check bonding.
 */
package com.sysalio.connected.sdk.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Wraps a remote {@link BluetoothDevice}.
 */
public class BtDeviceWrapper {

    /**
     * Never reassigned; a null device makes each method throw NullPointerException.
     */
    private final BluetoothDevice mDevice;

    public BtDeviceWrapper(BluetoothDevice device) {
        mDevice = device;
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    /**
     * Starts bonding with the device.
     *
     * @return false when bonding could not be started (it may already be bonded).
     */
    @SuppressWarnings("MissingPermission")
    public boolean createBond(ContextWrapper context) {
        return mDevice.createBond();
    }

    @SuppressWarnings("MissingPermission")
    public BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        // The socket is returned unconnected; the caller must connect it and close it.
        return mDevice.createRfcommSocketToServiceRecord(uuid);
    }

    BluetoothDevice getDevice() {
        return mDevice;
    }
}
