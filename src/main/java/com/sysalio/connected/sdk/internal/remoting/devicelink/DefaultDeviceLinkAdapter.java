/*
 * Exposes device-link connect, disconnect and send operations over a CeGatewayInternal, running
 * every remote call through EtchCallHelper.executeEtchCall. Listeners are registered with a shared
 * CallbackNotifier. connect and sendDataAcknowledged submit a Callable and block on the returned
 * Future, while disconnect and sendData pass an EtchCall whose run method does the work. In each
 * operation a Protocol.DataException is reported to the inherited mExceptionListener and then
 * rethrown as DeviceLinkServiceException.
 */
package com.sysalio.connected.sdk.internal.remoting.devicelink;

import com.sysalio.cegateway.Protocol;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal;
import com.sysalio.connected.sdk.remoting.devicelink.DeviceLinkAdapter;
import com.sysalio.connected.sdk.remoting.devicelink.DeviceLinkServiceException;
import com.sysalio.connected.sdk.remoting.devicelink.DevicelinkAdapterListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

import timber.log.Timber;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Default implementation for the {@link DeviceLinkAdapter} interface.
 */
public class DefaultDeviceLinkAdapter extends BaseAdapter<CeGatewayInternal> implements DeviceLinkAdapter {

    /**
     * Holds the listeners added through subscribeListener; the shown code only registers and
     * unregisters them here.
     */
    private final CallbackNotifier<DevicelinkAdapterListener> mServerCallback;

    /**
     * @param serverCallback  receiving callback from the server
     * @param remoteInterface for the client
     */
    public DefaultDeviceLinkAdapter(CallbackNotifier<DevicelinkAdapterListener> serverCallback,
                                    CeGatewayInternal remoteInterface) {
        super(remoteInterface);
        this.mServerCallback = serverCallback;
    }

    @Override
    public void subscribeListener(DevicelinkAdapterListener listener) {
        mServerCallback.register(listener);
    }

    @Override
    public void unsubscribeListener(DevicelinkAdapterListener listener) {
        mServerCallback.unregister(listener);
    }

    @Override
    public Integer connect(final String oapId, final String deviceId) throws DeviceLinkServiceException {
        final Callable<Integer> etchCall = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return mRemoteServer.DL_connect(oapId, deviceId);
            }
        };

        // future.get() below blocks the calling thread until the remote call completes.
        Future<Integer> future = EtchCallHelper.executeEtchCall(etchCall);
        // The handle stays 0 if the wait is interrupted, so callers cannot tell 0 apart from a
        // real handle.
        Integer devicelinkHandle = 0;
        try {
            // If the gateway returns null, as EtchCeGatewayInternal.DL_connect does after a
            // handled runtime failure, that null replaces the 0 default and is returned.
            devicelinkHandle = future.get();
        } catch (InterruptedException e) {
            Timber.e(e);
        } catch (ExecutionException e) {
            // A DataException thrown by DL_connect arrives as the ExecutionException's cause and
            // is unwrapped, so the listener and the caller each get a separate
            // DeviceLinkServiceException built from it.
            if (e.getCause() instanceof Protocol.DataException) {
                Protocol.DataException de = (Protocol.DataException) e.getCause();
                Timber.d(e);
                mExceptionListener.onException(new DeviceLinkServiceException(de));
                throw new DeviceLinkServiceException(de);
            } else {
                Timber.e(e);
                // Any other cause, such as a runtime exception, is rethrown unchecked with the
                // original cause attached.
                throw new IllegalStateException("DL_connect failed", e.getCause());
            }
        }

        return devicelinkHandle;
    }

    @Override
    public void disconnect(final int handler) throws DeviceLinkServiceException {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // This runs inside the EtchCall with no Future to unwrap, so DataException is
                    // handled right here.
                    mRemoteServer.DL_disconnect(handler);
                } catch (Protocol.DataException e) {
                    Timber.d(e);
                    // Unlike connect, the listener receives the raw Protocol.DataException rather
                    // than a DeviceLinkServiceException.
                    mExceptionListener.onException(e);
                    throw new DeviceLinkServiceException(e);
                }
            }
        });
    }

    @Override
    public void sendData(final int handler, final String oapId, final byte[] data)
            throws DeviceLinkServiceException {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // Same structure as disconnect, including handing the raw DataException to the
                    // listener.
                    mRemoteServer.DL_sendData(handler, oapId, data);
                } catch (Protocol.DataException e) {
                    Timber.d(e);
                    mExceptionListener.onException(e);
                    throw new DeviceLinkServiceException(e);
                }
            }
        });
    }

    @Override
    public Integer sendDataAcknowledged(Integer handle, String oapId, byte[] data)
            throws DeviceLinkServiceException {
        final Callable<Integer> etchCall = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The parameters are captured by the anonymous Callable, which the language allows
                // because they are effectively final.
                return mRemoteServer.DL_sendDataAcknowledged(handle, oapId, data);
            }
        };

        Future<Integer> future = EtchCallHelper.executeEtchCall(etchCall);
        // As in connect, 0 is returned after an interrupt.
        Integer acknowledge = 0;
        try {
            acknowledge = future.get();
        } catch (InterruptedException e) {
            Timber.e(e);
        } catch (ExecutionException e) {
            // Same unwrapping as connect: a DataException cause becomes DeviceLinkServiceException
            // for both the listener and the caller, and anything else becomes
            // IllegalStateException.
            if (e.getCause() instanceof Protocol.DataException) {
                Protocol.DataException de = (Protocol.DataException) e.getCause();
                Timber.d(e);
                mExceptionListener.onException(new DeviceLinkServiceException(de));
                throw new DeviceLinkServiceException(de);
            } else {
                Timber.e(e);
                throw new IllegalStateException("DL_sendDataAcknowledged failed", e.getCause());
            }
        }

        return acknowledge;
    }

}
