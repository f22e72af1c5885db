/*
 * Implements CarConnection by joining a car-connection state machine, several per-service state
 * machines and an event aggregator, and by managing the Wi-Fi receivers. The constructor registers
 * the car machine's listener with the aggregator at once, but only wraps each service machine in a
 * listener kept in a map. A service machine's listener joins the aggregator when the first
 * CarConnectionListener of its service type arrives and leaves when the last one goes; the type
 * comes from the listener's interface (AR, AG or TC). start() and stop() run under a lock on the
 * Wi-Fi receiver, while the Wi-Fi scanner methods lock the device-state receiver instead.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import com.sysalio.connected.coex.client.BluetoothCoexClient;
import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarConnectionStateMachineListener;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection.ServiceConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection.ServiceConnectionStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection.ServiceConnectionStateMachineListener;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiBroadcastReceiver;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiNetworkStateTracker;
import com.sysalio.connected.sdk.connectivity.lifecycle.AppgatewayServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.ArServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection;
import com.sysalio.connected.sdk.connectivity.lifecycle.CarConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.TouchCommandServiceConnectionListener;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.connectivity.wifiscanner.DeviceStateReceiver;
import com.sysalio.connected.sdk.connectivity.wifiscanner.Policy;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventAggregator;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.util.ContextWrapper;

import timber.log.Timber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class CarConnectionImpl implements CarConnection {

    private final InternalConnectionEventAggregator mEventAggregator;

    private final CarConnectionContext mCarConnectionContext;

    private final CarConnectionStateMachine mCarConnectionStateMachine;

    /**
     * Keys are the machines passed to the constructor; each value is the listener built for it
     * once and reused, so register and remove act on the same object.
     */
    private final Map<ServiceConnectionStateMachine, ServiceConnectionStateMachineListener>
        mServiceConnectionStateMachines = new HashMap<>();

    /**
     * Holds every listener added through registerCarConnectionListener, of any type; being a
     * HashSet, a second add of the same listener has no effect.
     */
    private final Set<CarConnectionListener> mServiceConnectionListeners = new HashSet<>();

    private final ServiceConnectionContext mServiceConnectionContext;

    private final BluetoothCoexClient mBluetoothCoexClient;

    private final WifiBroadcastReceiver mWifiBroadcastReceiver;

    private final ContextWrapper mContext;

    private final DeviceStateReceiver mDeviceStateReceiver;

    /**
     * start() uses it without a null check, so it must be non-null when start() is called; stop()
     * does check.
     */
    private WifiNetworkStateTracker mWifiNetworkStateTracker;

    /**
     * Prevents registering or unregistering mWifiBroadcastReceiver twice; it stays false if
     * registerReceiver throws, so the next start() tries again.
     */
    private boolean mIsReceiverRegistered = false;

    /**
     * Set only after startWifiScanner registers successfully; stopWifiScanner clears it before
     * unregistering, even if that call then throws.
     */
    private boolean mIsDeviceStateReceiverRegistered = false;

    CarConnectionImpl(final InternalConnectionEventAggregator eventAggregator,
        final CarConnectionContext carConnectionContext,
        final CarConnectionStateMachine carConnectionStateMachine,
        final ServiceConnectionContext serviceConnectionContext,
        final BluetoothCoexClient bluetoothCoexClient,
        final WifiBroadcastReceiver wifiBroadcastReceiver,
        final ServiceConnectionStateMachine[] serviceConnectionStateMachines,
        final ContextWrapper contextWrapper,
        final DeviceStateReceiver deviceStateReceiver,
        final WifiNetworkStateTracker wifiNetworkStateTracker) {

        this.mEventAggregator = eventAggregator;
        this.mServiceConnectionContext = serviceConnectionContext;
        // The car machine's listener is registered immediately, whereas service-machine listeners
        // wait for a matching CarConnectionListener.
        this.mEventAggregator
            .register(new CarConnectionStateMachineListener(carConnectionStateMachine,
                carConnectionContext));
        this.mCarConnectionContext = carConnectionContext;
        this.mCarConnectionStateMachine = carConnectionStateMachine;
        this.mBluetoothCoexClient = bluetoothCoexClient;
        this.mWifiBroadcastReceiver = wifiBroadcastReceiver;
        this.mContext = contextWrapper;
        this.mDeviceStateReceiver = deviceStateReceiver;
        mWifiNetworkStateTracker = wifiNetworkStateTracker;
        // Listeners are created here but not registered; if two machines are equal map keys, only
        // the last one's listener is kept.
        for (final ServiceConnectionStateMachine machine : serviceConnectionStateMachines) {
            mServiceConnectionStateMachines.put(machine,
                new ServiceConnectionStateMachineListener(machine, serviceConnectionContext));
        }
    }

    /**
     * The same listener goes to this class's per-type bookkeeping and to both the car and service
     * contexts; a null is logged and otherwise ignored.
     */
    @Override public void registerCarConnectionListener(final CarConnectionListener
        carConnectionListener) {
        if (carConnectionListener != null) {
            registerServiceConnectionSMListener(carConnectionListener);
            mCarConnectionContext.registerCarConnectionListener(carConnectionListener);
            mServiceConnectionContext.registerCarConnectionListener(carConnectionListener);
        } else {
            Timber.e("registerCarConnectionListener(): provided listener shall not " +
                "be null");

        }
    }

    /**
     * Example: adding AR listener A with no other AR listener present makes add return true and
     * the type check find none, so the AR machine's listener is registered. Adding AR listener B
     * next returns early because A has the same type, and adding A a second time returns early
     * because add returns false.
     */
    private void registerServiceConnectionSMListener(
        final CarConnectionListener carConnectionListener) {

        final ConnectionManagerProvider
            .ServiceConnectionType type = getServiceTypeByCarConnectionListener(
            carConnectionListener);
        if (!mServiceConnectionListeners.add(carConnectionListener)
            || hasOtherListenerOfType(type, carConnectionListener)) {
            return;
        }

        for (final ServiceConnectionStateMachine
            stateMachine : mServiceConnectionStateMachines.keySet()) {
            // Only the first machine whose service type equals the listener's is registered; a
            // listener of unknown type registers a machine only if one reports
            // SERVICE_CONNECTION_UNKNOWN.
            if (type != null && type.equals(stateMachine.getServiceConnectionType())) {
                mEventAggregator.register(mServiceConnectionStateMachines.get(stateMachine));
                break;
            }
        }
    }

    /**
     * Checks the interfaces in order AR, AG, TC, so a listener implementing several of them takes
     * the first match; any other listener is logged and classed as UNKNOWN.
     */
    private ConnectionManagerProvider.ServiceConnectionType
    getServiceTypeByCarConnectionListener(final CarConnectionListener carConnectionListener) {
        final ConnectionManagerProvider.ServiceConnectionType type;
        if (carConnectionListener instanceof ArServiceConnectionListener) {
            type = ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AR;
        } else if (carConnectionListener instanceof AppgatewayServiceConnectionListener) {
            type = ConnectionManagerProvider.ServiceConnectionType
                .SERVICE_CONNECTION_AG;
        } else if (carConnectionListener instanceof TouchCommandServiceConnectionListener) {
            type = ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_TC;
        } else {
            type = ConnectionManagerProvider.ServiceConnectionType
                .SERVICE_CONNECTION_UNKNOWN;
            Timber.e("getServiceTypeByCarConnectionListener(%s) - CarConnectionListener " +
                    "not known!",
                carConnectionListener.getClass().getSimpleName());
        }
        return type;
    }

    @Override public void unregisterCarConnectionListener(final CarConnectionListener
        carConnectionListener) {
        if (carConnectionListener != null) {
            unregisterServiceConnectionSMListener(carConnectionListener);
            mCarConnectionContext.unregisterCarConnectionListener(carConnectionListener);
            mServiceConnectionContext.unregisterCarConnectionListener(carConnectionListener);
        } else {
            Timber.e("unregisterCarConnectionListener(): provided listener shall " +
                "not be null");
        }

    }

    /**
     * Mirrors the register path: the machine's listener leaves the aggregator only if the removed
     * listener was present and was the last of its type. Example: with AR listeners A and B,
     * removing A returns early because B remains; removing B then removes the AR listener.
     */
    private void unregisterServiceConnectionSMListener(
        final CarConnectionListener carConnectionListener) {
        final ConnectionManagerProvider
                .ServiceConnectionType type = getServiceTypeByCarConnectionListener(
                carConnectionListener);
        if (!mServiceConnectionListeners.remove(carConnectionListener)
            || hasOtherListenerOfType(type, carConnectionListener)) {
            return;
        }
        for (final ServiceConnectionStateMachine
                stateMachine : mServiceConnectionStateMachines.keySet()) {
            if (type != null && type.equals(stateMachine.getServiceConnectionType())) {
                mEventAggregator.remove(mServiceConnectionStateMachines.get(stateMachine));
                break;
            }
        }
    }

    /**
     * Scans every registered listener and works out its type again; exclude is skipped by
     * reference so the caller's own listener never counts, and UNKNOWN listeners count only
     * against each other.
     */
    private boolean hasOtherListenerOfType(
        final ConnectionManagerProvider.ServiceConnectionType type,
        final CarConnectionListener exclude) {
        for (final CarConnectionListener listener : mServiceConnectionListeners) {
            if (listener != exclude
                && type.equals(getServiceTypeByCarConnectionListener(listener))) {
                return true;
            }
        }
        return false;
    }

    @Override public void start() {

        // Locking the Wi-Fi receiver keeps start() and stop() from interleaving; the state
        // machine's onStartConnection runs last, after the aggregator, coex client, receiver and
        // tracker are started.
        synchronized (mWifiBroadcastReceiver) {
            mEventAggregator.start();

            if (mBluetoothCoexClient != null) {
                mBluetoothCoexClient.activate();
            }
            // A repeated start() skips this registration but repeats the other steps, including
            // adding mDeviceStateReceiver to the tracker again.
            if (!mIsReceiverRegistered) {
                try {
                    mContext.registerReceiver(mWifiBroadcastReceiver,
                        mWifiBroadcastReceiver.getIntentFilter());
                    mIsReceiverRegistered = true;
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
            mWifiNetworkStateTracker.addListener(mDeviceStateReceiver);
            mWifiNetworkStateTracker.start();
            mCarConnectionStateMachine.onStartConnection();
            Timber.d("CarConnection.start() ID: %d", System.identityHashCode(this));
        }
    }

    @Override public void start(final CarConnectionListener... listeners) {
        final StringBuilder builder = new StringBuilder();
        // Unregistering first means an already registered listener is removed and added again
        // instead of being skipped by the set. A null element is logged by both calls but then
        // throws at getClass().
        for (final CarConnectionListener listener : listeners) {
            unregisterCarConnectionListener(listener);
            registerCarConnectionListener(listener);
            builder.append(listener.getClass().getSimpleName() + ", ");
        }
        Timber.d("Service Connection Lifecycle - CarConnection.start(%s)", builder.toString());
        start();
    }

    /**
     * Failures from saving or connecting are caught and logged by their message, so the caller
     * gets no sign that they failed.
     */
    @Override public void setWifiCredentials(final String ssid, final String password) {
        try {
            mCarConnectionContext.saveAndConnectToWifi(new WifiCredentials(ssid, password));
        } catch (final WifiService.WifiException e) {
            Timber.e(e.getErrorMessage());
        }
    }

    @Override public void forceWifiConnect(final String ssid) {

        Timber.d("forceWifiConnect(%s)", ssid);
        // Connects only to an SSID already in the network info store; otherwise it sends
        // WIFI_NO_CREDENTIALS instead of trying to connect.
        if (mCarConnectionContext.isSsidSavedInNetworkInfoStore(ssid)) {
            mCarConnectionContext.connectToWifiNetwork(ssid);
        } else {
            mCarConnectionContext.sendCarConnectionEvent(CarConnectionEvent.WIFI_NO_CREDENTIALS);
        }
    }

    @Override public <T extends Adapter> T getAdapter(final Class<T> adapterClass)
        throws AdapterConnectionException {
        return mServiceConnectionContext.getAdapter(adapterClass);
    }

    @Override public void stop() {

        // Uses the same lock as start(); the aggregator stops first, then the state machines, coex
        // client, receiver and tracker in that order.
        synchronized (mWifiBroadcastReceiver) {
            mEventAggregator.stop();
            stopStateMachines();

            if (mBluetoothCoexClient != null) {
                mBluetoothCoexClient.deactivate();
            }
            if (mIsReceiverRegistered) {
                try {
                    mContext.unregisterReceiver(mWifiBroadcastReceiver);
                    mIsReceiverRegistered = false;
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
            if (mWifiNetworkStateTracker != null) {
                mWifiNetworkStateTracker.removeListener(mDeviceStateReceiver);
                mWifiNetworkStateTracker.stop();
            }
        }
    }

    /**
     * Every service machine is stopped, whether or not its listener was ever registered with the
     * aggregator, and the car machine is stopped after them.
     */
    private void stopStateMachines() {
        for (final ServiceConnectionStateMachine machine : mServiceConnectionStateMachines
            .keySet()) {
            machine.onStopConnection();
        }
        mCarConnectionStateMachine.onStopConnection();
    }

    @Override public void enableWifi() {
        mCarConnectionContext.enableWifi();
    }

    /**
     * Not an override of CarConnection; the declared IllegalArgumentException can only come from
     * the context's setPairingConfig.
     */
    protected void setPairingConfig(final PairingConfiguration pairingConfig)
        throws IllegalArgumentException {
        mCarConnectionContext.setPairingConfig(pairingConfig);
    }

    /**
     * Registers the device-state receiver once, then sets the policy on every call, so a repeated
     * call only changes the policy; a failed registration is logged and the policy is still set.
     */
    @Override public void startWifiScanner(final Policy p_Policy) {
        synchronized (mDeviceStateReceiver) {
            if (!mIsDeviceStateReceiverRegistered) {
                try {
                    mContext.registerReceiver(mDeviceStateReceiver,
                        mDeviceStateReceiver.getIntentFilter());
                    mIsDeviceStateReceiverRegistered = true;
                } catch (final Exception e) {
                    Timber.e(e);
                }
            }
            mDeviceStateReceiver.setPolicyBasedOnUser(p_Policy);

        }
    }

    /**
     * Scanning stops and the flag is cleared before unregistering, so a failed unregister (for
     * example with no earlier start) is only logged and the next startWifiScanner registers again.
     */
    @Override public void stopWifiScanner() {
        synchronized (mDeviceStateReceiver) {
            mDeviceStateReceiver.stopScanning();
            try {
                mIsDeviceStateReceiverRegistered = false;
                mContext.unregisterReceiver(mDeviceStateReceiver);

            } catch (final Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override public void shouldUseVehicleWifiHotspot(final boolean useVehicleWifiHotspot) {
        mCarConnectionContext.shouldUseVehicleWifiHotspot(useVehicleWifiHotspot);
    }
}
