/*
 * Asks the connected device for its current RSSI. execute returns true whenever the connection is
 * non-null, without checking the boolean from readRemoteRssi.
 */
package com.cyletro.findmate.gatt;

import android.bluetooth.BluetoothGatt;

import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;

public class ReadRssiOperation extends GattOperation {
	public static final String TAG = "e";
	public static Logger2 logger = new ReleaseLogger();

    public ReadRssiOperation(BluetoothGatt gatt) {
        super(gatt, "Read Rssi");
    }

    @Override
    public boolean execute() {
        if (gatt == null) {
            logger.error(TAG, "[%s] Can't read rssi. Gatt is null!", address);
			return false;
        } else {
			logger.debug(TAG, "[%s] Read remote rssi", address);
			gatt.readRemoteRssi();
            return true;
        }
    }
}
