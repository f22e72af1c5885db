/*
 * Factory interface for WifiNetworkStateTracker instances. Callers reach the default
 * implementation through the static Companion field and its createProvider method.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

import com.sysalio.connected.sdk.util.ContextWrapper;

public interface WifiNetworkStateTrackerProvider {

    public static final Companion Companion = WifiNetworkStateTrackerProvider.Companion.$$INSTANCE;

    WifiNetworkStateTracker createWifiNetworkStateTracker(ContextWrapper contextWrapper);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Each call returns a new provider object.
         */
        public final WifiNetworkStateTrackerProvider createProvider() {
            return new WifiNetworkStateTrackerProviderImpl();
        }
    }
}
