/*
 * Routes internal connection events to the car connection state machine or to its connection
 * context. onEvent first drops every event whose params hold a non-null value under
 * EXTRA_SERVICE_CONNECTION_TYPE, then switches on the event. Most cases call one state machine
 * callback. A few call the context to save Wi-Fi credentials, re-emit a public CarConnectionEvent
 * or delete a certificate, and some are accepted with no action. Parameters arrive in the params
 * map under string keys and are cast to the type each case expects. Device manager events also
 * need the transport key to name WIFI.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceType;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;

import timber.log.Timber;

import java.util.Map;

/**
 * This listener aggregates the events necessary for proper event handling in the {@link CarConnectionStateMachine}.
 */
public class CarConnectionStateMachineListener implements EventListener<InternalConnectionEvent> {

	/**
	 * Receives most events as one callback each; the current state decides what the callback does.
	 */
	private final CarConnectionStateMachine mCarConnectionStateMachine;

	/**
	 * Handles the cases that act outside the state machine: saving credentials, re-emitting public
	 * events, range checks, certificate deletion and the IPv4 re-check.
	 */
	private final CarConnectionContext mCarConnectionContext;

	public CarConnectionStateMachineListener(CarConnectionStateMachine carConnectionStateMachine,
													CarConnectionContext carConnectionContext) {
		mCarConnectionStateMachine = carConnectionStateMachine;
		mCarConnectionContext = carConnectionContext;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(InternalConnectionEvent event, Map<String, Object> params) {
		// A map with any non-null value under this key is skipped whole, so only events without a
		// service connection type drive the car connection.
		if (isCarConnectionEvent(params.get("EXTRA_SERVICE_CONNECTION_TYPE"))) {
			switch (event) {
				case BLUETOOTH_CONNECTED :
					mCarConnectionStateMachine.onBluetoothAvailable();
					break;
				// Cases with no action are still listed, so they do not reach the default branch's
				// debug log.
				case BLUETOOTH_DISCONNECTED :
					break;
				case WIFI_CONNECTING :
					mCarConnectionStateMachine.onWifiConnecting();
					break;
				case WIFI_CONNECTED :
					mCarConnectionStateMachine.onWifiConnected();
					break;
				case WIFI_DISCONNECTED :
					mCarConnectionStateMachine.onWifiDisconnected();
					break;
				case PAIRING_SUCCESS :
					mCarConnectionStateMachine.onPairingSuccess();
					break;
				case PAIRING_ERROR :
					// The value must be a PairingCancellationReason or null; any other type makes
					// the cast throw ClassCastException.
					final PairingCancellationReason reason =
										(PairingCancellationReason) params.get("EXTRA_PAIRING_FAIL_REASON");
					mCarConnectionStateMachine.onPairingError(reason);
					break;
				case PAIRING_EXCEPTION :
					final PairingCancellationReason errorReason = (PairingCancellationReason) params
							.get("EXTRA_PAIRING_FAIL_REASON");
					// Reads the same reason key as PAIRING_ERROR but reports it through
					// onPairingNoSuccess instead of onPairingError.
					mCarConnectionStateMachine.onPairingNoSuccess(errorReason);
					break;
				case WIFI_CREDENTIALS_AVAILABLE :
					final String ssid = (String) params.get("EXTRA_SSID");
					final String wpa2Key = (String) params.get("EXTRA_WPA2KEY");
					final String vin = (String) params.get("EXTRA_VIN");
					// With a VIN the credentials are saved under that VIN; without one the
					// VIN-less overload is used. Null SSID or key values are passed on unchanged.
					try {
						if (vin != null) {
							mCarConnectionContext.saveAndConnectToWifi(vin, new WifiCredentials(ssid, wpa2Key));
						} else {
							mCarConnectionContext.saveAndConnectToWifi(new WifiCredentials(ssid, wpa2Key));
						}

					} catch (WifiService.WifiException e) {
						// A failed save is only logged at debug level, so the state machine gets
						// no signal from this case.
						Timber.d(e.getErrorMessage());
					}
					break;
				case ACCESS_LOCATION_PERMISSION_NOT_GRANTED :
					// Passed straight to public listeners as a CarConnectionEvent; the state
					// machine is not told.
					mCarConnectionContext.sendCarConnectionEvent(CarConnectionEvent.ACCESS_LOCATION_PERMISSION_NOT_GRANTED);
					break;
				case WIFI_NETWORK_ADDED :
					break;
				case WIFI_NETWORK_ADDING_FAILED :
					// The whole params map is handed on, so the state machine reads its own
					// failure details from it.
					mCarConnectionStateMachine.onAddNetworkFailed(params);
					break;
				case LOCATION_SERVICE_DISABLED :
					mCarConnectionContext.sendCarConnectionEvent(CarConnectionEvent.LOCATION_SERVICE_DISABLED);
					break;
				case WIFI_DISABLED :
					mCarConnectionStateMachine.onWifiDisabled();
					break;
				case WIFI_ENABLED :
					mCarConnectionStateMachine.onWifiEnabled();
					break;
				case WIFI_NOT_ALLOWED :
					break;
				case WIFI_VEHICLE_NETWORK_IN_RANGE :
					final String[] vins = (String[]) params.get("EXTRA_SCAN_RESULT_SSIDS");
					// Goes to the context rather than the state machine; in
					// SimplifiedCarConnectionContextImpl this call does nothing.
					mCarConnectionContext.checkAndNotifyVehicleInRangeInternally(vins);
					break;
				case WIFI_NO_CAR_NETWORK :
					break;
				case DEVICE_MANAGER_LOGIN_STARTED :
					break;
				case DEVICE_MANAGER_LOGIN_SUCCESS :
					final String deviceManagerVin = (String) params.get("EXTRA_VIN");
					// Only WIFI logins count. A present VIN is stored before the state machine is
					// told, so the transition runs with the updated VIN.
					// SimplifiedCarConnectionContextImpl's startDeviceManagerLoginOverWifi builds
					// a map with both keys set, so it passes this check and updates the VIN.
					if (isWifiDevicemanager(params)) {
						if (deviceManagerVin != null) {
						mCarConnectionContext.updateVin(deviceManagerVin);
						}
						mCarConnectionStateMachine.onDeviceManagerLoginSuccess();
					}
					break;
				case HU_NOT_A4A_CAPABLE :
					mCarConnectionStateMachine.onA4AServiceNotAvailable();
					break;
				case CERTIFICATE_AVAILABLE :
					mCarConnectionStateMachine.onCertificateAvailable();
					break;
				case CERTIFICATE_NOT_AVAILABLE :
					mCarConnectionStateMachine.onCertificateNotAvailable();
					break;
				case BLUETOOTH_DISABLED :
					mCarConnectionContext.sendCarConnectionEvent(CarConnectionEvent.BT_DISABLED);
					break;
				case WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE :
					final String[] knownVins = (String[]) params.get("EXTRA_SCAN_RESULT_SSIDS");
					mCarConnectionStateMachine.onKnownVehicleInRange(knownVins);
					break;
				case WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE :
					final String[] unknownVins = (String[]) params.get("EXTRA_SCAN_RESULT_SSIDS");
					mCarConnectionStateMachine.onUnknownVehicleInRange(unknownVins);
					break;
				case WIFI_NO_VEHICLE_NETWORK_IN_RANGE :
					mCarConnectionStateMachine.onNoVehicleInRange();
					break;
				case DEVICE_MANAGER_CONNECTION_LOST :
					// Losses or failures reported for a non-WIFI transport, or with no transport
					// key, are ignored here.
					if (isWifiDevicemanager(params)) {
						mCarConnectionStateMachine.onDeviceManagerConnectionLost();
					}
					break;
				case DEVICE_MANAGER_CONNECTION_FAILED :
					if (isWifiDevicemanager(params)) {
						mCarConnectionStateMachine.onDeviceManagerConnectionFailed();
					}
					break;
				case WIFI_WRONG_CREDENTIALS :
					mCarConnectionStateMachine.onWrongCredentials();
					break;
				case DEVICE_MANAGER_TOO_MANY_TC_DEVICES_ERROR:
					mCarConnectionStateMachine.onTooManyTcDevices();
					break;
				case SSL_HANDSHAKE_EXCEPTION :
					// The last connected VIN's certificate is deleted before the state machine
					// reacts, so any transition it makes runs after the deletion.
					mCarConnectionContext.deleteCertLastConnectedVin();
					mCarConnectionStateMachine.onSSLHandshakeException();
					break;
				case WIFI_IS_IPV4_AVAILABLE :
					// The event alone is not trusted; the context is asked again, and the state
					// machine hears of it only when IPv4 is present at this moment.
					// StateCheckIsIPv4Available starts these checks while it waits.
					if (mCarConnectionContext.isIPv4Available()) {
						mCarConnectionStateMachine.onIPv4Available();
					}
					break;
				default :
					Timber.d("onEvent - unknown event %s", event.toString());
					break;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private boolean isWifiDevicemanager(Map<String, Object> params) {
		// Returns false when the key is missing, because equals on a null argument yields false.
		final String connectionTypeString = (String) params.get("CARNETWORK_EVENT_IS_BLUETOOTH_OR_WIFI");
		return TransportServiceType.WIFI.name().equals(connectionTypeString);
	}

	private boolean isCarConnectionEvent(Object isBluetoothOrWifi) {
		// Returns true only when no service connection type was supplied.
		return isBluetoothOrWifi == null;
	}
}
