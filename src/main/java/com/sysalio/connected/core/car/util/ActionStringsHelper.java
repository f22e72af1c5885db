/*
 * Reads an application's connect and disconnect broadcast actions from the private
 * SharedPreferences file named after its application id.
 */
package com.sysalio.connected.core.car.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the broadcast actions a car application registered for its connect and disconnect (see
 * CarApplicationRegisteringReceiver, which stores them in the preferences named after the
 * application id).
 */
public final class ActionStringsHelper {

    private ActionStringsHelper() {
    }

    /**
     * @param appVersion the protocol version of the application
     * @param appId the application id
     * @return the connect action at index 0, the disconnect action at index 1 (empty if the
     *         application did not register)
     */
    public static String[] readActionStrings(String appVersion, String appId, Context context) {
        // appVersion is not read; the same keys are used for every protocol version.
        SharedPreferences prefs = context.getSharedPreferences(appId, Context.MODE_PRIVATE);
        // An absent key gives "" rather than null, so an empty element means that action was never
        // stored.
        return new String[] {
                prefs.getString("EXTRA_APPLICATION_CONNECT_RECEIVER_ACTION", ""),
                prefs.getString("EXTRA_APPLICATION_DISCONNECT_RECEIVER_ACTION", "")
        };
    }
}
