package com.sysalio.connected.car.app;

/**
 * The brands an application is registered for.
 */
public enum BrandType {

    /**
     * An application type for all brands.
     */
    ALL,
    /**
     * An application type for the Mini brand.
     */
    MINI,
    /**
     * An application type for the Bmw brand.
     */
    BMW
}
