package de.torvatec.connected.lib.wifi;

/**
 * Enum that represents the state of the active network.
 */

public enum NetworkType {
    /**
     * No connected network.
     */
    NONE,

    /**
     * Android device connected to a WiFi network.
     */
    WIFI,

    /**
     * Android device connected to a data network (broadband, cellular data, etc.).
     */
    MOBILE,

    /**
     * Android device connected to a network but we have no visibility into what it is.
     * Eg. Android device connected to a VPN network.
     */
    UNKNOWN
}
