/*
 * Sends sun-protection commands, capability queries and status subscriptions to a
 * TouchCommandInternal remote server. Each remote call is wrapped in an EtchCallHelper.EtchCall,
 * and any HeadUnitTypes.ApiException is passed to the inherited exception listener instead of
 * being thrown. Three CallbackNotifier instances, supplied by the constructor, hold the client
 * listeners. Capability listeners are paired with a request id, while blind and roof-shade status
 * listeners are registered when they subscribe. Subscribing always sends the remote subscribe, but
 * the remote unsubscribe is sent only when the last listener of that kind is removed.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.sunprotect;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectAdapter;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectBlindStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectRoofShadeStatusChangedListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

public class SunprotectAdapterImpl extends BaseAdapter<TouchCommandInternal> implements
        SunprotectAdapter {

    /**
     * Holds blind-status listeners; whether any remain decides if unsubscribeBlindStatus also
     * unsubscribes remotely.
     */
    private final CallbackNotifier<SunprotectBlindStatusChangedListener> mSunprotectBlindStatusChangedListener;

    /**
     * Holds roof-shade-status listeners; whether any remain decides if unsubscribeRoofShadeStatus
     * also unsubscribes remotely.
     */
    private final CallbackNotifier<SunprotectRoofShadeStatusChangedListener> mSunprotectRoofShadeStatusChangedListener;

    /**
     * Pairs each capabilities listener with the request id given to requestCapabilities.
     */
    private final CallbackNotifier<SunprotectCapabilitiesResponseListener> mSunprotectCapabilitiesResponseListener;

    public SunprotectAdapterImpl(
            CallbackNotifier<SunprotectBlindStatusChangedListener> sunprotectBlindStatusChangedListener,
            CallbackNotifier<SunprotectRoofShadeStatusChangedListener> sunprotectRoofShadeStatusChangedListener,
            CallbackNotifier<SunprotectCapabilitiesResponseListener> sunprotectCapabilitiesResponseListener,
            TouchCommandInternal remoteServer) {
        // BaseAdapter receives the remote server, and the methods below reach it through the
        // inherited mRemoteServer.
        super(remoteServer);
        mSunprotectBlindStatusChangedListener = sunprotectBlindStatusChangedListener;
        mSunprotectRoofShadeStatusChangedListener = sunprotectRoofShadeStatusChangedListener;
        mSunprotectCapabilitiesResponseListener = sunprotectCapabilitiesResponseListener;
    }

    @Override
    public void requestCapabilities(final SunprotectCapabilitiesResponseListener listener,
            final Integer requestId) {

        // The listener is recorded under requestId before the remote call is scheduled, so the
        // notifier already holds it when the call goes out.
        mSunprotectCapabilitiesResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestCapabilities(requestId);
                } catch (HeadUnitTypes.ApiException e) {
                    // The failure is reported to the exception listener, not rethrown, so callers
                    // of requestCapabilities never see ApiException.
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void subscribeBlindStatus(final SunprotectBlindStatusChangedListener listener) {

        // The listener is registered and the remote subscribe is sent each time, even when other
        // blind listeners were already registered.
        mSunprotectBlindStatusChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeBlindStatus();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void unsubscribeBlindStatus(final SunprotectBlindStatusChangedListener listener) {

        mSunprotectBlindStatusChangedListener.unregister(listener);
        // With two listeners subscribed, removing the first leaves one, so no remote call is made;
        // removing the second empties the notifier and sends unsubscribeBlindStatus.
        if (!mSunprotectBlindStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeBlindStatus();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);

                    }
                }
            });
        }
    }

    @Override
    public void subscribeRoofShadeStatus(final SunprotectRoofShadeStatusChangedListener listener) {

        mSunprotectRoofShadeStatusChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeRoofShadeStatus();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void unsubscribeRoofShadeStatus(final SunprotectRoofShadeStatusChangedListener listener) {
        // The remote unsubscribe follows the same last-listener rule as the blind status.
        mSunprotectRoofShadeStatusChangedListener.unregister(listener);
        if (!mSunprotectRoofShadeStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeRoofShadeStatus();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);

                    }
                }
            });
        }
    }

    @Override
    public void toggleShade(final HeadUnitTypes.RoofShadeSide side) {
        // No listener or notifier is involved, so the outcome of the toggle is not reported back
        // through this adapter; only an ApiException reaches the exception listener.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.toggleShade(side);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void toggleBlind(final HeadUnitTypes.SunprotectBlindPosition position) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.toggleBlind(position);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void openAll() {
        // The open-all and close-all commands carry no arguments and are sent the same way as the
        // toggles.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.openAll();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    @Override
    public void closeAll() {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.closeAll();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }
}
