/*
 * Forwards AR requests from the SDK to the remote AR service client, logging each call first. Each
 * method wraps its single remote call so that runtime failures from the remoting layer go to the
 * inherited handleRuntimeException. ArServiceException2 from the server passes to the caller
 * unchanged.
 */
package com.sysalio.connected.sdk.internal.remoting.etch;

import timber.log.Timber;
import com.sysalio.cegateway.ar.ArServiceClient;
import com.sysalio.cegateway.ar.ArServiceTypes;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.ArServiceInternal;
import com.sysalio.connected.sdk.internal.remoting.EtchServiceConnection;

public class ArServiceInternalImpl extends EtchServiceConnection implements ArServiceInternal {

    private final ArServiceClient mRemoteServer;

    public ArServiceInternalImpl(ConnectionStateNotifier connectionStateNotifier,
            ArServiceClient remoteServer) {
        super(connectionStateNotifier, remoteServer);
        this.mRemoteServer = remoteServer;
    }

    @Override
    public String subscribe(String name) throws ArServiceTypes.ArServiceException2 {
        Timber.d("subscribe(%s)", name);
        // Only RuntimeException is caught; the checked ArServiceException2 declared by the method
        // is not intercepted.
        try {
            return mRemoteServer.AR_subscribe(name);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
        // Reached only when handleRuntimeException returns instead of throwing, so the caller then
        // gets null rather than a subscription id.
        return null;
    }

    @Override
    public void unsubscribe(String subscription) throws ArServiceTypes.ArServiceException2 {
        Timber.d("unsubscribe(%s)", subscription);
        try {
            mRemoteServer.AR_unsubscribe(subscription);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public void setMaxUpdateInterval(String name, Integer updateInterval)
            throws ArServiceTypes.ArServiceException2 {
        Timber.d("setMaxUpdateInterval(%s, %s)", name, updateInterval);
        try {
            mRemoteServer.AR_setMaxUpdateInterval(name, updateInterval);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
    }

    @Override
    public String getIconResource(String key) throws ArServiceTypes.ArServiceException2 {
        Timber.d("getIconResource(%s)", key);
        try {
            return mRemoteServer.AR_NaaS_getIconResource(key);
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
        // As in subscribe, null signals a runtime failure that handleRuntimeException did not turn
        // into an exception.
        return null;
    }

    @Override
    public ArServiceTypes.Timespec getTimeMonotonic() throws ArServiceTypes.ArServiceException2 {
        Timber.d("getTimeMonotonic()");
        try {
            return mRemoteServer.AR_getTimeMonotonic();
        } catch (RuntimeException e) {
            handleRuntimeException(e);
        }
        // Null here likewise means the remote call failed at runtime, so callers must check it
        // before reading the Timespec.
        return null;
    }
}
