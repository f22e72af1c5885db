package com.sysalio.connected.sdk.connectivity.lifecycle.event;

/**
 * Keys of the extra values that come with a {@link CarConnectionEvent}.
 */
public final class CarConnectionEventExtra {

    // only static members
    private CarConnectionEventExtra() {

    }

    /** Extra values for {@link CarConnectionEvent#WIFI_VEHICLE_NETWORK_IN_RANGE}
     * for a {@link java.util.Collection Collection&lt;String&gt;} of SSIDs including all
     * available vehicle wifi networks, known and unknown.*/
    public static final String SSID_LIST = "EXTRA_SSID_LIST";

    /** Extra values for
     * {@link CarConnectionEvent#WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE},
     * {@link CarConnectionEvent#WIFI_NETWORK_ADDING_FAILED}
     * or {@link CarConnectionEvent#WIFI_CONNECTED_TO_FOREIGN_NETWORK} for a
     * {@link String} of the SSID of the vehicle wifi network that was (or is)
     * connected to.*/
    public static final String SSID = "EXTRA_SSID";

}
