/*
 * Creates one WifiBroadcastReceiverImpl when the class loads and returns that same instance from
 * every Companion accessor call.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

public final class WifiBroadcastReceiverProvider {

    public static final Companion Companion = new Companion();
    private static final WifiBroadcastReceiver wifiBroadcastReceiver = new WifiBroadcastReceiverImpl();

    public static final class Companion {
        private Companion() {
        }

        public final WifiBroadcastReceiver getWifiBroadcastReceiver() {
            return wifiBroadcastReceiver;
        }
    }
}
