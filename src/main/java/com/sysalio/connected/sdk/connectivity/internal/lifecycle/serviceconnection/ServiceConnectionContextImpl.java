/*
 * Owns the connection managers of the AG, AR and TC service connection types and drives them for
 * the service connection state machines: starting and stopping Etch connections, attaching state
 * listeners, looking up adapters and checking the Etch version. Managers come in one batch from
 * the provider and live in ConnectionManagerCollection. Each type has an activation flag, set when
 * a car connection listener of the matching interface registers; only active types get a state
 * listener and a start. Manager state changes flow back through InternalConnectionStateListener
 * into setConnectionState and out to the car connection notifier. Map changes in start, stop,
 * getAdapter and clearManager run under mServiceConnectionManagerLock, while the version check
 * runs on a thread of its own and reports through internal connection events.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContextImpl;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.GenericCarConnectionNotifier;
import com.sysalio.connected.sdk.connectivity.lifecycle.AppgatewayServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.ArServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.TouchCommandServiceConnectionListener;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.remoting.DtcAdapter;
import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter;
import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter.CouldNotGetVersionException;
import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter.EtchVersionResult;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType;
import com.sysalio.connected.sdk.remoting.ConnectionStateListener;

import timber.log.Timber;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import static com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AG;
import static com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AR;
import static com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_PAIRING;
import static com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_TC;

/**
 * Context for the service connection lifecycle
 */
public class ServiceConnectionContextImpl extends ConnectionContextImpl implements ServiceConnectionContext {

    /**
     * Sent in the IDL mismatch DTC when the version check finds the SDK higher or lower; may be
     * null, which setDtc checks before use.
     */
    private final byte[] mMacAddress;

    private final ConnectionManagerProvider mServiceConnectionManagerProvider;

    /**
     * Monitor for the manager maps; Java monitors are reentrant, so clearManager and
     * stopEtchConnection can take it again while a caller already holds it.
     */
    private final Object mServiceConnectionManagerLock = new Object();

    /**
     * Guard for deleteCertificate: it is false only while a stop on exception runs, because
     * stopConnectionOnException sets it back to true at its end.
     */
    private boolean mIsSSLHandshakeExceptionThrown = true;

    /**
     * Created once in the constructor and never replaced in this class.
     */
    private ConnectionManagerCollection mServiceConnectionManagers;

    /**
     * Forwards a manager's state changes to setConnectionState, tagged with the fixed type it was
     * built for.
     */
    private class InternalConnectionStateListener extends ConnectionContextImpl.InternalConnectionStateListener {

        private ServiceConnectionType mServiceConnectionType;

        InternalConnectionStateListener(ServiceConnectionType serviceConnectionType) {
            super(serviceConnectionType);
            mServiceConnectionType = serviceConnectionType;
        }

        public void connectionStateChanged(ConnectionStateWrapper connectionState) {
            setConnectionState(connectionState, mServiceConnectionType);
        }
    }

    /**
     * Instance with Connection Manger which is owned by context
     */
    private class ConnectionManagerCollection {
        /**
         * Managers currently held, by type; replaced as a whole by the provider's map when empty,
         * and emptied one entry at a time by stop.
         */
        private Map<ServiceConnectionType, ConnectionManager> mConnectionManagers;

        /**
         * Managers removed by stop while other types still held theirs, kept until every type is
         * stopped.
         */
        private Map<ServiceConnectionType, ConnectionManager> mStoppedConnectionManagers;

        /**
         * One listener per type, built once in the constructor, so register and unregister pass
         * the same instance for a type.
         */
        private Map<ServiceConnectionType, ConnectionStateListener> mConnectionStateListeners;

        /**
         * True while a car connection listener of that type is registered; only AG, AR and TC have
         * entries, PAIRING has none.
         */
        private Map<ServiceConnectionType, Boolean> mActiveConnections;

