/*
 * Runs a blocking Bluetooth handshake with the MGU. doHandshake starts a background thread that
 * prepares a looper, replaces any earlier DeviceManagerServiceImpl with one over a Bluetooth
 * transport to the given address, starts it and loops, while the calling thread polls for up to
 * ten seconds. The outcome arrives through the event aggregator: the listener registered in the
 * constructor records Bluetooth-tagged login success or connection failure events and sets a
 * volatile flag that ends the wait. The result is true only when the last recorded event is a
 * login success; otherwise the service is stopped. activate and deactivate start and stop the
 * aggregator.
 */
package com.sysalio.connected.sdk.connectivity.internal.bluetooth;

import com.sysalio.connected.coex.client.HandshakeInterface;
import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStore;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceManagerServiceImpl;
import com.sysalio.connected.sdk.internal.connectivity.protocol.transport.DeviceManagerChannelImpl;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceProvider;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceType;
import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;
import com.sysalio.connected.sdk.util.LooperWrapper;
import com.sysalio.connected.sdk.util.ThreadProvider;
import com.sysalio.connected.sdk.util.eventaggregator.EventAggregator;
import com.sysalio.connected.sdk.util.eventaggregator.EventListener;

import kotlin.Pair;

import timber.log.Timber;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the HandshakeInterface to perform a Bluetooth handshake between the MGU and the
 * device.
 */
public class MguHandshake implements HandshakeInterface {

    /**
     * Upper bound on the wait in milliseconds; with 100 ms steps the loop sleeps at most 100
     * times.
     */
    private static final int MAX_TIMEOUT = 10 * 1000;

    /**
     * Assigned by the handshake thread, stopped before it is replaced, and stopped by doHandshake
     * when a handshake does not succeed.
     */
    private DeviceManagerServiceImpl mService;

    private InternalConnectionEventBroadcastNotifier mInternalConnectionEventBroadcastNotifier;

    private VehicleNetworkInfoStore mVehicleNetworkInfoStore;

    private final String mInstallationId;

    private final EventAggregator mEventAggregator;

    /**
     * The last Bluetooth outcome event seen by the listener; it is cleared before and after each
     * handshake so one attempt's result cannot carry over to the next.
     */
    private InternalConnectionEvent mLastEvent;

    private final LooperWrapper mLooperWrapper;

    private BluetoothCoexEventNotifier mEventNotifier;

    /**
     * Written by the event listener and read by the thread in doHandshake; volatile so the
     * waiting loop sees the update.
     */
    private volatile boolean mIsFinished = false;

    private ThreadProvider mThreadProvider;

    private TransportServiceProvider mTransportServiceProvider;

    /**
     * Sent as the COMPONENT_COEX_EXTRA value in the SPP_DISCONNECTED notification.
     */
    private String mComponentName;

    /**
     * Default Constructor for handshake with given eventnotifier.
     * 
     * @param internalConnectionEventBroadcastNotifier
     *            notifier
     * @param vehicleNetworkInfoStore
     *            vehicle network store
     * @param installationId
     *            installation id of App
     * @param eventAggregator
     *            aggregator
     * @param eventNotifier
     *            coex event notifier
     * @param looperWrapper
     *            wrapper
     * @param providers
     *            providers
     */
    public MguHandshake(InternalConnectionEventBroadcastNotifier internalConnectionEventBroadcastNotifier,
            VehicleNetworkInfoStore vehicleNetworkInfoStore, String installationId,
            EventAggregator eventAggregator, BluetoothCoexEventNotifier eventNotifier,
            LooperWrapper looperWrapper, Pair<ThreadProvider, TransportServiceProvider> providers) {
        mInternalConnectionEventBroadcastNotifier = internalConnectionEventBroadcastNotifier;
        mVehicleNetworkInfoStore = vehicleNetworkInfoStore;
        mInstallationId = installationId;
        mEventAggregator = eventAggregator;
        mLooperWrapper = looperWrapper;
        mThreadProvider = providers.getFirst();
        mTransportServiceProvider = providers.getSecond();
        mComponentName = "MGU";
        mEventNotifier = eventNotifier;

        // Field initialisers run before the constructor body, so mEventListener is already
        // assigned here; only the two outcome events are subscribed.
        mEventAggregator.register(mEventListener, InternalConnectionEvent.DEVICE_MANAGER_CONNECTION_FAILED,
                InternalConnectionEvent.DEVICE_MANAGER_LOGIN_SUCCESS);
    }

