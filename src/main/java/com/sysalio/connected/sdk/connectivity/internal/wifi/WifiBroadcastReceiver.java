package com.sysalio.connected.sdk.connectivity.internal.wifi;

import android.content.BroadcastReceiver;

import com.sysalio.connected.sdk.util.IntentFilterWrapper;

/**
 * Base class for receivers handling WiFi broadcasts.
 */
public abstract class WifiBroadcastReceiver extends BroadcastReceiver {

    /**
     * @return the intent filter of the broadcasts this receiver handles.
     */
    public abstract IntentFilterWrapper getIntentFilter();
}
