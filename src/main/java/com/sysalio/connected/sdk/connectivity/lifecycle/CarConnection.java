package com.sysalio.connected.sdk.connectivity.lifecycle;

import com.sysalio.connected.sdk.connectivity.wifiscanner.Policy;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;

/**
 * Provides an interface for managing the connection lifecycle.
 * 
 */
public interface CarConnection {

    /**
     * Initializes and starts the connection manager. The method returns
     * immediately. The outcome of the request is reported via
     * {@link com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener}
     */
    void start();

    /**
     * Starts with array of listeners.
     * @param listeners CarConnectionListener .
     */
    void start(CarConnectionListener... listeners);

    /**
     * Sets the wifi credentials used for the connection.
     * 
     * @param ssid
     *            wifi ssid .
     * @param pwd
     *            wifi password .
     */
    void setWifiCredentials(String ssid, String pwd);

    /**
     * Disconnects from opponent and stops the connection.
     */
    void stop();

    /**
     *control connection through vehicle wifi network switching.
     */
    @Deprecated
    void enableWifi();

    /**
     * Connects to the given ssid directly. Unlike setWifiCredentials, only the ssid is passed
     * here, with no password.
     */
    void forceWifiConnect(String ssid);

    /**
     * Sets the registration listener that should be informed of connection events.
     * 
     * @param listener
     *            A connection listener
     */
    void registerCarConnectionListener(CarConnectionListener listener);

    /**
     * remove the registered connection listener.
     * 
     * @param listener
     *            The registered listener which should be removed.
     */
    void unregisterCarConnectionListener(CarConnectionListener listener);

    /**
     * Get a {@link Adapter} implementation of the given abstract adapter class
     * <code>clazz</code>. Allows to connect to the {@link Adapter}.
     * 
     * @param clazz
     *            abstract adapter class
     * @return Returns a {@link Adapter} instance implementing the given
     *         adapter class <code>clazz</code>
     * @throws IllegalArgumentException
     *             if no such adapter could be found.
     * @throws AdapterConnectionException
     *             if adapter is only partly configured or connection
     *             to adapter cannot be created
     */
    <T extends Adapter> T getAdapter(Class<T> clazz)
        throws IllegalArgumentException, AdapterConnectionException;

    /**
     * Start a wifi scanner with your policy to control your feature the WiFi of the phone.
     * 
     * @param policy policy can give you control of
     *            {@link android.net.wifi.WifiManager}
     */
    void startWifiScanner(Policy policy);

    /**
     * stop scan if you already set and started wifi policy of you.
     */
    void stopWifiScanner();

    /**
     * Sets whether the vehicle wifi hotspot should be used.
     * @param should true to use the vehicle wifi hotspot.
     */
    void shouldUseVehicleWifiHotspot(boolean should);

}
