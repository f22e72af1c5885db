package com.sysalio.connected.util.net;

import android.content.Context;
import android.provider.Settings;

import com.sysalio.connected.internal.util.Logger;

/**
 * Network helper class.
 */
public class NetworkHelper {

    /**
     * Logger.
     */
    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    /**
     * Private constructor to inhibit instantiating this class.
     */
    private NetworkHelper() {
    }

    /**
     * Returns true if airplane mode is on.
     *
     * @param context the application context.
     * @return true if airplane mode is on, false else.
     */
    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting defaults to 0, which reads as off. Any nonzero value counts as on.
        boolean result =
                Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        sLogger.d("Airplane mode is %s.", (result ? "on" : "off"));
        return result;
    }

}
