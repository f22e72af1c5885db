/*
 * Turns on notifications for one characteristic in two steps. First it enables them locally with
 * setCharacteristicNotification, then it writes ENABLE_NOTIFICATION_VALUE to the characteristic's
 * Client Characteristic Configuration descriptor. Each lookup or call that fails logs an error and
 * returns false. True means the descriptor write was started.
 */
package com.cyletro.findmate.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.cyletro.findmate.BluetoothLeService;
import com.cyletro.findmate.logging.CompositeLogger;
import com.cyletro.findmate.logging.Logger2;

import java.util.UUID;

public class EnableNotificationOperation extends CharacteristicOperation {
    public static final String TAG = "c";
    public static Logger2 logger = new CompositeLogger();

    public EnableNotificationOperation(BluetoothGatt gatt, UUID serviceUuid, UUID charUuid) {
        super(gatt, serviceUuid, charUuid, "Enable ");
    }

    @Override
    public boolean execute() {
        if (gatt == null) {
            logger.error(TAG, "[%s] GATT not initialized", address);
            return false;
        }

        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            logger.error(TAG, "[%s] Can't get service %s disconnect", address, serviceUuid);
            return false;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            logger.error(TAG, "[%s] Can't get characteristic %s, disconnect", address, characteristicUuid);
            return false;
        }

        // Enabling notification locally is not enough on Android; the remote device also needs the
        // descriptor write below before it sends notifications.
        if (gatt.setCharacteristicNotification(characteristic, true) == false) {
            logger.error(TAG, "[%s] Can't set notification in characteristic %s, disconnect", address, characteristicUuid);
            return false;
        }

        // Client Characteristic Configuration descriptor
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor == null) {
            logger.error(TAG, "[%s] Can't get descriptor for characteristic %s, disconnect", address, characteristicUuid);
            return false;
        }

        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        logger.debug(TAG, "[%s] WriteDescriptor [%s]", address, BluetoothLeService.serviceInfoMap.get(characteristicUuid));

        // A true result only means the write was queued; its outcome arrives later through the
        // GATT callback.
        if (gatt.writeDescriptor(descriptor) == false) {
            logger.error(TAG, "[%s] Can't write descriptor for characteristic %s, disconnect", address, characteristicUuid);
            return false;
        }

        return true;
    }
}
