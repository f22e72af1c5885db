package com.sysalio.connected.sdk.connectivity.lifecycle.event;

/**
 * Events reported while connecting to the car.
 */
public enum CarConnectionEvent {

    // ---------------------------
    // wifi specific
    // ---------------------------

    /**
     * It was not possible to add the provided SSID/WPA to the system. Use the
     * extra {@link CarConnectionEventExtra#SSID} to receive the affected SSID.
     */
    WIFI_NETWORK_ADDING_FAILED,

    /**
     * The wifi module of the mobile device is disabled. Activate it to use the
     * {@link com.sysalio.connected.sdk.Connectivity Connectivity} framework.
     */
    WIFI_DISABLED,

    /**
     * There was nothing known about how to connect to the car. Try setting the
     * SSID and the WPA.
     */
    WIFI_NO_CREDENTIALS,

    /**
     * The client app was not allowed to check or change the wifi connection.
     * Check if the app has the following permissions:
     * <ul>
     * <li>android.permission.ACCESS_NETWORK_STATE</li>
     * <li>android.permission.ACCESS_WIFI_STATE</li>
     * <li>android.permission.CHANGE_WIFI_STATE</li>
     * <li>android.permission.INTERNET</li>
     * </ul>
     */
    WIFI_NOT_ALLOWED,

    /**
     * The wifi module of the mobile device is connected to a wifi network
     * unknown to the connectivity framework. Use the extra
     * {@link CarConnectionEventExtra#SSID} to receive the affected SSID.
     */
    WIFI_CONNECTED_TO_FOREIGN_NETWORK,

    /**
     * One or more vehicle networks are in wifi-range. Use the extra
     * {@link CarConnectionEventExtra#SSID_LIST} to receive all available
     * vehicle SSIDs, including known and unknown ones.
     */
    WIFI_VEHICLE_NETWORK_IN_RANGE,

    /**
     * At least one of the available vehicle SSIDs was known to the
     * connectivity framework.
     */
    WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE,

    /**
     * At least one of the available vehicle SSIDs was unknown to the
     * connectivity framework, so the framework cant set the credentials.
     */
    WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE,

    /**
     * There were no vehicle SSIDs in range.
     */
    WIFI_NO_VEHICLE_NETWORK_IN_RANGE,

    /**
     * The location service need to be activated for wifi-scanning.
     */
    LOCATION_SERVICE_DISABLED,

    /**
     * Access the coarse location service was not allowed. Please add
     * android.permission.ACCESS_COARSE_LOCATION to your application's
     * permission.
     */
    ACCESS_LOCATION_PERMISSION_NOT_GRANTED,
    /**
     * The wifi credentials were wrong.
     */
    WIFI_WRONG_CREDENTIALS,
    /**
     * The wifi network is not available.
     */
    WIFI_NETWORK_NOT_AVAILABLE,


    // ---------------------------
    // bluetooth (transport channel) specific
    // ---------------------------

    /**
     * The bluetooth module of the mobile device is disabled. Activate it to use
     * the Connectivity framework.
     */
    BT_DISABLED,

    /**
     * Too many transport channel devices in use, no more connections possible
     */
    TOO_MANY_TC_DEVICES,
}
