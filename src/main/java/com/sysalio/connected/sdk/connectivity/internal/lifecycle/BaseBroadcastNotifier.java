/*
 * Sends Android broadcasts through a held Context, letting each caller attach its own extras to
 * the intent before sending.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Context;
import android.content.Intent;

/**
 * Base implementation of {@link BroadcastNotifier}
 */
public abstract class BaseBroadcastNotifier implements BroadcastNotifier {

    private final Context context;

    public BaseBroadcastNotifier(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void sendBroadcast(String action, AddExtraAction addExtraAction) {
        // Broadcasts whatever intent addExtras returns, not necessarily the one created here.
        getContext().sendBroadcast(addExtraAction.addExtras(new Intent(action)));

    }
}