        ConnectionManagerCollection() {
            mConnectionManagers = new HashMap<ServiceConnectionType, ConnectionManager>();
            mStoppedConnectionManagers = new HashMap<ServiceConnectionType, ConnectionManager>();
            mConnectionStateListeners = new HashMap<ServiceConnectionType, ConnectionStateListener>();
            mConnectionStateListeners.put(SERVICE_CONNECTION_AG,
                    new InternalConnectionStateListener(SERVICE_CONNECTION_AG));
            mConnectionStateListeners.put(SERVICE_CONNECTION_AR,
                    new InternalConnectionStateListener(SERVICE_CONNECTION_AR));
            mConnectionStateListeners.put(SERVICE_CONNECTION_TC,
                    new InternalConnectionStateListener(SERVICE_CONNECTION_TC));
            mActiveConnections = new HashMap<ServiceConnectionType, Boolean>();
            mActiveConnections.put(SERVICE_CONNECTION_AG, false);
            mActiveConnections.put(SERVICE_CONNECTION_AR, false);
            mActiveConnections.put(SERVICE_CONNECTION_TC, false);
        }

        /**
         * Drops held and stopped managers without stopping them or detaching listeners; it takes
         * the lock itself so it can also be called from outside the locked methods.
         */
        void clearManager() {
            synchronized (mServiceConnectionManagerLock) {
                if (!mConnectionManagers.isEmpty()) {
                    mConnectionManagers.clear();
                }
                mStoppedConnectionManagers.clear();
            }
        }

        void updateManagers(ServiceConnectionType type) {
            Timber.v("updateManagers");
            // The provider is queried only when no manager is held, as each query rebinds the
            // adapters of every type. A type removed by stop meanwhile gets its stopped manager
            // back.
            if (mConnectionManagers.isEmpty()) {
                mConnectionManagers = mServiceConnectionManagerProvider.getAll();
            } else if (mStoppedConnectionManagers.containsKey(type)) {
                mConnectionManagers.put(type, mStoppedConnectionManagers.remove(type));
            }
        }

        /**
         * The listener's interface is tested in the order AG, AR, TC and only the first match is
         * set; other listeners change nothing. The flag is one boolean per type, so unregistering
         * one listener of a type clears it even if another of that type is still registered with
         * the notifier.
         */
        void updateManagerActivationByListener(CarConnectionListener listener, boolean isActive) {
            if (listener instanceof AppgatewayServiceConnectionListener) {
                mActiveConnections.put(SERVICE_CONNECTION_AG, isActive);
            } else if (listener instanceof ArServiceConnectionListener) {
                mActiveConnections.put(SERVICE_CONNECTION_AR, isActive);
            } else if (listener instanceof TouchCommandServiceConnectionListener) {
                mActiveConnections.put(SERVICE_CONNECTION_TC, isActive);
            }
        }

        /**
         * Registering connection Manager listener
         *
         * @param type ServiceConnectionType
         */
        void registerConnectionStateListener(ServiceConnectionType type) {
            // Attaches only when the type has a held manager and is active, so inactive types get
            // no state callbacks.
            if (mConnectionManagers.containsKey(type) && mActiveConnections.get(type).booleanValue()) {
                mConnectionManagers.get(type).register(mConnectionStateListeners.get(type));
            }
        }

        /**
         * Unregistering connection Manager listener
         *
         * @param type ServiceConnectionType
         */
        void unregisterConnectionStateListener(ServiceConnectionType type) {
            // Same test as register: the type must be held and active.
            if (mConnectionManagers.containsKey(type) && mActiveConnections.get(type).booleanValue()) {
                mConnectionManagers.get(type).unregister(mConnectionStateListeners.get(type));
            }
        }

