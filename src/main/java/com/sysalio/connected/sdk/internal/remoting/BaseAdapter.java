package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ExceptionListener;

import timber.log.Timber;

/**
 * Base class for {@link Adapter} implementations.
 * 
 * @param <T>
 *            The type of {@link ServiceConnection} used by the adapter.
 */
public abstract class BaseAdapter<T extends ServiceConnection> implements
        ServiceConnectionClient, Adapter {

    /**
     * The remote service stub.
     */
    protected T mRemoteServer;

    /**
     * By default exceptions are only logged at debug level, until setExceptionListener replaces
     * this listener.
     */
    protected ExceptionListener mExceptionListener = new ExceptionListener() {
        @Override
        public void onException(Exception exception) {
            Timber.d("Exception within Adapter : " + exception.getMessage());
        }
    };

    /**
     * Leaves mRemoteServer null, so release() would fail until a connection is set.
     */
    public BaseAdapter() {
        //Blank for inheritance.
    }

    /**
     * Creates a new {@link BaseAdapter} with the specified {@link ServiceConnection}.
     * 
     * @param serviceConnection
     *            The {@link ServiceConnection} implementation to use.
     */
    public BaseAdapter(final T serviceConnection) {
        setServiceConnection(serviceConnection);
    }

    @Override
    public void setExceptionListener(final ExceptionListener listener) {
        mExceptionListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        // Releasing the last client of a connection can disconnect it.
        mRemoteServer.releaseClient(this);
    }

    /**
     * Replaces the {@link ServiceConnection} used by this adapter. The adapter is
     * released from the previous connection and registered with the new one.
     * 
     * @param serviceConnection
     *            The connection implementation to use.
     */
    void setServiceConnection(final T serviceConnection) {
        // Releases from the old connection before registering with the new one, so the adapter is
        // never a client of both.
        if (mRemoteServer != null) {
            mRemoteServer.releaseClient(this);
        }

        mRemoteServer = serviceConnection;
        mRemoteServer.registerClient(this);
    }

}
