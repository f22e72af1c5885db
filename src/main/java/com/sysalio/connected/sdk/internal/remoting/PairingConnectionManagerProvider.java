/*
 * Builds a ConnectionManager for the pairing service. Each get() call formats a connection string
 * from the stored host and port, opens a PairingServiceClient through PairingConnector, wraps it
 * in an EtchPairingInternal connection and registers a single PairingAdapter for it. The pairing
 * configuration and one CallbackNotifier are shared by the service callback and the adapter built
 * in the same call. A socket-created listener, made once per provider, travels with the connection
 * through Resources so that every socket can be handed to the optional SocketBinder. Any failure
 * while building is logged and gives a null result.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.GenericConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.pairing.EtchPairingInternal;
import com.sysalio.connected.sdk.internal.remoting.pairing.PairingInternal;
import com.sysalio.connected.sdk.internal.remoting.pairing.PairingAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.pairing.PairingServiceClientImpl;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.pairing.PairingAdapter;
import com.sysalio.connected.sdk.remoting.pairing.PairingListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;
import com.sysalio.pairing.PairingCallback;
import com.sysalio.pairing.PairingConnector;
import com.sysalio.pairing.PairingServiceClient;

import timber.log.Timber;

import java.net.Socket;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.etch.bindings.java.transport.CustomTlsConnection;
import org.apache.etch.util.Resources;

/**
 * This implementation of {@link ConnectionManagerProvider} will build a
 * {@link ConnectionManager} for the pairing service connection.
 */
public class PairingConnectionManagerProvider implements ConnectionManagerProvider {

    /**
     * The context for Android Pairing
     */
    private final Context mContext;

    private final String mAddress;

    private final int mPort;

    private final ConnectionManagerProviderBase.SocketBinder mSocketBinder;

    /**
     * Not final: setPairingConfig() replaces it, which affects only managers built by later get()
     * calls, because get() passes on whichever reference is current at build time.
     */
    private PairingConfiguration mPairingConfig;

    /**
     * Built once in the constructor and reused for every connection this provider opens.
     */
    private final CustomTlsConnection.OnSocketCreatedListener mOnSocketCreatedListener;

    /**
     * Constructs a new provider for the pairing connection.
     *
     * @param pairingConfiguration the security configuration;
     * @param activeConnectorTargetAddress the address to connect;
     * @param activeConnectorTargetPort the port to use;
     * @param context the Context passed to the pairing adapter;
     * @param socketBinder binds each created socket, may be null.
     */
    public PairingConnectionManagerProvider(PairingConfiguration pairingConfiguration,
            String activeConnectorTargetAddress, int activeConnectorTargetPort, Context context,
            ConnectionManagerProviderBase.SocketBinder socketBinder) {
        mPairingConfig = pairingConfiguration;
        mContext = context;
        mAddress = activeConnectorTargetAddress;
        mPort = activeConnectorTargetPort;
        mSocketBinder = socketBinder;
        mOnSocketCreatedListener = new CustomTlsConnection.OnSocketCreatedListener() {

            @Override
            public void onSocketCreated(Socket socket) {
                // The binder is optional; when it is null, created sockets are left as they are.
                if (mSocketBinder != null) {

                    mSocketBinder.bind(socket);

                }
            }
        };
    }

    /**
     * Creates a ConnectionManager for basic data exchange.
     */
    @Override
    public ConnectionManager get() {

        ConnectionManager retVal = null;

        // A new notifier is made on each get() call and handed to both the service callback and
        // the adapter below.
        CallbackNotifier<PairingListener> pairingCallbackNotifier = CallbackNotifierProvider
                .createThreadPoolCallbackNotifier();

        PairingCallback serviceCallback = new PairingServiceClientImpl(mPairingConfig,
                pairingCallbackNotifier);

        String connectionStringTemplate = getActiveConnectionStringTemplate();
        String connectionString = String.format(Locale.ROOT, connectionStringTemplate,
                mAddress, mPort);

        Resources resources = new Resources();

        // This entry is how the socket listener accompanies the connection when the resources are
        // passed to PairingConnector.connect.
        resources.put("SOCKET_CREATED_LISTENER_RESOURCE_KEY", mOnSocketCreatedListener);

        try {
            // The factory lambda ignores its transportClient argument and returns the same
            // serviceCallback each time it runs.
            PairingServiceClient pairingClient = PairingConnector.connect(connectionString,
                    resources, transportClient -> serviceCallback);

            // A new cached thread pool is created on each get() call to back this manager's
            // connection-state notifier.
            ExecutorService executor = Executors.newCachedThreadPool();
            GenericConnectionStateNotifier stateNotifier = new GenericConnectionStateNotifier(
                    executor);

            EtchPairingInternal basicServiceConnection = new EtchPairingInternal(stateNotifier,
                    pairingClient);
            Map<Class<? extends Adapter>, BaseAdapter<PairingInternal>> adapterMap = new HashMap<Class<? extends Adapter>, BaseAdapter<PairingInternal>>();

            PairingAdapterImpl pairingAdapterImpl;

            pairingAdapterImpl = new PairingAdapterImpl(basicServiceConnection, mPairingConfig,
                    pairingCallbackNotifier, mContext);

            adapterMap.put(PairingAdapter.class, pairingAdapterImpl);

            // The returned manager has not had start() called on it.
            retVal = new InternalConnectionManager<PairingInternal>(adapterMap,
                    basicServiceConnection);
        } catch (Exception e) {
            Timber.w(e);
            retVal = null;
        }
        return retVal;
    }

    /**
     * Creates a Map of ConnectionManager for all data exchange.
     */
    @Override
    public Map<ServiceConnectionType, ConnectionManager> getAll() {
        Map<ServiceConnectionType, ConnectionManager> retVal = new HashMap<ConnectionManagerProvider.ServiceConnectionType, ConnectionManager>();
        // The map always holds this one key, even when get() returned null.
        retVal.put(ServiceConnectionType.SERVICE_CONNECTION_PAIRING, get());

        return retVal;
    }

    /**
     * The new {@link PairingConfiguration} to use.
     *
     * @param pairingConfig the {@link PairingConfiguration}.
     * @throws IllegalArgumentException if the given pairingConfig is null.
     */
    public void setPairingConfig(PairingConfiguration pairingConfig) throws IllegalArgumentException {
        if (pairingConfig == null) {

            throw new IllegalArgumentException("pairingConfig == null");

        } else {

            this.mPairingConfig = pairingConfig;

        }
    }

    /**
     * This Method gets the mgu-templatestring to construct a connection.
     */
    protected String getActiveConnectionStringTemplate() {

        // The placeholders come in the order address then port, matching the arguments in get(),
        // and overriding templates must keep that order. maxPktSize is 1048576, that is 1024 ×
        // 1024, and the KeepAlive and AppLogger filters are added.
        return "mgu://%s:%d?Packetizer.maxPktSize=1048576&" +
                "TcpTransport.noDelay=true&" +
                "TlsConnection.authReqd=false&" +
                "filter=KeepAlive,AppLogger&" +
                "KeepAlive.delay=1&" +
                "KeepAlive.count=4";

    }

}
