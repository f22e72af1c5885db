/*
 * Base for operations addressed to one characteristic of one GATT service. It adds the service and
 * characteristic UUIDs to the address and name kept by GattOperation. Two operations are equal
 * only when address, name and both UUIDs match. Subclasses override execute, whose default here
 * does nothing and returns false.
 */
package com.cyletro.findmate.gatt;

import android.bluetooth.BluetoothGatt;

import com.cyletro.findmate.BluetoothLeService;

import java.util.UUID;

public class CharacteristicOperation extends GattOperation {
    public final UUID characteristicUuid;
    final UUID serviceUuid;

    public CharacteristicOperation(BluetoothGatt gatt, UUID serviceUuid, UUID charUuid, String name) {
        super(gatt, name);
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = charUuid;
    }

    @Override
    public String toString() {
        // String.valueOf turns a missing map entry into the text "null" instead of throwing.
        return super.toString() + String.valueOf(BluetoothLeService.serviceInfoMap.get(characteristicUuid));
    }

    @Override
    public boolean equals(Object o) {
        // The cast relies on super.equals having already returned true for o.
        if (super.equals(o)) {
            CharacteristicOperation that = (CharacteristicOperation) o;
            if (!this.serviceUuid.equals(that.serviceUuid)) return false;
            if (!this.characteristicUuid.equals(that.characteristicUuid)) return false;

            return true;
        }

        return false;
    }

    @Override
    public boolean execute() {
        return false;
    }
}