        /**
         * Calling start() on a valid and existing connection manager
         *
         * @param type ServiceConnectionType
         */
        void start(ServiceConnectionType type) {
            Timber.d("Service Connection Lifecycle - start ConnectionManager(%s)", type);
            // Starts only a held, active, non-null manager; each other case is logged and ignored.
            if (mConnectionManagers.containsKey(type)) {
                if (mActiveConnections.get(type).booleanValue()) {
                    ConnectionManager cm = mConnectionManagers.get(type);
                    if (cm != null) {
                        Timber.d("Service Connection Lifecycle - cm.start(%s)", type);
                        cm.start();
                    } else {
                        Timber.e("ConnectionManager is null, we can't startup (%s)", type);
                    }
                } else {
                    Timber.d("Service Connection Lifecycle - type %s not active", type);
                }
            } else {
                Timber.d("Service Connection Lifecycle - type %s not found", type);
            }
        }

        /**
         * stop() on a existing and valid connection manager Manager
         *
         * @param type ServiceConnectionType
         */
        void stop(ServiceConnectionType type) {
            Timber.d("Service Connection Lifecycle - stop ConnectionManager(%s)", type);
            // Unlike start, an inactive type's manager is stopped too; the two branches differ
            // only in their logging.
            if (mConnectionManagers.containsKey(type)) {
                if (mActiveConnections.get(type).booleanValue()) {
                    ConnectionManager cm = mConnectionManagers.get(type);
                    if (cm != null) {
                        Timber.d("Service Connection Lifecycle - cm.stop(%s)", type);
                        cm.stop();
                    }
                } else {
                    Timber.d("Service Connection Lifecycle - type %s not active", type);
                    ConnectionManager cm = mConnectionManagers.get(type);
                    if (cm != null) {
                        cm.stop();
                    }
                }
            } else {
                Timber.d("Service Connection Lifecycle - type %s not found", type);
            }
            // clean up
            ConnectionManager stopped = mConnectionManagers.remove(type);
            // Example: with AG and TC held, stop(AG) moves AG into the stopped map and a later
            // start(AG) takes it back without a provider query; stop(TC) then empties the held
            // map, the stopped map is cleared, and the next start queries the provider again.
            if (mConnectionManagers.isEmpty()) {
                mStoppedConnectionManagers.clear();
            } else if (stopped != null) {
                mStoppedConnectionManagers.put(type, stopped);
            }
        }

        /**
         * True when any of the three types is active; startEtchConnection uses it to decide
         * whether to detach a listener first.
         */
        boolean isActive() {
            return mActiveConnections.get(SERVICE_CONNECTION_AG)
                    || mActiveConnections.get(SERVICE_CONNECTION_AR)
                    || mActiveConnections.get(SERVICE_CONNECTION_TC);
        }

        /**
         * Get adapter of a valid cm by interface name
         *
         * @param adapterClass
         * @param <T>
         * @return T adapter
         * @throws AdapterConnectionException
         */
        <T extends Adapter> T getAdapter(Class<T> adapterClass) throws AdapterConnectionException {
            // Picks the service type from the adapter class, then asks that type's manager.
            ServiceConnectionType connectionType = identifyConnectionManagerForAdapter(adapterClass);
            return getAdapter(adapterClass, connectionType);
        }

        /**
         * Get adapter by connectionType
         *
         * @param adapterClass
         * @param connectionType
         * @param <T>
         * @return T adapter
         * @throws AdapterConnectionException
         */
        <T extends Adapter> T getAdapter(Class<T> adapterClass, ServiceConnectionType connectionType)
                throws AdapterConnectionException {
            T result = null;
            // PAIRING and types without a held manager yield null rather than an exception; only
            // the manager's own getAdapter can throw.
            if (connectionType != SERVICE_CONNECTION_PAIRING) {
                if (mConnectionManagers.get(connectionType) != null) {
                    result = mConnectionManagers.get(connectionType).getAdapter(adapterClass);
                } else {
                    Timber.w("getAdapter(%S): There is no ConnectionManger for this ServiceConnectionType", connectionType);
                }
            }
            return result;
        }

