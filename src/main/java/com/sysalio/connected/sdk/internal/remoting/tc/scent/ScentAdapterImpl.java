/*
 * Sends scent settings to the remote touch-command server and manages scent status subscriptions.
 * The two single-field setters write into one shared settings wrapper while holding its lock, then
 * pass it to setScentSettings. setScentSettings unwraps the wrapper and hands the remote call to
 * EtchCallHelper. Any ApiException from the remote server goes to the inherited exception listener
 * instead of reaching the caller. Listeners are kept in the injected notifier, and the remote
 * unsubscribe is handed off only once no listener remains.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.scent;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.scent.ClimateScentSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.scent.ClimateScentStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.scent.ScentAdapter;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

public class ScentAdapterImpl extends BaseAdapter<TouchCommandInternal> implements ScentAdapter {
    private final CallbackNotifier<ClimateScentStatusChangedListener> mClimateScentStatusChangedListener;
    /**
     * One wrapper is reused by both setters, and each setter changes a single field, so values
     * from earlier calls stay in it. Every access below holds its monitor.
     */
    private final ClimateScentSettingsWrapper mScentSettings = new ClimateScentSettingsWrapper();

    @Override
    public void setScentSettings(final ClimateScentSettingsWrapper settings) {
        // A null wrapper is passed on to the remote call as null instead of being unwrapped.
        // Otherwise it is unwrapped now, so a later setter cannot change what is sent.
        final HeadUnitTypes.ClimateScentSettings climateScentSettings =
                settings != null ? settings.unwrap() : null;
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setScentSettings(climateScentSettings);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void subscribeScentStatus(ClimateScentStatusChangedListener callback) {
        // The listener is registered before the remote subscribe is handed to EtchCallHelper. The
        // subscribe is issued on every call, even when other listeners are already registered.
        mClimateScentStatusChangedListener.register(callback);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeScentStatus();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeScentStatus(ClimateScentStatusChangedListener callback) {
        mClimateScentStatusChangedListener.unregister(callback);
        // While other listeners remain, only the local registration is removed; the remote
        // unsubscribe is issued only after the last one leaves.
        if (!mClimateScentStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeScentStatus();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    public ScentAdapterImpl(CallbackNotifier<ClimateScentStatusChangedListener> climateScentStatusChangedListener, TouchCommandInternal remoteServer) {
        super(remoteServer);
        this.mClimateScentStatusChangedListener = climateScentStatusChangedListener;
    }

    @Override
    public void setScentIntensity(HeadUnitTypes.ScentIntensity scentIntensity) {
        // setScentSettings unwraps on the calling thread. Holding the lock across the field change
        // and that call stops two threads from mixing their changes into one snapshot.
        synchronized (mScentSettings) {
            mScentSettings.setIntensity(scentIntensity);
            // Mask 2 goes with the intensity field here; setSelectedScentCartridge pairs mask 1
            // with the cartridge.
            mScentSettings.setValidityMask(2);
            setScentSettings(mScentSettings);
        }
    }

    @Override
    public void setSelectedScentCartridge(int scentCartridge) {
        synchronized (mScentSettings) {
            mScentSettings.setSelectedCartridge(scentCartridge);
            mScentSettings.setValidityMask(1);
            setScentSettings(mScentSettings);
        }
    }
}
