/*
 * Extends Android's ContextWrapper, so it can be passed anywhere a Context is expected. It adds
 * helpers for the connectivity service, the API level and registering an IntentFilterWrapper.
 */
package com.sysalio.connected.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.sysalio.connected.sdk.util.optional.Optional;

/**
 * Wraps a {@link Context} for the SDK's connectivity classes: the system services and the
 * registrations they need, behind one type that tests can replace.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    /**
     * @return the connectivity manager, empty when the system has none.
     */
    public Optional<ConnectivityManager> getConnectivityManager() {
        // getSystemService may return null; the Optional carries that absence instead.
        return new Optional<>((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * @return the Android API level the app runs on.
     */
    public int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilterWrapper filter) {
        // Unwraps the filter and calls the platform overload; the returned Intent is the current
        // sticky broadcast, or null.
        return registerReceiver(receiver, filter.getIntentFilter());
    }
}
