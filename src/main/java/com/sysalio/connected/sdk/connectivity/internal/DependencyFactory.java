package com.sysalio.connected.sdk.connectivity.internal;

import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStore;

/**
 * Interface exposing the functionality to create dependencies.
 */
public interface DependencyFactory {
    /**
     * Gets the {@link VehicleNetworkInfoStore}.
     * 
     * @return The Store.
     */
    VehicleNetworkInfoStore getVNIStore();

    /**
     * Creates the {@link InternalConnectionEventNotifier}.
     * 
     * @return The created Notifier.
     */
    InternalConnectionEventNotifier createConnectionEventNotifier();

    /**
     * @return instance of {@link WifiService}
     */
    WifiService getWifiService();
}
