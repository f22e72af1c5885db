/*
 * Implements the car connection context: the operations a car connection state machine asks for,
 * carried out by a Wi-Fi handler, a device manager service over Wi-Fi, a pairing connection
 * manager and a client certificate store. Results go back as internal connection events sent
 * through the inherited sendInternalConnectionEvent, and as public car connection events through
 * mCarConnectionNotifier. One shared exception handler catches Wi-Fi failures from the handler and
 * turns them into events. Pairing runs through pair(), and its listener later reports success or
 * abort as events. The VIN stored by updateVin is the key for saving, checking and deleting the
 * pairing certificate, so updateVin has to run before those steps. A repeating handler task polls
 * IPv4 availability between startCheckingIp and stopCheckingIp.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import android.os.Handler;

import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.devicemanager.DeviceManagerService;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContextImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.GenericCarConnectionNotifier;
import com.sysalio.connected.sdk.connectivity.internal.wifi.CarConnectionWifiHandler;
import com.sysalio.connected.sdk.connectivity.internal.wifi.NetworkHelper;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.remoting.PairingConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.pairing.CertificateStoreUtil;
import com.sysalio.connected.sdk.internal.remoting.security.exceptions.PersistSessionException;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotStoreCertificateException;
import com.sysalio.connected.sdk.internal.remoting.security.model.session.SessionStore;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.pairing.PairingAdapter;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;
import com.sysalio.connected.sdk.remoting.pairing.PairingListener;
import com.sysalio.connected.sdk.util.ContextWrapper;

import timber.log.Timber;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides the context for the {@link CarConnectionStateMachine}
 *
 */
public class CarConnectionContextImpl extends ConnectionContextImpl implements CarConnectionContext {

    /**
     * Listener for pairing-type service connections. The same instance is registered on every
     * pairing connection manager that pair() obtains, after it is unregistered from the previous
     * one.
     */
    private final InternalConnectionStateListener mInternalConnectionStateListener =
            new InternalConnectionStateListener(ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_PAIRING);

    /**
     * One pairing listener shared across adapters. pair() unregisters it from the old adapter
     * before registering it on the new one, so each new adapter replaces the old registration.
     */
    private final InternalPairingListener mPairingListener = new InternalPairingListener();

    /**
     * VIN from the latest updateVin call, and null until then. It is the key for the certificate
     * stored on pairing success and for the lookups in checkForCertificate and
     * deleteCertLastConnectedVin, which treat null as no certificate and skip deletion.
     */
    private String mLastConnectedVin = null;
    private final ContextWrapper mContext;
    /**
     * Selects which way updateProcessBinding binds the process. Changing it has no effect until
     * updateProcessBinding runs.
     */
    private boolean mUseVehicleWifiHotspot = false;
    /**
     * Loop flag for the IP check task: each run reposts itself only while this is true.
     */
    private boolean mContinueCheck;

    /**
     * Replaced on every pair() call. closePairingConnection stops it but does not clear it.
     */
    private ConnectionManager mPairingConnectionManager;
    private final ConnectionManagerProvider mPairingConnectionManagerProvider;
    private PairingAdapter mPairingAdapter;
    /**
     * Source of the client certificate and session stores. setPairingConfig replaces it together
     * with the provider's config.
     */
    private PairingConfiguration mPairingConfiguration;

    private final DeviceManagerService mWifiDeviceManagerService;

    private final CarConnectionWifiHandler mWifiHandler;
    /**
     * Handler that runs the repeating IPv4 check. stopCheckingIp clears every callback and message
     * queued on it.
     */
    private Handler mCheckIpHandler;

    public CarConnectionContextImpl(ContextWrapper context,
            DeviceManagerService wifiDeviceManagerService,
            InternalConnectionEventNotifier connectionEventNotifier,
            GenericCarConnectionNotifier carConnectionNotifier,
            ConnectionManagerProvider connectionManagerProvider,
            CarConnectionWifiHandler wifiHandler,
            PairingConfiguration configuration,
            Handler checkIpHandler) {
        // The constructor only stores the collaborators; nothing is started or registered here.
        super(connectionEventNotifier, carConnectionNotifier);
        mContext = context;
        mPairingConnectionManagerProvider = connectionManagerProvider;
        mWifiDeviceManagerService = wifiDeviceManagerService;
        mWifiHandler = wifiHandler;
        mPairingConfiguration = configuration;
        mCheckIpHandler = checkIpHandler;
    }

