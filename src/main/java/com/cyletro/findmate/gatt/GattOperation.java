/*
 * Base type for queued GATT requests, holding the connection, the device address upper-cased at
 * construction, and a short name that tells the request kinds apart. Subclasses implement execute
 * to start the request. Equality compares address, ignoring case, and name, and finish is an empty
 * hook subclasses may override.
 */
package com.cyletro.findmate.gatt;

import android.bluetooth.BluetoothGatt;

public abstract class   GattOperation {
    final BluetoothGatt gatt;
    final String address;
    final String name;

    public GattOperation(BluetoothGatt gatt, String name) {
        this.gatt = gatt;
        // The connection must be non-null at construction, since its device address is read here.
        this.address = this.gatt.getDevice().getAddress().toUpperCase();
        this.name = name;
    }

    @Override
    public String toString() {
        return address.toString() + " " + name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Equality uses only address and name, so two requests of the same kind for the same
        // device compare equal here; subclasses add their own fields.
        GattOperation that = (GattOperation) o;
        if(!this.address.equalsIgnoreCase(that.address)) return false;
        if(!this.name.equals(that.name)) return false;

        return true;
    }

    abstract public boolean execute();

    public String getAddress() {
        return address;
    }

    public void finish() {
    }

}
