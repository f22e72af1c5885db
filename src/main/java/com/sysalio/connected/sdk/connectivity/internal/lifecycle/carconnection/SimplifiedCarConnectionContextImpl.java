/*
 * Acts as a CarConnectionContext that delegates almost every call to a wrapped
 * CarConnectionContextImpl, but replaces the steps that need the vehicle's own services.
 * Credentials are always reported as present and the car network as connected. Connecting to a
 * VIN's network and vehicle range checks do nothing. Starting the device manager login at once
 * emits a DEVICE_MANAGER_LOGIN_SUCCESS internal event instead of logging in. Listener
 * registration, event sending, Wi-Fi state and certificates all stay in the wrapped context.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceType;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides the functionality needed for the {@link CarConnectionStateMachine}
 * by delegating to a {@link CarConnectionContextImpl}, with a simplified
 * device manager login and no vehicle range checks.
 */
public class SimplifiedCarConnectionContextImpl implements CarConnectionContext {

	/**
	 * Target of every delegated call; it must be non-null, or the first delegated call throws
	 * NullPointerException.
	 */
	private final CarConnectionContextImpl mFullCarNetworkContext;

	public SimplifiedCarConnectionContextImpl(CarConnectionContextImpl librarySettings) {

		mFullCarNetworkContext = librarySettings;
	}

	@Override
	public boolean checkWifiPermissions() {
		return mFullCarNetworkContext.checkWifiPermissions();
	}

	@Override
	public boolean checkWifiPermissionsForConnecting() {
		return mFullCarNetworkContext.checkWifiPermissionsForConnecting();
	}

	@Override
	public boolean isWifiConnecting() {
		return mFullCarNetworkContext.isWifiConnecting();
	}

	@Override
	public boolean isWifiEnabled() {
		return mFullCarNetworkContext.isWifiEnabled();
	}

	@Override
	public void connectToSavedWifiNetworks() {
		mFullCarNetworkContext.connectToSavedWifiNetworks();
	}

	/**
	 * Does nothing, so no network connection is started for the given VIN.
	 */
	@Override
	public void connectToWifiNetwork(String vin) {
	}

	@Override
	public void deleteEntryBecauseOfWrongCredentials() {
		mFullCarNetworkContext.deleteEntryBecauseOfWrongCredentials();
	}

	/**
	 * Always true, so StateCheckWifiCredentialsAvailable always moves on to
	 * StateEstablishingWifiConnection and never to StateWaitingForWifiCredentials.
	 */
	@Override
	public boolean hasWifiCredentials() {
		return true;
	}

	@Override
	public boolean isWifiConnected() {
		return mFullCarNetworkContext.isWifiConnected();
	}

	@Override
	public void updateProcessBinding() {
		mFullCarNetworkContext.updateProcessBinding();
	}

	@Override
	public void forceUnbindProcess() {
		mFullCarNetworkContext.forceUnbindProcess();
	}

	@Override
	public void shouldUseVehicleWifiHotspot(boolean value) {
		mFullCarNetworkContext.shouldUseVehicleWifiHotspot(value);
	}

	@Override
	public void saveAndConnectToWifi(WifiCredentials credentials) {
		mFullCarNetworkContext.saveAndConnectToWifi(credentials);
	}

	@Override
	public void saveAndConnectToWifi(String vin, WifiCredentials credentials) {
		mFullCarNetworkContext.saveAndConnectToWifi(vin, credentials);
	}

	@Override
	public boolean isSsidSavedInNetworkInfoStore(String ssid) {
		return mFullCarNetworkContext.isSsidSavedInNetworkInfoStore(ssid);
	}

	@Override
	public void pair() {
		mFullCarNetworkContext.pair();
	}

	@Override
	public void closePairingConnection() {
		mFullCarNetworkContext.closePairingConnection();
	}

	@Override
	public void sendInternalConnectionEvent(InternalConnectionEvent event, Map<String, Serializable> params) {
		mFullCarNetworkContext.sendInternalConnectionEvent(event, params);
	}

	@Override
	public void sendInternalConnectionEvent(InternalConnectionEvent event) {
		mFullCarNetworkContext.sendInternalConnectionEvent(event);
	}

