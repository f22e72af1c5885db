package de.torvatec.connected.lib.common.lifecycle2;

/**
 * App status values.
 *
 */
public enum AppLifecycleState
{
    /**
     * App is in foreground.
     */
    APP_FOREGROUND,

    /**
     * App is in background.
     */
    APP_BACKGROUND
}
