/*
 * Scanning modes chosen from the user setting and the battery state.
 */
package com.sysalio.connected.sdk.connectivity.wifiscanner;

/**
 * Wifi scanning policies.
 */
public enum Policy {

    DECAYING_SCANNING_INTERVAL,

    AGGRESSIVE,

    NO_SCANNING,

    APP_IN_BACKGROUND
}
