/*
 * Forwards RSU requests to register a source, transfer a chunk, abort a transfer and unregister a
 * source to the remote CeGatewayInternal held by BaseAdapter, and keeps the RSU listeners in a
 * CallbackNotifier. Each remote call is wrapped in an EtchCall and passed to
 * EtchCallHelper.executeEtchCall. An RsuException from the gateway is logged and handed to the
 * inherited exception listener instead of being thrown to the caller.
 */
package com.sysalio.connected.sdk.internal.remoting.rsu;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal;
import com.sysalio.connected.sdk.internal.remoting.cegateway.RsuException;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapter;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapterListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

import timber.log.Timber;

public class DefaultRsuAdapter extends BaseAdapter<CeGatewayInternal> implements RsuAdapter {

    private static final String TAG = "KpiAdapter";

    /**
     * Listener registry supplied by the caller; this class only adds and removes listeners and
     * does not notify them itself.
     */
    private final CallbackNotifier<RsuAdapterListener> mServerCallback;

    public DefaultRsuAdapter(CallbackNotifier<RsuAdapterListener> serverCallback,
            CeGatewayInternal remoteServer) {
        super(remoteServer);
        mServerCallback = serverCallback;
    }

    @Override
    public void registerRsuAdapterListener(RsuAdapterListener rsuAdapterListener) {
        // Duplicate or null listeners are handled however CallbackNotifier.register handles them.
        mServerCallback.register(rsuAdapterListener);
    }

    @Override
    public void unregisterRsuAdapterListener(RsuAdapterListener rsuAdapterListener) {
        mServerCallback.unregister(rsuAdapterListener);
    }

    @Override
    public void registerSource() {
        // The RsuException is caught inside run(), so registerSource itself never throws it and
        // returns no failure.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.RsuRegisterSource();
                } catch (RsuException e) {
                    Timber.e(e);
                    // Failures reach users only through this listener; without this call they
                    // would show up only in the log.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void transferChunk(final int transferId, final long offset, final byte[] data) {
        // The parameters are final so the EtchCall can capture them; the data array is handed on
        // as is, not copied.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.RsuTransferChunk(transferId, offset, data);
                } catch (RsuException e) {
                    Timber.e(e);
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void abortTransfer(final int transferId) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.RsuAbortTransfer(transferId);
                } catch (RsuException e) {
                    Timber.e(e);
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unregisterSource() {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.RsuUnregisterSource();
                } catch (RsuException e) {
                    Timber.e(e);
                    mExceptionListener.onException(e);
                }
            }
        });
    }

}
