package com.sysalio.connected.car.app.feature.consumption.data;

/**
 * Representing the fuel type.
 */
public enum FuelType {

    /**
     * No fuel type specified.
     */
    UNSPECIFIED,

    /**
     * Petrol fuel.
     */
    PETROL,

    /**
     * Diesel fuel.
     */
    DIESEL;

}