        private <T extends Adapter> ServiceConnectionType identifyConnectionManagerForAdapter(Class<T> adapterClass) {
            // Defaults to AG. The ArAdapter simple-name test runs first; then EtchVersionAdapter,
            // DtcAdapter and classes whose package name contains the tc segment map to TC, and
            // pairing package names map to PAIRING. Example: DtcAdapter resolves to TC, while an
            // adapter in the remoting.pairing package resolves to PAIRING, which getAdapter turns
            // into null.
            ServiceConnectionType connectionType = SERVICE_CONNECTION_AG;
            if (adapterClass.getSimpleName().equals("ArAdapter")) {
                connectionType = ServiceConnectionType.SERVICE_CONNECTION_AR;
            } else if (EtchVersionAdapter.class.equals(adapterClass) || DtcAdapter.class.equals(adapterClass)
                    || adapterClass.getPackage().getName().contains("com.sysalio.connected.sdk.remoting.tc")) {
                connectionType = ServiceConnectionType.SERVICE_CONNECTION_TC;
            } else if (adapterClass.getPackage().getName().contains("com.sysalio.connected.sdk.remoting.pairing")) {
                connectionType = ServiceConnectionType.SERVICE_CONNECTION_PAIRING;
            }
            return connectionType;
        }

        void stopConnectionOnException() {
            // This stops every type that has an activation flag, whether or not it is active. The
            // stop method itself skips managers that are missing.
            for (Entry<ServiceConnectionType, Boolean> entry : mActiveConnections.entrySet()) {
                stopEtchConnection(entry.getKey());
            }
            // Clears both maps of whatever stop left in them, so the next start queries the
            // provider.
            clearManager();
            // Re-arms deleteCertificate.
            mIsSSLHandshakeExceptionThrown = true;
        }
    }

    /**
     * Public constructor setting member
     *
     * @param eventNotifier
     * @param carConnectionNotifier
     * @param macAddress
     */
    public ServiceConnectionContextImpl(InternalConnectionEventNotifier eventNotifier,
            GenericCarConnectionNotifier carConnectionNotifier, byte[] macAddress,
            ConnectionManagerProvider serviceConnectionManagerProvider) {
        super(eventNotifier, carConnectionNotifier);
        mMacAddress = macAddress;
        mServiceConnectionManagerProvider = serviceConnectionManagerProvider;
        // The collection builds the per-type listeners and sets every flag to false, so nothing is
        // started until a matching car connection listener registers.
        mServiceConnectionManagers = new ConnectionManagerCollection();
    }

    /**
     * Besides registering with the notifier, marks the listener's service type active, which gates
     * listener attachment and start for that type.
     */
    @Override
    public void registerCarConnectionListener(CarConnectionListener listener) {
        mCarConnectionNotifier.register(listener);
        mServiceConnectionManagers.updateManagerActivationByListener(listener, true);
    }

    /**
     * Clears the type's flag; managers that were already started are not stopped here.
     */
    @Override
    public void unregisterCarConnectionListener(CarConnectionListener listener) {
        mCarConnectionNotifier.unregister(listener);
        mServiceConnectionManagers.updateManagerActivationByListener(listener, false);
    }

    /**
     * Maps the three known states to notifier calls for the given type; other states are only
     * logged, and a null wrapper logs a warning.
     */
    @Override
    public void setConnectionState(ConnectionStateWrapper connectionState, ServiceConnectionType serviceConnectionType) {

        if (connectionState != null) {
            ConnectionState state = connectionState.getState();
            ConnectionStateChangeReason reason = connectionState.getReason();
            Timber.v("ServiceConnection state for %s has been changed to %s. Reason: %s",
                    serviceConnectionType.getShortName(), state, reason);
            switch (state) {
                case DISCONNECTED:
                    mCarConnectionNotifier.sendDisconnected(serviceConnectionType, connectionState.getReason());
                    break;
                case CONNECTING:
                    mCarConnectionNotifier.sendConnecting(serviceConnectionType);
                    break;
                case CONNECTED:
                    mCarConnectionNotifier.sendConnected(serviceConnectionType);
                    break;
                default:
                    Timber.v("ServiceConnection %s setConnectionState(%s)", serviceConnectionType.getShortName(), state);
                    break;
            }
        } else {
            Timber.w("ServiceConnection %s setConnectionState(null) - connectionState can not be null",
                    serviceConnectionType.getShortName());
        }
    }

