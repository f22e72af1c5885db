/*
 * Receives the gateway's AR callbacks and relays each one to the SDK listeners registered for the
 * matching key. Data updates go through one filtered notifier keyed by subscription id, and icon
 * resources go through another keyed by request id. Data listeners stay registered across updates.
 * An icon listener is removed right after it gets its icon, so each listener is answered once per
 * icon request.
 */
package com.sysalio.connected.sdk.internal.remoting.etch;

import timber.log.Timber;
import com.sysalio.cegateway.ar.ArListener;
import com.sysalio.cegateway.ar.ArServiceTypes;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.AbstractEtchObjSession;
import com.sysalio.connected.sdk.remoting.ArAdapterDataUpdateListener;
import com.sysalio.connected.sdk.remoting.ArAdapterIconResourceListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

public class ArServiceClientImpl extends AbstractEtchObjSession implements ArListener {

    private final ConnectionStateNotifier mConnectionStateNotifier;
    /**
     * Keyed by subscription id; only listeners registered under the id passed to AR_onDataUpdate
     * are called.
     */
    private final FilteredCallbackNotifier<String, ArAdapterDataUpdateListener> mArAdapterDataUpdateCallbackNotifier;
    /**
     * Keyed by the request id of an icon request; entries are removed as their icons are
     * delivered.
     */
    private final FilteredCallbackNotifier<String, ArAdapterIconResourceListener> mArAdapterIconResourceCallbackNotifier;

    public ArServiceClientImpl(ConnectionStateNotifier connectionStateNotifier,
            FilteredCallbackNotifier<String, ArAdapterDataUpdateListener> arCallbackNotifier,
            FilteredCallbackNotifier<String, ArAdapterIconResourceListener> arAdapterIconResourceCallbackNotifier) {
        super(connectionStateNotifier);
        this.mConnectionStateNotifier = connectionStateNotifier;
        this.mArAdapterDataUpdateCallbackNotifier = arCallbackNotifier;
        this.mArAdapterIconResourceCallbackNotifier = arAdapterIconResourceCallbackNotifier;
    }

    @Override
    public void AR_onDataUpdate(final String subscriptionId, final ArServiceTypes.Timespec timeStamp,
            final String jsonData) {
        Timber.d("AR_onDataUpdate(%s, %s, %s)", subscriptionId, timeStamp, jsonData);

        // The subscription id is both the filter key and the first argument passed on, so a
        // listener sees the same id it subscribed with.
        mArAdapterDataUpdateCallbackNotifier.notifyListeners(subscriptionId,
                new CallbackNotifier.SubscriptionListenerAction<ArAdapterDataUpdateListener>() {
                    @Override
                    public void run(ArAdapterDataUpdateListener listener) {
                        listener.onDataUpdate(subscriptionId, timeStamp, jsonData);
                    }
                });
    }

    @Override
    public void AR_NaaS_onIconResource(final String requestId, final ArServiceTypes.Timespec timeStamp,
            final String jsonData, final byte[] byteData) {
        Timber.d("AR_NaaS_onIconResource(%s, %s, %s, %s)", requestId, timeStamp, jsonData, byteData);

        mArAdapterIconResourceCallbackNotifier.notifyListeners(requestId,
                new CallbackNotifier.SubscriptionListenerAction<ArAdapterIconResourceListener>() {
                    @Override
                    public void run(ArAdapterIconResourceListener listener) {
                        listener.onIconResource(requestId, timeStamp, jsonData, byteData);
                        // Unregistering after the call makes icon listeners one-shot: a later icon
                        // with the same request id will not reach this listener again.
                        mArAdapterIconResourceCallbackNotifier.unregister(requestId, listener);
                    }
                });
    }
}
