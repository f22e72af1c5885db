/*
 * Static helper that returns an explicit intent for RsuActivity with no extras; the private
 * constructor keeps the class from being instantiated.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens the remote software update flow of the active vehicle.
 */
public final class RsuIntentKt {

    private RsuIntentKt() {
    }

    public static final Intent createRsuIntent(Context context) {
        return new Intent(context, RsuActivity.class);
    }
}
