/*
 * Default provider: each call builds a new WifiNetworkStateTracker around the given context
 * wrapper, and the caller is responsible for starting and stopping it.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

import com.sysalio.connected.sdk.util.ContextWrapper;

final class WifiNetworkStateTrackerProviderImpl implements WifiNetworkStateTrackerProvider {

    public WifiNetworkStateTrackerProviderImpl() {
    }

    @Override
    public WifiNetworkStateTracker createWifiNetworkStateTracker(final ContextWrapper contextWrapper){
        return new WifiNetworkStateTracker(contextWrapper);
    }
}
