/*
 * Declares the single context object that car connection states share and call from their event
 * handlers. It covers Wi-Fi control and credentials, permission and network checks, pairing,
 * device-manager login over Wi-Fi, certificate handling, IP checking and event delivery to
 * listeners. States keep no connection data of their own; CarBaseState hands the same context to
 * each state it creates, so the data lives in the implementation across transitions.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;

import java.util.Map;

/**
 * Shared data between states for establishing a car connection.
 */
public interface CarConnectionContext extends ConnectionContext {

    public void connectToWifiNetwork(String pSsid);

    public void connectToSavedWifiNetworks();

    public boolean hasWifiCredentials();

    public boolean isWifiConnected();

    public void announceReadyForServiceConnections();

    public void closeConnections();

    public void sendCarConnectionEvent(CarConnectionEvent pEvent);

    /**
     * This overload sends extra key-value data with the event; the one-argument form sends the
     * event alone.
     */
    public void sendCarConnectionEvent(CarConnectionEvent pEvent, Map<String, Object> pExtra);

    public void checkAndNotifyVehicleInRangeInternally(String[] vins);

    public boolean checkWifiPermissions();

    public boolean checkWifiPermissionsForConnecting();

    public boolean isSsidSavedInNetworkInfoStore(String pSsid);

    /**
     * Declared to throw IllegalArgumentException, so callers must be ready for a configuration to
     * be rejected.
     */
    public void setPairingConfig(PairingConfiguration pConfig) throws IllegalArgumentException;

    public void shouldUseVehicleWifiHotspot(boolean pShouldUse);

    public void saveAndConnectToWifi(WifiCredentials credentials);

    /**
     * The vin form ties the saved credentials to one vehicle; the other form passes only
     * the credentials.
     */
    public void saveAndConnectToWifi(String vin, WifiCredentials credentials);

    public void stopCheckingIp();

    /**
     * Pairs with stopCheckingIp; a state that starts IP checking needs a matching stop when it
     * leaves.
     */
    public void startCheckingIp();

    public boolean isIPv4Available();

    public void setConnectionState(ConnectionStateWrapper pConnectionState);

    public void updateProcessBinding();

    public void forceUnbindProcess();

    void pair();

    void closePairingConnection();

    void deleteEntryBecauseOfWrongCredentials();

    void startDeviceManagerLoginOverWifi();

    void deleteCertLastConnectedVin();

    public void enableWifi();

    boolean isWifiEnabled();

    boolean isInCarSubnet();

    void updateVin(String pVin);

    boolean isConnectedToCarNetwork();

    void deleteCertificate(String pVin);

    boolean isWifiConnecting();

    void checkForCertificate();

    void stopDeviceManagerLoginOverWifi();
}