    @SuppressWarnings("unused")
    private final EventListener<InternalConnectionEvent> mEventListener =
            new EventListener<InternalConnectionEvent>() {

                @Override
                public void onEvent(InternalConnectionEvent event,
                        Map<String, Object> notificationExtras) {
                    // Only Bluetooth events are stored, so a Wi-Fi login success cannot decide the
                    // result.
                    if (!isBluetoothEvent(notificationExtras)) {
                        return;
                    }
                    mLastEvent = event;

                    if ((mLastEvent.equals(InternalConnectionEvent.DEVICE_MANAGER_LOGIN_SUCCESS)
                            || mLastEvent.equals(InternalConnectionEvent.DEVICE_MANAGER_CONNECTION_FAILED))
                            && isBluetoothEvent(notificationExtras)) {
                        mIsFinished = true;
                    }
                }

                private boolean isBluetoothEvent(Map<String, Object> notificationExtras) {
                    // A missing key yields null, which never equals the BLUETOOTH name, so that
                    // event is ignored.
                    String transportType = (String) notificationExtras.get("CARNETWORK_EVENT_IS_BLUETOOTH_OR_WIFI");
                    return TransportServiceType.BLUETOOTH.name().equals(transportType);
                }
            };

    /**
     * Synchronized so handshakes on this object run one at a time, since each one resets and reads
     * the shared mLastEvent and mIsFinished.
     */
    @Override
    public synchronized boolean doHandshake(String macAddress) {
        Timber.d("doHandshake(): this call is blocking. MAX_TIMEOUT = %d", MAX_TIMEOUT);
        // Cleared before the thread starts, so only events that arrive during this attempt count.
        mLastEvent = null;
        mIsFinished = false;
        doHandshakeMgu(macAddress);
        int waiting = 0;
        // Example: a login success arriving 2,350 ms in is seen after the running sleep ends, so
        // the loop exits with waiting at 2,400; with no event it exits at 10,000. An interrupted
        // sleep adds nothing to waiting, so interruptions lengthen the wait.
        while (!mIsFinished && waiting < MAX_TIMEOUT) {
            try {
                Thread.sleep(100);
                waiting += 100;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Timber.d(
                "doHandshake(): TimeOut reached or handshake finished. finished = %b, " +
                        "handshake took %d ms", mIsFinished, waiting);
        boolean result = true;
        // A timeout leaves mLastEvent null and a connection failure leaves it as
        // DEVICE_MANAGER_CONNECTION_FAILED; both give false.
        if (mLastEvent == null || !mLastEvent.equals(InternalConnectionEvent.DEVICE_MANAGER_LOGIN_SUCCESS)) {
            result = false;
            // mService is set by the background thread, so it can be null if the service was never
            // created or its setup threw an IOException.
            if (mService != null) {
                mService.stop();
            }
        }
        // Reset so the next call and any late events start from a clean state.
        mIsFinished = false;
        mLastEvent = null;
        Timber.d("doHandshake() -> %b", result);
        return result;
    }

    private void doHandshakeMgu(final String remoteBdAddress) {
        Timber.d("doHandshakeMgu(%s)", remoteBdAddress);
        Thread handShakeThread =
                mThreadProvider.createThread(new Runnable() {
                    @Override
                    public void run() {
                        // prepare comes first and loop comes after start, so the service is
                        // created and started on a thread whose looper is already prepared.
                        mLooperWrapper.prepare();
                        // Stops the service from an earlier handshake before a new one replaces
                        // it.
                        if (mService != null) {
                            mService.stop();
                        }

                        try {
                            mService =
                                    new DeviceManagerServiceImpl(
                                            mInternalConnectionEventBroadcastNotifier,
                                            mInstallationId,
                                            null,
                                            DeviceCapability.GENERAL,
                                            mVehicleNetworkInfoStore,
                                            new DeviceManagerChannelImpl(mTransportServiceProvider
                                                    .createBluetoothTransportService(
                                                            remoteBdAddress, () -> {
                                                        // Callback given to the Bluetooth transport; when
                                                        // invoked, it sends SPP_DISCONNECTED with this
                                                        // component's name through the coex notifier.
                                                        Map<String, Serializable> extras =
                                                                new HashMap<String, Serializable>();
                                                        extras.put("COMPONENT_COEX_EXTRA",
                                                                mComponentName);
                                                        mEventNotifier.sendNotification(
                                                                BluetoothCoexEvent.SPP_DISCONNECTED,
                                                                extras);
                                                    })),
                                            null);
                            mService.start();
                            mLooperWrapper.loop();
                        } catch (IOException e) {
                            // The thread then ends without looping; unless a Bluetooth outcome
                            // event arrives some other way, doHandshake waits the full ten seconds
                            // and returns false.
                            Timber.e(e, "Exception occurred while setting up DeviceManagerServiceImpl");
                        }

                    }

                });
        handShakeThread.start();
    }

    @Override
    public void activate() {
        Timber.d("activate()");
        // Starts the aggregator that the listener was registered with in the constructor;
        // deactivate stops it again.
        mEventAggregator.start();
    }

    @Override
    public void deactivate() {
        Timber.d("deactivate()");
        mEventAggregator.stop();
    }
}
