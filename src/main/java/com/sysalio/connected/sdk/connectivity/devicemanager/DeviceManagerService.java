package com.sysalio.connected.sdk.connectivity.devicemanager;

/** Interface for an internal service managing devices. */
public interface DeviceManagerService {

    /**
     * Call this method if a wifi network has been added.
     */
    void onWifiNetworkAdded();

    /**
     * Call this method if a wifi connection error occurred.
     */
    void onWifiConnectionError();

    /**
     * Call this method if a wifi network has been connected.
     */
    void onWifiNetworkConnected();

    /**
     * Starts device manager.
     */
    void start();

    /**
     * Stops device manager.
     */
    void stop();

    /**
     * Gets the instance id of the DeviceManagerService.
     */
    String getInstanceId();

}
