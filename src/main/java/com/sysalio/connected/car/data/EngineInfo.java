/*
 * Describes an engine and gearbox through four nested enums and a displacement int, all fixed at
 * construction and rendered line by line by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class EngineInfo extends BaseCarDataValue {
    public enum FuelType {
        UNSPECIFIED, BENZINE_DIRECT_INJECTION, BENZINE_CONVENTIONAL, DIESEL_DIRECT_INJECTION, DIESEL_CONVENTIONAL
    }
    /**
     * Constants start with an underscore because a Java identifier cannot begin with a digit.
     */
    public enum CylinderQuantity {
        _4, _5, _6, _8, _10, _12
    }
    /**
     * Same underscore rule as above, with CONTINUOUS listed ahead of the numbered constants.
     */
    public enum GearQuantity {
        CONTINUOUS, _4, _5, _6, _7, _8
    }
    public enum GearboxType {
        MANUAL, AUTOMATIC, STEPTRONIC, SEQUENTIAL, DOUBLE_CLUTCH_TRANSMISSION
    }
    public final GearQuantity numberOfGears;
    public final CylinderQuantity numberOfcylinders;
    public final FuelType fuelType;
    public final GearboxType gearBoxType;
    public final int displacement;

    /**
     * Each enum argument is stored as given with no null check, so a null value stays in the field
     * and toString prints it as null.
     */
    public EngineInfo(GearQuantity numberOfGears, CylinderQuantity numberOfcylinders,
            FuelType fuelType, GearboxType gearBoxType, int displacement) {
        this.numberOfGears = numberOfGears;
        this.numberOfcylinders = numberOfcylinders;
        this.fuelType = fuelType;
        this.gearBoxType = gearBoxType;
        this.displacement = displacement;
    }

    @Override
    public String toString() {
        return "numberOfGears=" + this.numberOfGears + "\n"
                + "numberOfcylinders=" + this.numberOfcylinders + "\n"
                + "fuelType=" + this.fuelType + "\n"
                + "gearBoxType=" + this.gearBoxType + "\n"
                + " displacement=" + this.displacement + "\n";
    }

}
