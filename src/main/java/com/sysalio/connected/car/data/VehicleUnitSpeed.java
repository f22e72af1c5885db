/*
 * Wraps one speedometer unit as an immutable car data value, with a kilometres-per-hour default
 * and a one-line toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;
import com.sysalio.connected.internal.car.Unit;

/**
 * The unit the speedometer of the vehicle shows; null when the vehicle sends an unknown one.
 */
public class VehicleUnitSpeed extends BaseCarDataValue {

    /** The unit used before the vehicle reported one. */
    public static final VehicleUnitSpeed DEFAULT = new VehicleUnitSpeed(Unit.Speed.KMH);

    /**
     * Final but may be null, since the constructor stores it unchecked; toString then prints
     * value=null.
     */
    public final Unit.Speed value;

    public VehicleUnitSpeed(Unit.Speed value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
