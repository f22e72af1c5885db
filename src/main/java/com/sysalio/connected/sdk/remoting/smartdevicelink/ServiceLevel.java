/*
 * Seven levels declared from MINIMUM to MAXIMUM, so their ordinals grow in that order.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink;

public enum ServiceLevel
{
    MINIMUM,
    LOWER,
    LOW,
    MEDIUM,
    HIGH,
    HIGHER,
    MAXIMUM
}
