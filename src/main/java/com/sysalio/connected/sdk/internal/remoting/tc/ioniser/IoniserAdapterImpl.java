/*
 * Forwards ventilation-ioniser commands from the public IoniserAdapter API to the remote
 * TouchCommandInternal server. The setter passes its Boolean straight through in an EtchCall.
 * Subscribe and unsubscribe keep the listener set in a single CallbackNotifier in step with the
 * remote subscription. Each remote call is handed to EtchCallHelper.executeEtchCall, and any
 * ApiException it raises goes to mExceptionListener instead of the caller.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.ioniser;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.ioniser.ClimateVentilationIoniserChangedListener;
import com.sysalio.connected.sdk.remoting.tc.ioniser.IoniserAdapter;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;

/**
 * Default implementation of the API interface {@link IoniserAdapter}.
 */
public class IoniserAdapterImpl extends BaseAdapter<TouchCommandInternal>
        implements IoniserAdapter {

    /**
     * Holds the ioniser-change listeners. unsubscribeVentilationIoniser reads it to decide whether
     * the remote subscription can be dropped.
     */
    private final CallbackNotifier<ClimateVentilationIoniserChangedListener> mClimateVentilationIoniserChangedListener;

    public IoniserAdapterImpl(
        final CallbackNotifier<ClimateVentilationIoniserChangedListener> climateVentilationIoniserChangedListener,
        final TouchCommandInternal remoteServer) {
        super(remoteServer);
        mClimateVentilationIoniserChangedListener = climateVentilationIoniserChangedListener;
    }

    /**
     * @see IoniserAdapter#setVentilationIoniser
     */
    @Override
    public void setVentilationIoniser(final Boolean on) {

        // Nothing is registered here because a set command has no listener to notify.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setVentilationIoniser(on);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see IoniserAdapter#subscribeVentilationIoniser
     */
    @Override
    public void subscribeVentilationIoniser(
        final ClimateVentilationIoniserChangedListener listener) {
        // The listener is registered before the remote subscribe is issued. A remote subscribe is
        // sent on every call, whatever the current listener count.
        mClimateVentilationIoniserChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeVentilationIoniser();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see IoniserAdapter#unsubscribeVentilationIoniser
     */
    @Override
    public void unsubscribeVentilationIoniser(
        final ClimateVentilationIoniserChangedListener listener) {
        mClimateVentilationIoniserChangedListener.unregister(listener);

        // The remote unsubscribe is sent only when the notifier reports no listener left. Removing
        // one of two listeners leaves the remote subscription active, and removing the second
        // sends it.
        if (!mClimateVentilationIoniserChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeVentilationIoniser();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

}