    /**
     * Calling cms named start, they will internal decide which task will made
     *
     * @param serviceConnectionType connection manager type
     */
    @Override
    public void startEtchConnection(ServiceConnectionType serviceConnectionType) {
        Timber.d("Service Connection Lifecycle - startEtchConnection(%s)", serviceConnectionType);
        synchronized (mServiceConnectionManagerLock) {
            // If any type is active, this type's listener is detached first, so a repeated start
            // on a held manager unregisters before registering again; the whole sequence runs
            // under the lock so it does not interleave with stop or getAdapter.
            if (mServiceConnectionManagers.isActive()) {
                mServiceConnectionManagers.unregisterConnectionStateListener(serviceConnectionType);
            }
            // Must come before register and start, which act only on a held manager.
            mServiceConnectionManagers.updateManagers(serviceConnectionType);
            mServiceConnectionManagers.registerConnectionStateListener(serviceConnectionType);
            mServiceConnectionManagers.start(serviceConnectionType);
        }
    }

    @Override
    public void stopEtchConnection(ServiceConnectionType serviceConnectionType) {
        Timber.d("Service Connection Lifecycle - stopEtchConnection(%s)", serviceConnectionType);
        synchronized (mServiceConnectionManagerLock) {
            // The listener is detached before stop removes the manager from the map, so the
            // unregister check still finds the type.
            mServiceConnectionManagers.unregisterConnectionStateListener(serviceConnectionType);
            mServiceConnectionManagers.stop(serviceConnectionType);
        }
    }

    /**
     * Returns null for pairing adapters or when the type's manager is not held; see the
     * collection's getAdapter.
     */
    @Override
    public <T extends Adapter> T getAdapter(Class<T> adapterClass) throws AdapterConnectionException {
        synchronized (mServiceConnectionManagerLock) {
            if (mServiceConnectionManagers == null) {
                throw new AdapterConnectionException("No active service connection."
                        + "Don't call getAdapter() prior to CarConnectionListener#onConnected()");
            }
            return mServiceConnectionManagers.getAdapter(adapterClass);
        }
    }

    /**
     * Returns at once; each call starts a new thread, and the outcome arrives later as an internal
     * connection event.
     */
    @Override
    public void checkEtchVersion(ServiceConnectionType serviceConnectionType) {
        Timber.v("checkEtchVersion()");
        // the comparison runs on its own thread
        new Thread(() -> sendComparisonResult(compareTCEtchVersions(serviceConnectionType), serviceConnectionType))
                .start();
    }

    private void sendComparisonResult(EtchVersionResult etchVersionResult, ServiceConnectionType serviceConnectionType) {
        HashMap<String, Serializable> externalExtras = new HashMap<>();
        // The receiver gets the service type as its enum ordinal.
        externalExtras.put("EXTRA_SERVICE_CONNECTION_TYPE", serviceConnectionType.ordinal());
        // Only SDK_HIGHER and SDK_LOWER send a DTC, and they send it before the event.
        switch (etchVersionResult) {
            case IDENTICAL:
                sendInternalConnectionEvent(InternalConnectionEvent.ETCH_VERSION_IDENTICAL, externalExtras);
                break;
            case NOT_DEFINED:
                sendInternalConnectionEvent(InternalConnectionEvent.ETCH_VERSION_NOT_VERIFIED, externalExtras);
                break;
            case SDK_HIGHER:
                setDtc(etchVersionResult);
                sendInternalConnectionEvent(InternalConnectionEvent.ETCH_CSDK_VERSION_HIGHER, externalExtras);
                break;
            case SDK_LOWER:
                setDtc(etchVersionResult);
                sendInternalConnectionEvent(InternalConnectionEvent.ETCH_CSDK_VERSION_LOWER, externalExtras);
                break;
            default:
                Timber.v("unknown etchVersionResult = %s", etchVersionResult);
                break;
        }
    }

