/*
 * Wraps an Etch RemoteBase stub, tracks whether it is connected, and reports each transition
 * through a ConnectionStateNotifier. connect() reports CONNECTING then CONNECTED, or an error then
 * DISCONNECTED. disconnect() always ends in DISCONNECTED. Clients register themselves while they
 * use the connection, and releasing the last one disconnects it with a fixed timeout.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionState;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.remoting.ConnectionStateListener;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Set;

import org.apache.etch.bindings.java.support.RemoteBase;

/**
 * Base class to wrap the Etch Service remote servers.
 * 
 */
@SuppressWarnings("deprecation")
public class EtchServiceConnection implements ServiceConnection {

	/**
	 * Timeout passed to disconnect when the last client is released; the value goes straight to
	 * _stopAndWaitDown.
	 */
	private static final int DISCONNECT_TIMEOUT = 5000;
	/**
	 * Updated only by connect and disconnect; connect uses it to skip a second start.
	 */
	private boolean mIsConnected = false;

	private ConnectionStateNotifier mConnectionStateNotifier;
	private RemoteBase mRemoteServer;
	/**
	 * A set, so a client registered twice is stored once and one release removes it.
	 */
	private Set<ServiceConnectionClient> mClients = new HashSet<ServiceConnectionClient>();

	/**
	 * Creates a new {@link EtchServiceConnection} using the
	 * specified Etch service stub.
	 * 
	 * @param connectionStateNotifier
	 *            Use to notify that the connection state has changed
	 * @param remoteServer
	 *            The remote service stub
	 */
    public EtchServiceConnection(ConnectionStateNotifier connectionStateNotifier,
            RemoteBase remoteServer) {
        mRemoteServer = remoteServer;
        mConnectionStateNotifier = connectionStateNotifier;
    }

	@Override
	public void connect(int timeout) throws ServiceConnectionException {
		// Already connected means nothing happens, not even a state notification.
		if (!mIsConnected) {
            try {
                mConnectionStateNotifier.notifyStateChanged(ConnectionState.CONNECTING);
                mRemoteServer._startAndWaitUp(timeout);
            } catch (final Exception e) {
                // The error is reported before DISCONNECTED, so listeners see the cause first.
                mConnectionStateNotifier.notifyConnectionError(e);
                mConnectionStateNotifier.notifyStateChanged(ConnectionState.DISCONNECTED);
                mIsConnected = false;
                // Only the message is kept; the original exception is not passed along as a cause.
                throw new ServiceConnectionException(e.getMessage());
            }
            Timber.d("EtchService %s - CONNECTED", getClass().getSimpleName());
			mIsConnected = true;
			mConnectionStateNotifier.notifyStateChanged(ConnectionState.CONNECTED);
		}
	}

    @Override
    public void disconnect(int timeout) throws ServiceConnectionException {
        try {
            // Runs even when not connected, so listeners always see DISCONNECTING then
            // DISCONNECTED.
            mConnectionStateNotifier.notifyStateChanged(ConnectionState.DISCONNECTING);
            mRemoteServer._stopAndWaitDown(timeout);
        } catch (final Exception e) {
            // A failure while stopping is ignored; the connection is treated as closed.
		} finally {
            Timber.d("EtcService %s - DISCONNECTED", getClass().getSimpleName());
            // Set in finally, so the connection counts as closed even when stopping throws.
            mIsConnected = false;
            mConnectionStateNotifier.notifyStateChanged(ConnectionState.DISCONNECTED);
        }

    }

	@Override
	public boolean isConnected() {
		return mIsConnected;
	}

	@Override
	public void registerClient(ServiceConnectionClient client) {
		if (client != null) {
			mClients.add(client);
		}
	}

    @Override
    public void releaseClient(ServiceConnectionClient client) {
        if (client != null) {
            mClients.remove(client); // Remove the client from the list of clients.
            // If there are no more clients registered, we disconnect
            if (mClients.size() == 0) {
                // If we are still connected, then disconnect
                if (isConnected()) {
                    // Reached only after the set becomes empty and while still connected; a
                    // disconnect failure is logged and not rethrown.
                    try {
                        disconnect(DISCONNECT_TIMEOUT);
                    } catch (final ServiceConnectionException sce) {
                        Timber.d(sce);
                    }
                }
            }
        }
    }
    
    /**
     * Reports the error without changing the connected flag or the state.
     */
    protected void handleRuntimeException(RuntimeException e) {
        mConnectionStateNotifier.notifyConnectionError(e);
    }

    @Override
    public void register(ConnectionStateListener listener) {
        // Listener management is delegated entirely to the notifier.
        mConnectionStateNotifier.register(listener);
    }

    @Override
    public void unregister(ConnectionStateListener listener) {
        mConnectionStateNotifier.unregister(listener);
    }
}
