package com.sysalio.connected.coex.event;

/**
 * List of extra keys used to transmit information through an intent from this Api Service to the caller
 * through a callback.
 */
public final class BluetoothCoexEventExtra {
    /**
     * Private constructor used to prevent initialization of this class.
     */
    private BluetoothCoexEventExtra() {
    }

    /**
     * The component that received the event.
     */
    public static final String COMPONENT_EXTRA = "COMPONENT_COEX_EXTRA";

    /**
     * Key for the Bluetooth address carried with an event.
     */
    public static final String BT_ADDRESS_EXTRA = "BT_ADDRESS_EXTRA";
}
