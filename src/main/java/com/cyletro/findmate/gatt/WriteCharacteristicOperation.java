/*
 * Writes a stored byte array to one characteristic and returns the result of writeCharacteristic.
 * On any failure it logs, drops its reference to the value and returns false.
 */
package com.cyletro.findmate.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.cyletro.findmate.BluetoothLeService;
import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;

import java.util.UUID;

public class WriteCharacteristicOperation extends CharacteristicOperation {
    public static final String TAG = "f";
	public static Logger2 logger = new ReleaseLogger();
    /**
     * Kept until execute fails; a successful write leaves it in place.
     */
    byte[] value = null;

    public WriteCharacteristicOperation(BluetoothGatt gatt, UUID serviceUuid, UUID charUuid, byte[] value) {
        super(gatt, serviceUuid, charUuid, "Write ");
        this.value = value;
    }

    @Override
    public boolean execute() {
        if ((gatt == null) || (gatt.getService(serviceUuid) == null)) {
            logger.error(TAG, "[%s] Can't write characteristic, mGatt is null or wrong service", address);
            value = null;
        } else {
            // A missing characteristic makes the write fail.
            BluetoothGattCharacteristic characteristic = gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);

            // setValue is only attempted on a found characteristic, and the write is issued only
            // if setValue returns true.
            if (characteristic != null && characteristic.setValue(value)) {
                logger.debug(TAG, "[%s] WriteCharacteristic [%s]", address, BluetoothLeService.serviceInfoMap.get(characteristicUuid));

                return gatt.writeCharacteristic(characteristic);
            }

            value = null;
            return false;
        }

        return false;
    }
}
