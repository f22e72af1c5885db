/*
 * Holds one IntentFilter that callers fill with actions and then pass to
 * ContextWrapper.registerReceiver.
 */
package com.sysalio.connected.sdk.util;

import android.content.IntentFilter;

/**
 * Wraps an {@link IntentFilter}, registered through {@link ContextWrapper}.
 */
public class IntentFilterWrapper {

    private final IntentFilter mIntentFilter;

    public IntentFilterWrapper(IntentFilter intentFilter) {
        mIntentFilter = intentFilter;
    }

    public void addAction(String action) {
        // Changes the wrapped filter itself, the same object getIntentFilter returns.
        mIntentFilter.addAction(action);
    }

    public IntentFilter getIntentFilter() {
        return mIntentFilter;
    }
}
