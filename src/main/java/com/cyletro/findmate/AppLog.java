/*
 * Turns the integer connection states, GATT statuses and register states that get logged into
 * short text. Every method has a fallback for values outside its known cases, so an unmatched code
 * still shows up in the log.
 */
package com.cyletro.findmate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

/**
 * Readable names for the numeric connection, GATT and register values that TagConnection logs.
 */
final class AppLog {

    /**
     * The class holds only static helpers, so the private constructor keeps it from being
     * instantiated.
     */
    private AppLog() {
    }

    static String connectionStateToString(int state) {
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED: return "DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING: return "CONNECTING";
            case BluetoothProfile.STATE_CONNECTED: return "CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING: return "DISCONNECTING";
            // An unlisted state keeps its decimal value; for example, 7 gives UNKNOWN(7).
            default: return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * Names the statuses TagConnection tells apart; any other status is shown in hex.
     */
    static String gattStatusToString(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS: return "GATT_SUCCESS";
            case 0x07: return "GATT_INVALID_OFFSET";
            case 0x13: return "GATT_CONN_TERMINATE_PEER_USER";
            case 0x85: return "GATT_ERROR";
            // Written as at least two upper-case hex digits: status 5 becomes 0x05 and 257 becomes
            // 0x101.
            default: return String.format("0x%02X", status);
        }
    }

    static String registeredToString(boolean registered) {
        return registered ? "registered" : "not registered";
    }

    /**
     * Register-state values: 1 asks for the phone id, 2 means registered, 3 means identification
     * failed.
     */
    static String registerStateToString(int registerState) {
        switch (registerState) {
            case 1: return "PHONE_ID_REQUESTED";
            case 2: return "REGISTERED";
            case 3: return "IDENTIFICATION_FAILED";
            // Any other value, including 0, falls here; 0 gives UNKNOWN(0).
            default: return "UNKNOWN(" + registerState + ")";
        }
    }
}
