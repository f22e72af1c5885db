/*
 * Holds one observed car data property: its fixed name, an update interval, and a last known value
 * that starts as null.
 */
package com.sysalio.connected.core.car;

public class CdsProperty {

    public final String name;
    public int interval;
    public String lastKnownValue;

    public CdsProperty(String propertyName, int updateInterval) {
        name = propertyName;
        interval = updateInterval;
    }
}