    /**
     * Compares the ETCH versions of the SDK and the headunit over the touch command connection. Other connection
     * types are treated as identical.
     *
     * @param serviceConnectionType connection manager type
     * @return etchVersionResult
     */
    private EtchVersionResult compareTCEtchVersions(ServiceConnectionType serviceConnectionType) {

        // Starts at IDENTICAL, so non-TC types report identical without any lookup.
        final EtchVersionResult[] etchVersionResult = new EtchVersionResult[] {EtchVersionResult.IDENTICAL};
        if (serviceConnectionType.equals(ServiceConnectionType.SERVICE_CONNECTION_TC)) {
            Timber.v("checkEtchVersion(%s): runnable started", serviceConnectionType);
            try {
                EtchVersionAdapter adapter = mServiceConnectionManagers.getAdapter(EtchVersionAdapter.class,
                        serviceConnectionType);
                // A missing adapter gives NOT_DEFINED; an exception from the lookup or from the
                // comparison is logged and leaves the result at IDENTICAL.
                etchVersionResult[0] = adapter != null ? adapter.compareEtchVersions()
                        : EtchVersionResult.NOT_DEFINED;
            } catch (AdapterConnectionException | CouldNotGetVersionException e) {
                Timber.i(e);
            }
            // A null comparison result is reported as NOT_DEFINED.
            if (etchVersionResult[0] == null) {
                etchVersionResult[0] = EtchVersionResult.NOT_DEFINED;
            }
            Timber.v("checkEtchVersion(%s) result = %s", serviceConnectionType, etchVersionResult[0]);
        }
        return etchVersionResult[0];
    }

    /**
     * Util function to get the DtcAdapter and send the IDL mismatch DTC.
     *
     * @param etchVersionResult EtchVersionResult, see {@link EtchVersionAdapter} for more information
     */
    private void setDtc(EtchVersionResult etchVersionResult) {
        Timber.d("setDtc()");
        DtcAdapter dtcAdapter = null;
        try {
            // The one-argument lookup maps DtcAdapter to TC; a lookup exception is logged and
            // handled like a missing adapter.
            dtcAdapter = mServiceConnectionManagers.getAdapter(DtcAdapter.class);
        } catch (AdapterConnectionException e) {
            Timber.d(e);
        }
        if (dtcAdapter != null) {
            if (mMacAddress != null) {
                dtcAdapter.setIdlMismatchDtc(mMacAddress);

            } else {
                Timber.e("macAdress not set, sending stub macAdress to not crash CeGateway");
                byte[] macAdressStub = new byte[] {0, 0, 0, 0, 0, 0};
                dtcAdapter.setIdlMismatchDtc(macAdressStub);
            }
        } else {
            Timber.d("setDtc(): could not get DtcAdapter");
        }
    }

    @Override
    public void deleteCertificate() {
        // The flag is cleared before the stop and set again by stopConnectionOnException, so a
        // call arriving during the stop is skipped while later calls run again. Every type is
        // stopped and the managers are dropped before SSL_HANDSHAKE_EXCEPTION is sent.
        if (mIsSSLHandshakeExceptionThrown) {
            mIsSSLHandshakeExceptionThrown = false;
            mServiceConnectionManagers.stopConnectionOnException();
            sendInternalConnectionEvent(InternalConnectionEvent.SSL_HANDSHAKE_EXCEPTION);
        }
    }

    @Override
    public void clearConnectionManagerOnException() {
        // Unlike stopConnectionOnException, this neither stops the managers nor detaches their
        // listeners, and it leaves the deleteCertificate guard as it is.
        mServiceConnectionManagers.clearManager();
    }
}
