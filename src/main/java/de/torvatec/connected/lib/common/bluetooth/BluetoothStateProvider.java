package de.torvatec.connected.lib.common.bluetooth;

import io.reactivex.Observable;

/**
 * Interface wrapping the REAL state of the device hardware monitoring that state ON/OFF of Bluetooth.
 */
public interface BluetoothStateProvider
{
    /**
     * @return Returns an observable that is called when Bluetooth get unavailable and when it becomes available again
     */
    Observable<Boolean> observeState();

    /**
     * Indicates whether the Bluetooth adapter is enabled.
     * @return true if and only if enabled
     */
    boolean isEnabled();

    /**
     * Returns the Bluetooth friendly name of this device.
     *
     * @return the current Bluetooth name as set by the user, or null on error
     */
    String getAdapterName();
}
