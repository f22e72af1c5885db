/*
 * Holds one service connection and a fixed map of adapters keyed by adapter interface, and hands
 * adapters out only while that connection is up. Callers construct it, call start() to connect,
 * fetch adapters with getAdapter(), and call stop() to disconnect. Both start() and stop() check
 * isConnected() first, so repeated calls do nothing, and both log connection failures instead of
 * throwing them. Listener registration is passed straight through to the connection.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.AdapterConnectionException;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionStateListener;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;

import timber.log.Timber;

import java.util.Map;

/**
 * <p>
 * Base {@link ConnectionManager} implementation.
 * <p>
 * It provides a
 * generic mechanism to maintain one {@link ServiceConnection} instance and a
 * collection
 * of {@link Adapter} instances which are using this
 * {@link ServiceConnection}.
 *
 * @param <S> a type which extends {@link ServiceConnection} so subclasses can
 *            specialize the
 *            {@link ServiceConnection} instance which is passed
 *            during
 *            construction
 */
class InternalConnectionManager<S extends ServiceConnection> implements ConnectionManager {

    /**
     * Passed unchanged as the timeout to both connect and disconnect; the log lines in start() and
     * stop() write the figure out literally and do not follow this constant.
     */
    protected static final int TIMEOUT = 20000;

    /**
     * Keyed by the exact class a caller passes to getAdapter(); the caller's map is stored, not
     * copied, so later changes to it are visible here.
     */
    private final Map<Class<? extends Adapter>, BaseAdapter<S>> mAdapters;

    protected final ServiceConnection mServiceConnection;

    /**
     * Creates an {@link InternalConnectionManager} instance. Please be sure to
     * call {@link ConnectionManager#start()} to start the connection.
     *
     * @param adapters the Map of Adapters.
     * @param serviceConnection the ServiceConnection to use.
     */
    public InternalConnectionManager(
            Map<Class<? extends Adapter>, BaseAdapter<S>> adapters,
            S serviceConnection) {

        if (adapters == null || serviceConnection == null) {
            throw new IllegalArgumentException("Found null value(s)");

        }

        mServiceConnection = serviceConnection;
        this.mAdapters = adapters;

    }

    @Override
    public <T extends Adapter> T getAdapter(Class<T> adapterClass) throws AdapterConnectionException {
        if (adapterClass == null) {
            throw new IllegalArgumentException("The adapterClass is null");
        }

        // Adapters are refused rather than handed out over a closed connection, so start() must
        // have succeeded first.
        if (!mServiceConnection.isConnected()) {

            throw new AdapterConnectionException(
                    String.format("No active connection for ServiceConnection class %s",
                            mServiceConnection.getClass().getSimpleName()));

        }

        // The cast is unchecked and relies on each key mapping to an adapter of that type; a class
        // with no entry yields null after a warning, not an exception.
        @SuppressWarnings("unchecked")
        T adapter = (T) mAdapters.get(adapterClass);
        if (adapter == null) {
            Timber.w("ConnectionManager can not provide an Adapter for adapterClass: %s",
                    adapterClass.getName());
        }
        return adapter;
    }

    @Override
    public void start() {

        if (mServiceConnection == null || mServiceConnection.isConnected()) {

            Timber.i("Service Connection Lifecycle - start(): mServiceConnection already connected");

        } else {

            // A failed connect is only logged, so start() never throws; a still-closed connection
            // shows up later when getAdapter() throws.
            try {

                Timber.i("Service Connection Lifecycle - start(): mServiceConnection.connect(20000)");

                mServiceConnection.connect(TIMEOUT);

            } catch (ServiceConnectionException e) {

                Timber.w(e);

            }
        }
    }

    @Override
    public void stop() {
        if (mServiceConnection == null || !mServiceConnection.isConnected()) {

            Timber.i("Service Connection Lifecycle - stop(): mServiceConnection not connected");

        } else {
            try {

                Timber.i("Service Connection Lifecycle - stop(): mServiceConnection.disconnect(20000)");

                mServiceConnection.disconnect(TIMEOUT);

            } catch (ServiceConnectionException e) {

                Timber.w(e);

            }
        }
    }

    @Override
    public void register(ConnectionStateListener listener) {
        mServiceConnection.register(listener);
    }

    @Override
    public void unregister(ConnectionStateListener listener) {
        mServiceConnection.unregister(listener);
    }

}
