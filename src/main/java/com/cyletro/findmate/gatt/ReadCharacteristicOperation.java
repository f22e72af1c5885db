/*
 * Starts a read of one characteristic and returns the result of readCharacteristic. It returns
 * false, after logging, when the connection is null, the service is missing or the characteristic
 * is not found.
 */
package com.cyletro.findmate.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.cyletro.findmate.BluetoothLeService;
import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;

import java.util.UUID;

public class ReadCharacteristicOperation extends CharacteristicOperation {
    public static final String TAG = "d";
    public static Logger2 logger = new ReleaseLogger();

    public ReadCharacteristicOperation(BluetoothGatt gatt, UUID serviceUuid, UUID charUuid) {
        super(gatt, serviceUuid, charUuid, "Read ");
    }

    @Override
    public boolean execute() {
        // The service is checked here; the characteristic is checked before the read.
        if ((gatt == null) || (gatt.getService(serviceUuid) == null)) {
            logger.error(TAG, "[%s] Can't read characteristic, mGatt is null or wrong service", address);
        } else {
            BluetoothGattCharacteristic characteristic = gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);
            if (characteristic == null) {
                logger.error(TAG, "[%s] Can't read characteristic, characteristic not found", address);
                return false;
            }

            logger.debug(TAG, "[%s] ReadCharacteristic [%s]", address, BluetoothLeService.serviceInfoMap.get(characteristicUuid));

            // True only means the read was started; the value arrives later through the GATT
            // callback.
            return gatt.readCharacteristic(characteristic);
        }

        return false;
    }
}
