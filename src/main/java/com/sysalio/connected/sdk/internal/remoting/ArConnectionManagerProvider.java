/*
 * Builds the ConnectionManager for the AR service. Each get() call creates a fresh
 * connection-state notifier, a client object, and a service stub from ArServiceFactory using a
 * formatted connection string and the TLS resources from the base class. It then points the
 * adapters at the new stub and wraps them in an InternalConnectionManager. The two callback
 * notifiers and the adapters are created once per provider and reused across calls, so listener
 * registrations made through ArAdapterImpl persist when a new connection is built.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import com.sysalio.cegateway.ar.ArListener;
import com.sysalio.cegateway.ar.ArServiceClient;
import com.sysalio.cegateway.ar.ArServiceFactory;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.GenericConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.etch.ArServiceClientImpl;
import com.sysalio.connected.sdk.internal.remoting.etch.ArServiceInternalImpl;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ArAdapter;
import com.sysalio.connected.sdk.remoting.ArAdapterDataUpdateListener;
import com.sysalio.connected.sdk.remoting.ArAdapterIconResourceListener;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifierProvider;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.etch.bindings.java.transport.OnDataTransportObserver;
import org.apache.etch.util.Resources;

public class ArConnectionManagerProvider extends ConnectionManagerProviderBase {

    /**
     * Passed both to every ArServiceClientImpl built by get() and to the single ArAdapterImpl, so
     * they all share one set of registrations.
     */
    private final FilteredCallbackNotifier<String, ArAdapterDataUpdateListener>
            mArAdapterDataUpdateCallbackNotifier =
            CallbackNotifierProvider.createFilteredThreadPoolCallbackNotifier();

    private final FilteredCallbackNotifier<String, ArAdapterIconResourceListener>
            mArAdapterIconResourceCallbackNotifier =
            CallbackNotifierProvider.createFilteredThreadPoolCallbackNotifier();

    /**
     * Null until the first successful stub creation. initializeAdapters fills it once; after that
     * it only rebinds the existing entries.
     */
    private Map<Class<? extends Adapter>, BaseAdapter<ArServiceInternal>> mAdapters;

    private final OnDataTransportObserver mDataTransportObserver;

    public ArConnectionManagerProvider(final KeyStoreProvider keyStoreProvider,
            final TrustStoreProvider trustStereProvider,
            final String address, final int port, final Context context,
            final SocketBinder socketBinder,
            final OnDataTransportObserver dataTransportObserver) {
        super(keyStoreProvider, trustStereProvider, address, port, context, socketBinder);
        mDataTransportObserver = dataTransportObserver;
    }

    @Override
    protected ServiceConnectionType getSupportedServices() {
        return ServiceConnectionType.SERVICE_CONNECTION_AR;
    }

    @Override
    public ConnectionManager get() {
        // Each call gets its own notifier backed by a new cached thread pool; the client object
        // and the service stub built below share it.
        GenericConnectionStateNotifier notifier = new GenericConnectionStateNotifier(
                Executors.newCachedThreadPool());

        final ArServiceClientImpl clientImpl = new ArServiceClientImpl(
                notifier,
                mArAdapterDataUpdateCallbackNotifier,
                mArAdapterIconResourceCallbackNotifier);

        String connectionStringFormattedWithParams =
                String.format(Locale.US, getActiveConnectionStringTemplate(),
                        mAddress,
                        mPort);
        Resources resources = getCustomTlsResources();

        // Added even when the keystore failed to load and the resources hold nothing else.
        resources.put("resource.bandwidth.observer", mDataTransportObserver);

        try {
            // The creator ignores the client it is handed and returns the prebuilt clientImpl, so
            // the ArListener given to the factory is the one wired to the shared notifiers.
            ArServiceClient arService = ArServiceFactory.create(connectionStringFormattedWithParams, resources, new ArServiceFactory.ClientCreator() {

                @Override
                public ArListener newArServiceClient(ArServiceClient client) throws Exception {
                    return clientImpl;
                }
            });

            ArServiceInternal arServiceInternal = new ArServiceInternalImpl(notifier, arService);
            // Must run before the manager is built, because the same mAdapters map instance is
            // handed to it.
            initializeAdapters(arServiceInternal);
            return new InternalConnectionManager<>(mAdapters,
                    arServiceInternal);
        } catch (Exception e) {
            Timber.w(e);
            // Any failure while creating the stub or the adapters yields null, which getAll then
            // stores under the AR service type.
            return null;
        }
    }

    private void initializeAdapters(final ArServiceInternal etchServiceInternal) {
        // The first call creates the adapters. Later calls move the same instances to the new
        // stub, which releases them from the old one.
        if (mAdapters == null) {
            mAdapters = new HashMap<>();
            mAdapters.put(ArAdapter.class, new ArAdapterImpl(mArAdapterDataUpdateCallbackNotifier, mArAdapterIconResourceCallbackNotifier, etchServiceInternal));
            mAdapters.put(EtchVersionAdapter.class, new StubEtchVersionAdapterImpl<ArServiceInternal>());
        } else {
            setServiceConnectionToAdapters(mAdapters.values(), etchServiceInternal);
        }
    }

    /**
     * Two placeholders, for host and port, followed by transport options; subclasses override this
     * to change the scheme or the options.
     */
    protected String getActiveConnectionStringTemplate() {
        return "mgu://%s:%d?" +
                "Packetizer.maxPktSize=1048576&TcpTransport.noDelay=true&filter=KeepAlive,AppLogger&KeepAlive.delay=1&KeepAlive.count=8";
    }
}
