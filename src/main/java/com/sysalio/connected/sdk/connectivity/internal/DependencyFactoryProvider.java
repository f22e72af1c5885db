/*
 * Supplies connectivity dependencies from one process-wide provider. getInstance lazily creates
 * the single provider, and getDependencyFactory returns a new factory bound to the application
 * context of the context it is given. The store comes from its own provider and a notifier is
 * built anew on each call. The Wi-Fi service is cached on the provider itself, so once one exists
 * every factory this provider hands out returns that same WifiService.
 */
package com.sysalio.connected.sdk.connectivity.internal;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.internal.wifi.WifiServiceImpl;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStore;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStoreProvider;
import com.sysalio.connected.sdk.util.ContextWrapper;

/**
 * Factory for creating relevant connectivity dependencies.
 */
public final class DependencyFactoryProvider {
    /**
     * Held by the provider rather than by each factory, so it outlives the factories and is shared
     * by all of them.
     */
    private WifiService mWifiService;
    private static DependencyFactoryProvider INSTANCE;

    private DependencyFactoryProvider() {

    }

    /**
     * @return an instance of {@link DependencyFactoryProvider}.
     */
    public static synchronized DependencyFactoryProvider getInstance() {
        // The method is synchronized on the class, so concurrent first calls still create only one
        // provider.
        if (INSTANCE == null) {
            INSTANCE = new DependencyFactoryProvider();
        }
        return INSTANCE;
    }

    /**
     * @param context
     *            An Context
     * @return DependencyFactory
     */
    public DependencyFactory getDependencyFactory(Context context) {
        // The application context is used so the factory and everything it creates refer to the
        // process-wide context, not to the caller's own context.
        final Context mApplicationContext = context.getApplicationContext();

        return new DependencyFactory() {

            @Override
            public VehicleNetworkInfoStore getVNIStore() {
                return VehicleNetworkInfoStoreProvider.getVehicleNetworkStore(mApplicationContext);
            }

            @Override
            public InternalConnectionEventNotifier createConnectionEventNotifier() {
                // A new notifier is created on each call, unlike the cached Wi-Fi service.
                return new InternalConnectionEventBroadcastNotifier(mApplicationContext);
            }

            @Override
            public synchronized WifiService getWifiService() {
                // Built only on the first call, with the WifiManager taken from the context of
                // whichever factory asks first; later calls from any factory return the cached
                // instance.
                if (mWifiService == null) {
                    WifiManager systemService = (android.net.wifi.WifiManager) mApplicationContext
                            .getSystemService(Context.WIFI_SERVICE);

                    WifiServiceImpl wifiServiceImpl = new WifiServiceImpl(
                            new ContextWrapper(mApplicationContext), systemService);

                    mWifiService = wifiServiceImpl;
                }
                return mWifiService;
            }
        };
    }
}
