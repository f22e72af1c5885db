package com.sysalio.connected.car.util;

/**
 * List of all logtags the carcore uses
 * 
 */
public final class LogTag {

    /**
     * LogTag for the core project.
     */
    public static final String CORE = "connected.car.core";

    /**
     * LogTag for the car SDK project.
     */
    public static final String SDK = "connected.car.sdk";

    /**
     * LogTag for the RegisteringBroadcastReceiver.
     */
    public static final String REGISTERING_BROADCAST_RECEIVER = "connected.car.registeringbroadcastreceiver";

    /**
     * LogTag for ConnectedAppInstalledBroadcastReceiver.
     */
    public static final String CONNECTED_APP_INSTALLED_BROADCAST_RECEIVER =
        "com.sysalio.connected.car.app.ConnectedAppInstalledBroadcastReceiver";

    /**
     * Constructor is private.
     */
    private LogTag() {
    }
}
