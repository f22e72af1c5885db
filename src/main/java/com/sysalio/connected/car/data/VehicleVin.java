/*
 * Wraps the vehicle identification number as an immutable car data value with a one-line toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The (short, seven character) vehicle identification number; null when the vehicle sends none.
 */
public class VehicleVin extends BaseCarDataValue {

    /**
     * May be null; the constructor stores the string unchecked.
     */
    public final String vin;

    public VehicleVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "vin=" + vin + "\n";
    }
}
