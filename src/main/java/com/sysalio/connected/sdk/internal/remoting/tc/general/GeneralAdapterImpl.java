/*
 * Forwards general head-unit commands from the public GeneralAdapter API to the remote
 * TouchCommandInternal server, and keeps the local listeners in two CallbackNotifier instances.
 * Each public method first updates its notifier, if it has one, and then wraps the remote call in
 * an EtchCall that it hands to EtchCallHelper.executeEtchCall. An ApiException from a remote call
 * goes to mExceptionListener and does not reach the caller. Static config is fetched by request
 * id, dynamic config is followed through a subscription, and the charging-state setter uses no
 * listener.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.general;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.general.GeneralAdapter;
import com.sysalio.connected.sdk.remoting.tc.general.GeneralDynamicConfigChangedListener;
import com.sysalio.connected.sdk.remoting.tc.general.GeneralStaticConfigResponseListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;

/**
 * Default implementation of the API interface {@link GeneralAdapter}.
 */
public class GeneralAdapterImpl extends
        BaseAdapter<TouchCommandInternal> implements GeneralAdapter {

    /**
     * Receives each static-config listener together with the request id passed to
     * requestStaticConfig.
     */
    private final CallbackNotifier<GeneralStaticConfigResponseListener> mGeneralStaticConfigResponseListener;

        /**
         * Holds the listeners subscribed to dynamic-config changes. Whether it is empty decides if
         * unsubscribeDynamicConfig drops the remote subscription.
         */
        private final CallbackNotifier<GeneralDynamicConfigChangedListener> mGeneralDynamicConfigChangedListener;

    public GeneralAdapterImpl(
        final CallbackNotifier<GeneralStaticConfigResponseListener> generalStaticConfigResponseListener,
        final CallbackNotifier<GeneralDynamicConfigChangedListener> generalDynamicConfigChangedListener,
        final TouchCommandInternal remoteServer) {
        super(remoteServer);
        mGeneralStaticConfigResponseListener = generalStaticConfigResponseListener;
                mGeneralDynamicConfigChangedListener = generalDynamicConfigChangedListener;
    }

    /**
     * @see GeneralAdapter#requestStaticConfig
     */
    @Override
    public void requestStaticConfig(
        final GeneralStaticConfigResponseListener listener,
        final Integer requestId) {
        // The listener is handed over with its request id before the remote request is sent, so it
        // is already in place when the request goes out.
        mGeneralStaticConfigResponseListener.request(requestId, listener);

        // The remote call runs inside an EtchCall, and any ApiException is reported to
        // mExceptionListener, so this method never throws it.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestStaticConfig(requestId);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see GeneralAdapter#subscribeDynamicConfig
     */
    @Override
    public void subscribeDynamicConfig(
        final GeneralDynamicConfigChangedListener listener) {
        // A remote subscribe is sent on every call, even when other listeners are already
        // registered. Only unsubscribing depends on the listener count.
        mGeneralDynamicConfigChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeDynamicConfig();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see GeneralAdapter#unsubscribeDynamicConfig
     */
    @Override
    public void unsubscribeDynamicConfig(
        final GeneralDynamicConfigChangedListener listener) {
        mGeneralDynamicConfigChangedListener.unregister(listener);

        // With listeners A and B registered, removing A leaves the remote subscription active.
        // Removing B then empties the notifier and sends the remote unsubscribe.
        if (!mGeneralDynamicConfigChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeDynamicConfig();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * @see GeneralAdapter#setTabletChargingState
     */
    @Override
    public void setTabletChargingState(final Boolean on) {

        // No notifier is touched because this command has no listener, and the Boolean is passed
        // to the remote server unchanged.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setTabletChargingState(on);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

}
