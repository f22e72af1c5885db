/*
 * Builds ConnectionManager instances for the app gateway service over Etch. get() formats a
 * connection string from a template plus the stored address and port, creates a fresh
 * connection-state notifier and protocol listener, connects through ProtocolConnector with the
 * base class's TLS resources, and wraps the resulting proxy in an EtchCeGatewayInternal used by
 * the adapters. The listener notifiers and the adapter map outlive a single connection: the first
 * successful get() creates the adapters, and later calls rebind the same adapters to the new
 * gateway, so listeners registered on them carry over to new connections.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import com.sysalio.cegateway.ProtocolConnector;
import com.sysalio.cegateway.ProtocolListener;
import com.sysalio.cegateway.ServiceProxy;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.GenericConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal;
import com.sysalio.connected.sdk.internal.remoting.cegateway.etch.CeGatewayClientImpl;
import com.sysalio.connected.sdk.internal.remoting.cegateway.etch.EtchCeGatewayInternal;
import com.sysalio.connected.sdk.internal.remoting.devicelink.DefaultDeviceLinkAdapter;
import com.sysalio.connected.sdk.internal.remoting.kpi.DefaultKpiAdapter;
import com.sysalio.connected.sdk.internal.remoting.rsu.DefaultRsuAdapter;
import com.sysalio.connected.sdk.internal.remoting.smartdevicelink.DefaultSmartDeviceLinkAdapter;
import com.sysalio.connected.sdk.internal.remoting.smartdevicelink.SmartDeviceLinkInternalCallback;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.devicelink.DeviceLinkAdapter;
import com.sysalio.connected.sdk.remoting.devicelink.DevicelinkAdapterListener;
import com.sysalio.connected.sdk.remoting.kpi.KpiAdapter;
import com.sysalio.connected.sdk.remoting.kpi.KpiAdapterBroadcastListener;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapter;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapterListener;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkAdapter;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.etch.util.Resources;

public class AppgatewayConnectionManagerProvider extends ConnectionManagerProviderBase {

    /**
     * Shared by the protocol listener built in each get() and by the KPI adapter, so broadcasts
     * reach the adapter's listeners whichever connection delivered them.
     */
    private final CallbackNotifier<KpiAdapterBroadcastListener> mKpiAdapterBroadcastListenerCallbackNotifier = CallbackNotifierProvider
            .createThreadPoolCallbackNotifier();
    private final CallbackNotifier<RsuAdapterListener> mRsuAdapterListenerCallbackNotifier = CallbackNotifierProvider
            .createThreadPoolCallbackNotifier();
    private final CallbackNotifier<DevicelinkAdapterListener> mDeviceLinkAdapterListenerCallbackNotifier = CallbackNotifierProvider
            .createThreadPoolCallbackNotifier();
    /**
     * Created with the single-thread notifier, where the other three use the thread-pool one.
     */
    private final CallbackNotifier<SmartDeviceLinkInternalCallback> mSmartDeviceLinkInternalCallbackNotifier = CallbackNotifierProvider
            .createSingleThreadCallbackNotifier();

    /**
     * Null until the first successful connection; keyed by adapter interface so the connection
     * manager can look adapters up by type.
     */
    private Map<Class<? extends Adapter>, BaseAdapter<CeGatewayInternal>> mAdapters = null;

    public AppgatewayConnectionManagerProvider(
            KeyStoreProvider keyStoreProvider,
            TrustStoreProvider trustStoreProvider,
            String address, int port,
            Context context,
            SocketBinder socketBinder) {

        super(keyStoreProvider, trustStoreProvider, address, port, context, socketBinder);
    }

    @Override
    protected ConnectionManagerProvider.ServiceConnectionType getSupportedServices() {
        return ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_AG;
    }

    @Override
    public ConnectionManager get() {
        String connectionString = String.format(Locale.US,
                getActiveConnectionStringTemplate(),
                mAddress,
                mPort);

        // A new notifier per call, each with its own cached thread pool.
        final GenericConnectionStateNotifier connectionStateNotifier = new GenericConnectionStateNotifier(
                Executors.newCachedThreadPool());

        final ProtocolListener protocolListener = new CeGatewayClientImpl(
                mKpiAdapterBroadcastListenerCallbackNotifier,
                mRsuAdapterListenerCallbackNotifier,
                mDeviceLinkAdapterListenerCallbackNotifier,
                mSmartDeviceLinkInternalCallbackNotifier,
                connectionStateNotifier
        );

        Resources tlsResources = getCustomTlsResources();
        InternalConnectionManager connectionManager;
        try {
            // The lambda hands the same listener to every protocol instance the connector asks
            // for.
            ServiceProxy serviceProxy = ProtocolConnector.connect(connectionString, tlsResources, protocol -> protocolListener);
            EtchCeGatewayInternal ceGW = new EtchCeGatewayInternal(connectionStateNotifier, serviceProxy);
            initializeAdapters(ceGW);
            connectionManager = new InternalConnectionManager<>(mAdapters, ceGW);
        } catch (Exception e) {
            Timber.e(e);
            connectionManager = null;
        }

        return connectionManager;
    }

    private void initializeAdapters(CeGatewayInternal ceGW) {
        // First-time creation; the stub version adapter is the only one not given the gateway.
        if (mAdapters == null) {
            mAdapters = new HashMap<>();
            mAdapters.put(KpiAdapter.class, new DefaultKpiAdapter(mKpiAdapterBroadcastListenerCallbackNotifier, ceGW));
            mAdapters.put(RsuAdapter.class, new DefaultRsuAdapter(mRsuAdapterListenerCallbackNotifier, ceGW));
            mAdapters.put(DeviceLinkAdapter.class, new DefaultDeviceLinkAdapter(mDeviceLinkAdapterListenerCallbackNotifier, ceGW));
            mAdapters.put(EtchVersionAdapter.class, new StubEtchVersionAdapterImpl<>());
            mAdapters.put(SmartDeviceLinkAdapter.class, new DefaultSmartDeviceLinkAdapter(mSmartDeviceLinkInternalCallbackNotifier, ceGW));
        } else {
            // Later connections reuse the existing adapters and only point them at the new
            // gateway.
            setServiceConnectionToAdapters(mAdapters.values(), ceGW);
        }
    }

    protected String getActiveConnectionStringTemplate() {
        // Format template taking the host for %s and the port for %d; the query sets a
        // 1048576-byte maximum packet size, TCP no-delay, the KeepAlive and AppLogger filters, and
        // a keep-alive delay of 1 and count of 8.
        return "mgu://%s:%d?Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=8";
    }
}
