/*
 * Lists the coexistence events, each tied to the intent action string that is used to broadcast it
 * and to filter for it. toString returns that string, and convertToConnectionEvent maps a received
 * action string back to its constant.
 */
package com.sysalio.connected.coex.event;

/**
 * All possible events that this Api Service can receive during its lifetime.
 */
public enum BluetoothCoexEvent {

    START("START_COEX_ACTION"),

    STOP("STOP_COEX_ACTION"),

    SPP_STARTING("SPP_STARTING_COEX_ACTION"),

    SPP_CONNECTED("SPP_CONNECTED_COEX_ACTION"),

    SPP_FAILED("SPP_FAILED_COEX_ACTION"),

    SPP_DISCONNECTED("SPP_DISCONNECTED_COEX_ACTION"),

    HS_STARTED("HS_STARTED_COEX_ACTION"),

    HS_SUCCESS("HS_SUCCESS_COEX_ACTION"),

    HS_FAILED("HS_FAILED_COEX_ACTION"),

    QUERY_COMPONENTS("QUERY_COMPONENTS_COEX_ACTION"),

    REGISTER_COMPONENT("REGISTER_COMPONENT_COEX_ACTION"),

    UNREGISTER_COMPONENT("UNREGISTER_COMPONENT_COEX_ACTION"),

    FETCH_UUID_OF_CONNECTED_DEVICES("REQUEST_UUID");

    private final String mName;

    BluetoothCoexEvent(String name) {
        mName = name;
    }

    /**
     * Compares the action string, not the constant name; SPP_STARTING matches
     * "SPP_STARTING_COEX_ACTION" but not "SPP_STARTING".
     */
    public boolean equalsName(String name) {
        return mName.equals(name);
    }

    public String toString() {
        return mName;
    }

    /**
     * Scans every constant without stopping early; the action strings are distinct, so at most one
     * can match. An unknown name, or null, gives null because String.equals(null) is false.
     */
    public static BluetoothCoexEvent convertToConnectionEvent(String requestName) {
        BluetoothCoexEvent returnEvent = null;

        for (BluetoothCoexEvent connectionEvent : values()) {
            if (connectionEvent.equalsName(requestName)) {
                returnEvent = connectionEvent;
            }
        }
        return returnEvent;
    }
}
