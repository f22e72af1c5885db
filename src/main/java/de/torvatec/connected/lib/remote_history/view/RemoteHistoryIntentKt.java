/*
 * Static factory for an explicit Intent that opens RemoteHistoryActivity; the private constructor
 * prevents instances.
 */
package de.torvatec.connected.lib.remote_history.view;

import android.content.Context;
import android.content.Intent;

public final class RemoteHistoryIntentKt {

    private RemoteHistoryIntentKt() {
    }

    public static final Intent createRemoteHistoryIntent(Context context) {
        return new Intent(context, RemoteHistoryActivity.class);
    }
}
