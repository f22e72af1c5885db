package com.sysalio.connected.car.util;

/**
 * Convenience class to contain all static broadcast related extra strings. <br>
 * These strings can be used to identify extras in a Bundle received by a BroadcastReceiver.<br>
 */
public final class BroadcastExtraStringIdentifier {

    /**
     * Extra containing the current vehicle brand.
     */
    public static final String EXTRA_CURRENT_VEHICLE_BRAND = "com.sysalio.connected.extras.vehicle.brand";

    /**
     * Extra containing the current vehicle language.
     */
    public static final String EXTRA_CURRENT_VEHICLE_LANGUAGE = "com.torvatec.connected.core.car.extraCurrentVehicleLanguage";

}
