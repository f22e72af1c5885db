package com.sysalio.connected.coex;

/**
 * Public contract for all Coex related definitions (e.g. actions, intent data, etc.)
 */
public final class CoexConstants {

    /**
     * A bluetooth profile connection is being or has been disconnected.
     */
    public static final String ON_BT_DISABLED_ACTION = "ON_BT_DISABLED_ACTION";

    /**
     * A bluetooth device has been bonded and has also BTApp profile enabled.
     */
    public static final String ON_BT_CONNECTED_ACTION = "ON_BT_CONNECTED_ACTION";

    /**
     * A bluetooth profile connection has been established.
     */
    public static final String ON_BT_ENABLED_ACTION = "ON_BT_ENABLED_ACTION";

    /* Extra parameters for the above actions */

    /**
     * This defines the {@link android.bluetooth.BluetoothDevice} address.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "EXTRA_DEVICE_ADDRESS";

    /**
     * This defines the {@link android.bluetooth.BluetoothDevice} name.
     */
    public static final String EXTRA_DEVICE_NAME = "EXTRA_DEVICE_NAME";

    /**
     * This defines the car brand.
     */
    public static final String EXTRA_CAR_BRAND = "EXTRA_CAR_BRAND";

    /**
     * Holds constants only and is never instantiated.
     */
    private CoexConstants() {
    }
}
