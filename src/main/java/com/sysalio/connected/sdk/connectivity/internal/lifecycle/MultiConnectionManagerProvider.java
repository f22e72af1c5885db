/*
 * Bundles three connection manager providers, one each for the Appgateway, AR and TouchCommand
 * services, all sharing the same key store, trust store, endpoint, context and socket binder. The
 * base class gets the port passed in, but each inner provider connects on its own fixed port
 * constant from ConnectionManager. get() hands back only the Appgateway manager, while getAll()
 * maps each of the three service types to its manager.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Context;

import com.sysalio.connected.sdk.internal.remoting.AppgatewayConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.ArConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.ConnectionManagerProviderBase;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.transport.OnDataTransportObserver;

public class MultiConnectionManagerProvider extends ConnectionManagerProviderBase {

    private AppgatewayConnectionManagerProvider mAppgatewayConnectionManagerProvider;
    private ArConnectionManagerProvider mArConnectionManagerProvider;
    private TouchCommandConnectionManagerProvider mTouchCommandConnectionManagerProvider;

    /**
     * Instantiates a new multi connection manager provider.
     *
     * @param keyStoreProvider
     *            the key store provider used for the SSL connection.
     * @param trustStoreProvider
     *            the trust store provider used for the SSL connection.
     * @param endpoint
     *            the endpoint.
     * @param port
     *            the port of the service.
     * @param context
     *            the context.
     * @param socketBinder
     *            the socket binder
     * @param onDataTransportObserver
     *            observer for transport data listening
     */
    MultiConnectionManagerProvider(KeyStoreProvider keyStoreProvider, TrustStoreProvider trustStoreProvider, String endpoint, int port,
            Context context, SocketBinder socketBinder, OnDataTransportObserver onDataTransportObserver) {
        // All three providers use the same endpoint; the port argument reaches only the base class
        // constructor.
        super(keyStoreProvider, trustStoreProvider, endpoint, port, context, socketBinder);
        mAppgatewayConnectionManagerProvider = new AppgatewayConnectionManagerProvider(keyStoreProvider, trustStoreProvider, endpoint, ConnectionManager.APPGATEWAY_PORT,
                context, socketBinder);

        // Only the AR provider receives the transport observer; the other two are built without
        // it.
        mArConnectionManagerProvider = new ArConnectionManagerProvider(keyStoreProvider, trustStoreProvider, endpoint, ConnectionManager.AR_SERVICE_PORT, context,
                socketBinder, onDataTransportObserver);

        mTouchCommandConnectionManagerProvider = new TouchCommandConnectionManagerProvider(keyStoreProvider, trustStoreProvider, endpoint, ConnectionManager.TOUCHCOMMAND_PORT,
                context, socketBinder);
    }

    @Override
    public ConnectionManager get() {
        // Callers asking for a single manager always get the Appgateway one.
        return mAppgatewayConnectionManagerProvider.get();
    }

    @Override
    public Map<ConnectionManagerProvider.ServiceConnectionType, ConnectionManager> getAll() {
        // A new map on every call with exactly three entries, each filled by calling its
        // provider's get(); changing the returned map does not affect this provider's fields.
        Map<ConnectionManagerProvider.ServiceConnectionType, ConnectionManager> connectionManagers = new HashMap<ConnectionManagerProvider.ServiceConnectionType, ConnectionManager>();
        connectionManagers.put(ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AG, mAppgatewayConnectionManagerProvider.get());
        connectionManagers.put(ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AR, mArConnectionManagerProvider.get());
        connectionManagers.put(ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_TC, mTouchCommandConnectionManagerProvider.get());

        return connectionManagers;
    }

    @Override
    protected ConnectionManagerProvider.ServiceConnectionType getSupportedServices() {
        // Returns UNKNOWN rather than a single service type, since this provider covers the AG, AR
        // and TC connections together.
        return ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_UNKNOWN;
    }
}
