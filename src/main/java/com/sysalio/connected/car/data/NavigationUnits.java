/*
 * Enumerates measurement unit systems, with RESERVED and DEFAULT ahead of the concrete ones.
 */
package com.sysalio.connected.car.data;

public enum NavigationUnits {
    RESERVED, DEFAULT, METRIC, IMPERIAL_GB, IMPERIAL_US
}
