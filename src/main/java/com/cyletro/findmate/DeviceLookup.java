/*
 * Validates a tag address step by step and keeps the outcome in shared static state. checkDevice
 * rejects a null or malformed address, then looks for a registered tag with that address and
 * stores it as the current device. checkConnected runs that check and also requires the device to
 * be in range. Each returns null on success or the failure, which getLastError keeps returning
 * until the next check.
 */
package com.cyletro.findmate;

import android.bluetooth.BluetoothAdapter;

public final class DeviceLookup {
    private static OperationResult lastError = null;
    private static TagConnection currentDevice;

    public static OperationResult checkConnected(final String address) {
        lastError = checkDevice(address);

        if (null != lastError)
            return lastError;

        if (!currentDevice.isInRange()) {
            lastError = new OperationResult(OperationResult.ErrorCode.DEVICE_NOT_CONNECTED, address + " not connected");
            return lastError;
        }
        return null;
    }

    public static OperationResult checkDevice(final String address) {
        lastError = null;

        if (null == address) {
            lastError = new OperationResult(OperationResult.ErrorCode.INCORRECT_PARAMETER, "null device address");
            return lastError;
        }

        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            lastError = new OperationResult(OperationResult.ErrorCode.INVALID_BT_ADDRESS);
            return lastError;
        }

        // Reassigned on every lookup, so a miss leaves null here, while an earlier null or
        // malformed address keeps the previous device.
        currentDevice = TagRegistry.findConnectedTag(address);

        if (null == currentDevice) {
            lastError = new OperationResult(OperationResult.ErrorCode.INCORRECT_PARAMETER, address + " not registered");
            return lastError;
        }
        return null;
    }

    public static OperationResult getLastError() {
        return lastError;
    }

    public static TagConnection getCurrentDevice() {
        return currentDevice;
    }
}