	@Override
	public void sendCarConnectionEvent(CarConnectionEvent event, Map<String, Object> params) {
		mFullCarNetworkContext.sendCarConnectionEvent(event, params);
	}

	@Override
	public void sendCarConnectionEvent(CarConnectionEvent event) {
		mFullCarNetworkContext.sendCarConnectionEvent(event);
	}

	@Override
	public void registerCarConnectionListener(CarConnectionListener listener) {
		mFullCarNetworkContext.registerCarConnectionListener(listener);
	}

	@Override
	public void unregisterCarConnectionListener(CarConnectionListener listener) {
		mFullCarNetworkContext.unregisterCarConnectionListener(listener);
	}

	@Override
	public void setConnectionState(ConnectionStateWrapper connectionStateWrapper) {
		mFullCarNetworkContext.setConnectionState(connectionStateWrapper);
	}

	@Override
	public void sendCarConnectionError(CarConnectionError error) {
		mFullCarNetworkContext.sendCarConnectionError(error);
	}

	/**
	 * Reports a successful device manager login over WIFI right away, with a placeholder VIN.
	 */
	@Override
	public void startDeviceManagerLoginOverWifi() {
		// The transport entry is WIFI's name, which is the value CarConnectionStateMachineListener
		// checks. The VIN entry is non-null, so that listener stores this fixed placeholder
		// through updateVin before calling onDeviceManagerLoginSuccess.
		Map<String, Serializable> map = new HashMap<String, Serializable>();
		map.put("CARNETWORK_EVENT_IS_BLUETOOTH_OR_WIFI", TransportServiceType.WIFI.name());
		map.put("EXTRA_VIN", "default_VIN_as_vm_does_not_support_devm");
		mFullCarNetworkContext.sendInternalConnectionEvent(InternalConnectionEvent.DEVICE_MANAGER_LOGIN_SUCCESS, map);
	}

	/**
	 * Nothing to stop, since starting the login only sends one event.
	 */
	@Override
	public void stopDeviceManagerLoginOverWifi() {
	}

	/**
	 * Always true, whatever network the device is on, as nothing is asked of the wrapped context.
	 */
	@Override
	public boolean isConnectedToCarNetwork() {
		return true;
	}

	@Override
	public void closeConnections() {
		mFullCarNetworkContext.closeConnections();
	}

	@Override
	public void enableWifi() {
		mFullCarNetworkContext.enableWifi();
	}

	@Override
	public boolean isInCarSubnet() {
		return mFullCarNetworkContext.isInCarSubnet();
	}

	@Override
	public void updateVin(String vin) {
		mFullCarNetworkContext.updateVin(vin);
	}

	/**
	 * An IllegalArgumentException from the wrapped context reaches the caller unchanged.
	 */
	@Override
	public void setPairingConfig(PairingConfiguration pairingConfig) throws IllegalArgumentException {
		mFullCarNetworkContext.setPairingConfig(pairingConfig);
	}

	@Override
	public void checkForCertificate() {
		mFullCarNetworkContext.checkForCertificate();
	}

	@Override
	public void announceReadyForServiceConnections() {
		mFullCarNetworkContext.announceReadyForServiceConnections();
	}

	@Override
	public void deleteCertificate(String name) {
		mFullCarNetworkContext.deleteCertificate(name);
	}

	@Override
	public void deleteCertLastConnectedVin() {
		mFullCarNetworkContext.deleteCertLastConnectedVin();
	}

	/**
	 * Checks if IPv4 is available.
	 */
	@Override
	public boolean isIPv4Available() {
		return mFullCarNetworkContext.isIPv4Available();
	}

	/**
	 * Does nothing, so WIFI_VEHICLE_NETWORK_IN_RANGE events handled by
	 * CarConnectionStateMachineListener trigger no range notification through this context.
	 */
	@Override
	public void checkAndNotifyVehicleInRangeInternally(String[] vins) {
	}

	@Override
	public void startCheckingIp() {
		mFullCarNetworkContext.startCheckingIp();
	}

	@Override
	public void stopCheckingIp() {
		mFullCarNetworkContext.stopCheckingIp();
	}
}
