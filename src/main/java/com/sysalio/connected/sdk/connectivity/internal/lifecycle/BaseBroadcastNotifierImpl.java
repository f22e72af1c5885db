/*
 * Adds nothing to BaseBroadcastNotifier; it only makes its Context-based broadcast sending
 * instantiable.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Context;

/**
 * Implementation of {@link BaseBroadcastNotifier}
 */
public final class BaseBroadcastNotifierImpl extends BaseBroadcastNotifier {
    public BaseBroadcastNotifierImpl(Context context) {
        super(context);
    }
}