    /**
     * Turns a state change into notifications. CONNECTING, CONNECTED and DISCONNECTED go to the
     * car connection notifier, and only DISCONNECTED carries the reason. WIFI_CONNECTED goes to
     * the device manager service instead, and any other state is only logged. A null wrapper is
     * logged as an error and ignored.
     */
    public void setConnectionState(ConnectionStateWrapper connectionState) {
        if (null != connectionState) {
            ConnectionContext.ConnectionState state = connectionState.getState();
            Timber.d("CarConnection state has been changed to %s. Reason: %s", state, connectionState.getReason());
            switch (state) {
                case CONNECTING:
                    mCarConnectionNotifier.sendConnecting();
                    break;

                case CONNECTED:
                    mCarConnectionNotifier.sendConnected();
                    break;

                case DISCONNECTED:
                    mCarConnectionNotifier.sendDisconnected(connectionState.getReason());
                    break;

                case WIFI_CONNECTED:
                    mWifiDeviceManagerService.onWifiNetworkConnected();
                    break;

                default:
                    Timber.d("CarConnection setConnectionState(%s)", state);
                    break;
            }
        } else {
            Timber.e("CarConnection setConnectionState(null) - connectionState can not be null");
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#startDeviceManagerLoginOverWifi()
     */
    public void startDeviceManagerLoginOverWifi() {
        Timber.d("startDeviceManagerLoginOverWifi");
        mWifiDeviceManagerService.start();
    }

    /**
     * Closes all connections and stops all services
     *
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#closeConnections()
     */
    public void closeConnections() {
        Timber.d("closeConnections -> stop etch connection, stop DeviceManagerLogin over Wifi and close PairingConnection");
        // The going-to-be-stopped event is sent before anything is torn down, so listeners hear it
        // while the pairing connection and device manager login are still running.
        sendInternalConnectionEvent(InternalConnectionEvent.CAR_CONNECTION_GOING_TO_BE_STOPPED);
        closePairingConnection();
        stopDeviceManagerLoginOverWifi();
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#sendCarConnectionEvent(CarConnectionEvent,
     *      Map)
     */
    public void sendCarConnectionEvent(CarConnectionEvent event,
            Map<String, Object> extras) {

        mCarConnectionNotifier.sendCarConnectionEvent(event, extras);
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#sendCarConnectionEvent(CarConnectionEvent)
     */
    public void sendCarConnectionEvent(CarConnectionEvent event) {

        // Same as the two-argument form, with no extras.
        mCarConnectionNotifier.sendCarConnectionEvent(event, null);
    }

    public void stopDeviceManagerLoginOverWifi() {

        mWifiDeviceManagerService.stop();
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#enableWifi()
     */
    public void enableWifi() {

        mWifiHandler.enableWifi();
    }

    public boolean isInCarSubnet() {

        return mWifiHandler.isInCarSubnet();
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#updateVin(java.lang.String)
     */
    public void updateVin(String vin) {

        // The VIN is stored before the handler call, so it is updated even when the handler throws
        // and the error becomes an event.
        mLastConnectedVin = vin;
        try {
            mWifiHandler.updateVin(vin);
        } catch (WifiService.WifiException e) {
            handleWifiServiceException(e);
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#closePairingConnection()
     */
    public void closePairingConnection() {
        Timber.d("closePairingConnection()");
        // Both fields may still be null if pair() never ran or failed early, hence the checks.
        // Neither field is cleared here, and the listeners stay registered until the next pair()
        // call removes them.
        if (null != mPairingAdapter) {
            mPairingAdapter.release();
        }
        if (null != mPairingConnectionManager) {
            mPairingConnectionManager.stop();
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#isWifiConnecting()
     */
    public boolean isWifiConnecting() {
        return mWifiHandler.isWifiConnecting();
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#checkWifiPermissions()
     */
    public boolean checkWifiPermissions() {
        return mWifiHandler.checkWifiPermissions();
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#checkWifiPermissionsForConnecting()
     */
    public boolean checkWifiPermissionsForConnecting() {
        return mWifiHandler.checkWifiPermissionsforConnecting();
    }

    public boolean isWifiEnabled() {

        return mWifiHandler.isWifiEnabled();
    }

    public boolean hasWifiCredentials() {

        return mWifiHandler.hasWifiCredentials();
    }

    public void connectToSavedWifiNetworks() {

        try {
            // Handler failures do not reach the caller; handleWifiServiceException maps them to
            // events.
            mWifiHandler.connectToSavedWifiNetworks();
        } catch (WifiService.WifiException e) {
            handleWifiServiceException(e);
        }
    }

    public void deleteEntryBecauseOfWrongCredentials() {

        mWifiHandler.deleteEntryBecauseOfWrongCredentials();
    }

    public void connectToWifiNetwork(String ssid) {

        try {
            mWifiHandler.connectToWifiNetwork(ssid);
        } catch (WifiService.WifiException e) {
            handleWifiServiceException(e);
        }
    }

    public boolean isWifiConnected() {

        return mWifiHandler.isWifiConnected();
    }

    public boolean isConnectedToCarNetwork() {

        return mWifiHandler.isConnectedToCarNetwork();
    }

    /**
     * Applies mUseVehicleWifiHotspot: true removes the cellular binding, false binds the process
     * to the cellular network. Example: shouldUseVehicleWifiHotspot(true) followed by
     * updateProcessBinding() unbinds; without the second call the binding stays as it was.
     */
    public void updateProcessBinding() {

        // With no context, nothing changes and only a warning is logged.
        if (mContext == null) {
            Timber.w("updateProcessBinding(%s) could not be executed. Context null", mUseVehicleWifiHotspot);
            return;
        }

        Timber.d("updateProcessBinding %s", mUseVehicleWifiHotspot);
        if (mUseVehicleWifiHotspot) {
            // vehicle hotspot is used: remove the binding to the cellular network
            NetworkHelper.unbindProcessFromCellularNetwork(mContext.getApplicationContext());
            return;

        }
        NetworkHelper.bindProcessToCellularNetwork(mContext.getApplicationContext());
    }

    /**
     * Unbinds whatever mUseVehicleWifiHotspot holds and leaves the flag unchanged, so a later
     * updateProcessBinding with the flag false binds again.
     */
    public void forceUnbindProcess() {

        if (mContext != null) {
            NetworkHelper.unbindProcessFromCellularNetwork(mContext.getApplicationContext());
        }
    }

    public void shouldUseVehicleWifiHotspot(boolean shouldUseVehicleWifiHotspot) {
        Timber.d("shouldUseVehicleWifiHotspot %s", shouldUseVehicleWifiHotspot);
        mUseVehicleWifiHotspot = shouldUseVehicleWifiHotspot;
    }

    public void checkAndNotifyVehicleInRangeInternally(String[] authorizedVINs) {

        mWifiHandler.checkAndNotifyVehicleInRangeInternally(authorizedVINs);
    }

    public void saveAndConnectToWifi(WifiCredentials credentials) {

        try {
            mWifiHandler.saveAndConnectToWifi(credentials);
            // The device manager service and the internal listeners are told only after the
            // handler call returns; if it throws, the exception handler runs instead. The overload
            // that takes a VIN sends neither notification.
            mWifiDeviceManagerService.onWifiNetworkAdded();
            sendInternalConnectionEvent(InternalConnectionEvent.WIFI_NETWORK_ADDED, null);
        } catch (WifiService.WifiException e) {
            handleWifiServiceException(e);
        }
    }

    public void saveAndConnectToWifi(String vin, WifiCredentials credentials) {

        try {
            mWifiHandler.saveAndConnectToWifi(vin, credentials);
        } catch (WifiService.WifiException e) {
            handleWifiServiceException(e);
        }
    }

    public boolean isSsidSavedInNetworkInfoStore(String ssid) {

        return mWifiHandler.isSsidSavedInNetworkInfoStore(ssid);
    }

    /**
     * Central mapping from Wi-Fi handler failures to events. ENABLE_WIFI_NETWORK_FAILED and
     * ADD_NETWORK_FAILED both report a connection error to the device manager service and send
     * WIFI_NETWORK_ADDING_FAILED carrying the SSID. WIFI_DISABLED sends the WIFI_DISABLED event.
     * Other causes, a null exception or a null cause are only logged.
     */
    private void handleWifiServiceException(WifiService.WifiException e) {
        Timber.w(e);
        if (e != null && e.getErrorCause() != null) {
            WifiService.WifiException.ExceptionCause cause = e.getErrorCause();
            switch (cause) {
                case ENABLE_WIFI_NETWORK_FAILED:
                case ADD_NETWORK_FAILED:
                    Map<String, Serializable> extras = new HashMap<String, Serializable>();
                    // The SSID is read from the exception rather than from any field here, so it
                    // names the network of the call that failed.
                    extras.put("EXTRA_SSID", e.getSsid());

                    mWifiDeviceManagerService.onWifiConnectionError();
                    sendInternalConnectionEvent(InternalConnectionEvent.WIFI_NETWORK_ADDING_FAILED, extras);
                    break;
                case WIFI_DISABLED:
                    sendInternalConnectionEvent(InternalConnectionEvent.WIFI_DISABLED, null);
                    break;
                default:
                    Timber.w("Unknown WifiService.WifiException cause = %s", cause);
                    break;
            }
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#pair()
     */
    public void pair() {

        // Two steps, each with its own error handling. First, the old manager, if any, drops the
        // state listener, and a fresh manager from the provider is registered and started; a
        // failure here is only logged. Then the pairing listener moves from the old adapter to
        // this manager's adapter and pairing begins. Any exception in the second step, including
        // one caused by a manager missing after the first step failed, is reported as
        // ETCH_EXCEPTION.
        try {
            if (null != mPairingConnectionManager) {
                mPairingConnectionManager.unregister(mInternalConnectionStateListener);
                mPairingConnectionManager = null;
            }
            mPairingConnectionManager = mPairingConnectionManagerProvider.get();
            mPairingConnectionManager.register(mInternalConnectionStateListener);
            mPairingConnectionManager.start();
        } catch (Exception e) {
            Timber.e(e, "Error getting PairingConnectionManager");
        }

        try {
            if (null != mPairingAdapter) {
                mPairingAdapter.unregisterListener(mPairingListener);
            }

            mPairingAdapter = mPairingConnectionManager.getAdapter(PairingAdapter.class);
            mPairingAdapter.registerListener(mPairingListener);

            // The pairing result arrives later through mPairingListener, not as a return value.
            mPairingAdapter.pair();

        } catch (Exception e) {
            Timber.i(e);
            sendInternalConnectionEvent(InternalConnectionEvent.ETCH_EXCEPTION, null);
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#checkForCertificate()
     */
    public void checkForCertificate() {
        // Without a VIN there is no key to look up, so the certificate counts as missing.
        if (null == mLastConnectedVin) {
            Timber.d("CheckForCertificate: mLastConnectedVin==null. Sending CERTIFICATE_NOT_AVAILABLE");
            sendInternalConnectionEvent(InternalConnectionEvent.CERTIFICATE_NOT_AVAILABLE, null);
        } else {
            try {
                // A store that throws is treated the same as a missing certificate, so each path
                // ends in one of the two certificate events.
                if (null != mPairingConfiguration.getClientCertificateStore().getCertificate(mLastConnectedVin)) {
                    Timber.d("CheckForCertificate: retrieved Certificate for VIN [%s]. Sending CERTIFICATE_AVAILABLE",
                            mLastConnectedVin);
                    Timber.d("ClientCertificate %s", mPairingConfiguration.getClientCertificateStore().getCertificate(mLastConnectedVin));
                    sendInternalConnectionEvent(InternalConnectionEvent.CERTIFICATE_AVAILABLE, null);
                } else {
                    Timber.d("CheckForCertificate: no Certificate for VIN [%s]. Sending CERTIFICATE_NOT_AVAILABLE", mLastConnectedVin);
                    sendInternalConnectionEvent(InternalConnectionEvent.CERTIFICATE_NOT_AVAILABLE, null);
                }
            } catch (Exception e) {
                Timber.d(e, "CheckForCertificate: Exception occured during check for Certificate with VIN [%s]. Sending CERTIFICATE_NOT_AVAILABLE",
                        mLastConnectedVin);
                sendInternalConnectionEvent(InternalConnectionEvent.CERTIFICATE_NOT_AVAILABLE, null);
            }
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#deleteCertLastConnectedVin()
     */
    public void deleteCertLastConnectedVin() {
        // Deletion is skipped when no VIN has been set; deleteCertificate itself logs and swallows
        // any store failure.
        if (null != mLastConnectedVin) {
            deleteCertificate(mLastConnectedVin);
        } else {
            Timber.i("mLastConnectedVin is null, skip deleting Certificate");
        }
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#isIPv4Available()
     */
    public boolean isIPv4Available() {
        return mWifiHandler.isIPv4Available();
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#startCheckingIp()
     */
    public void startCheckingIp() {
        // Starts a task that reposts itself. After 200 ms it sends WIFI_IS_IPV4_AVAILABLE and, if
        // the flag is still set, schedules itself again 200 ms later, giving about five events a
        // second until stopCheckingIp. Each call starts its own chain on the same handler.
        mContinueCheck = true;
        mCheckIpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The event is sent before the flag is read, so a run that starts after the flag
                // is cleared still sends once but does not repost.
                sendInternalConnectionEvent(InternalConnectionEvent.WIFI_IS_IPV4_AVAILABLE, null);

                if (mContinueCheck) {
                    mCheckIpHandler.postDelayed(this, 200);
                }
            }
        }, 200);
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#stopCheckingIp()
     */
    public void stopCheckingIp() {
        // Clearing the flag stops a running task from reposting, and
        // removeCallbacksAndMessages(null) drops queued runs along with anything else posted to
        // this handler.
        mContinueCheck = false;
        mCheckIpHandler.removeCallbacksAndMessages(null);
    }

    /**
     * @see com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext#deleteCertificate(String)
     */
    public void deleteCertificate(String vin) {
        Timber.d("deleteCertificate(%s)", vin);
        try {
            // Any exception from the store is logged and swallowed, so callers get no signal of
            // whether deletion worked.
            mPairingConfiguration.getClientCertificateStore().deleteCertificate(vin);
            Timber.d("deleteCertificate(): Certificate deleted");
        } catch (Exception e) {
            Timber.d(e, "deleteCertificate(): could not delete certificate");
        }
    }

    /**
     * The provider must be a PairingConnectionManagerProvider, or the cast throws
     * ClassCastException. The provider is updated first, so if it rejects the config, the field
     * keeps the previous one.
     */
    public void setPairingConfig(PairingConfiguration config) throws IllegalArgumentException {
        ((PairingConnectionManagerProvider) mPairingConnectionManagerProvider).setPairingConfig(config);
        mPairingConfiguration = config;
    }

    /**
     * Receives pairing results from the adapter registered in pair() and turns them into internal
     * events.
     */
    private class InternalPairingListener implements PairingListener {

        InternalPairingListener() {
        }

        /**
         * Received on successful pairing. The new certificate is stored in a
         * key store.
         *
         * @see com.sysalio.connected.sdk.remoting.pairing.PairingListener#onCompleted(String,
         *      byte[])
         */
        @Override
        public void onCompleted(String password, byte[] keyStore) {

            // Save the Keystore into the certificate store
            try {
                // The keystore is saved under mLastConnectedVin, the same key checkForCertificate
                // later reads. A store failure is only logged, and PAIRING_SUCCESS is sent anyway.
                CertificateStoreUtil.saveHUKeystoreInCertificateStore(mPairingConfiguration.getClientCertificateStore(),
                        mLastConnectedVin, keyStore, password.toCharArray());
            } catch (CannotStoreCertificateException e) {
                Timber.e(e);
            }

            sendInternalConnectionEvent(InternalConnectionEvent.PAIRING_SUCCESS, null);
        }

        /**
         * @see com.sysalio.connected.sdk.remoting.pairing.PairingListener#onAborted(com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason,
         *      String)
         */
        @Override
        public void onAborted(PairingCancellationReason reason, String sessionId) {
            // The cancellation reason goes into the extras for every outcome.
            Map<String, Serializable> extras = new HashMap<String, Serializable>();
            extras.put("EXTRA_PAIRING_FAIL_REASON", reason);

            // REQUEST_ABORTED, CERTIFICATE_SIGNING_FAILURE and USER_REJECTION all send
            // PAIRING_EXCEPTION and keep the session. Any other reason removes the session named
            // by sessionId before PAIRING_ERROR is sent.
            switch (reason) {
            case REQUEST_ABORTED:
                sendInternalConnectionEvent(InternalConnectionEvent.PAIRING_EXCEPTION, extras);
                break;
            case CERTIFICATE_SIGNING_FAILURE:
                sendInternalConnectionEvent(InternalConnectionEvent.PAIRING_EXCEPTION, extras);
                break;
            case USER_REJECTION:
                sendInternalConnectionEvent(InternalConnectionEvent.PAIRING_EXCEPTION, extras);
                break;
            default:
                // remove incomplete session
                SessionStore store = mPairingConfiguration.getSessionStore();
                try {
                    // A failed removal is logged, and PAIRING_ERROR is still sent.
                    store.removeSession(sessionId);
                } catch (PersistSessionException e) {
                    Timber.e(e);
                }

                // start the default error feedback process
                sendInternalConnectionEvent(InternalConnectionEvent.PAIRING_ERROR, extras);
                break;
            }
        }
    }

    @Override
    public void announceReadyForServiceConnections() {
        // Sent with no extras, through the single-argument form inherited from the base context.
        sendInternalConnectionEvent(InternalConnectionEvent.CAR_CONNECTION_SUCCESSFULLY_ESTABLISHED);
    }
}
