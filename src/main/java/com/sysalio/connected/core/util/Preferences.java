/*
 * Holds the string keys of saved preferences and their default values.
 */
package com.sysalio.connected.core.util;

/**
 * Holds key names for saved preferences
 *
 */
public class Preferences {

    public static final String KEY_DEBUG_CAR_SHARING = "debug.carsharing";
    public static final String KEY_DEBUG_CDS_RECORDING = "debug.cds.recording";

    public static final String KEY_ACCESSORY_MODE = "accessory.mode";

    public static final String KEY_ACCESSORY_ETHERNET_IP = "accessory.ethernet.ip";

    /**
     * These defaults are static but not final, so any code can change them for the whole process.
     */
    public static class DefaultValues {
        public static String ACCESSORY_ETHERNET_IP = "";
        public static int ACCESSORY_ETHERNET_PORT = 4004;
    }
}
