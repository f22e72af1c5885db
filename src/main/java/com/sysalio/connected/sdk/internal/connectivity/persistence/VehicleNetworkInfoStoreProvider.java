/*
 * Hands out one shared VehicleNetworkInfoStore, created as the database-backed store on the first
 * call; later calls return that instance and ignore their context.
 */
package com.sysalio.connected.sdk.internal.connectivity.persistence;

import android.content.Context;

public final class VehicleNetworkInfoStoreProvider {
    private static VehicleNetworkInfoStore INSTANCE = null;

    private VehicleNetworkInfoStoreProvider() {
        // No instances
    }

    public static VehicleNetworkInfoStore getVehicleNetworkStore(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new VehicleNetworkInfoDBStore(context);
        }
        return INSTANCE;
    }
}
