/*
 * Receives each broadcast as a counter plus payload bytes, and holds five integer constants
 * numbered one to five.
 */
package com.sysalio.connected.sdk.remoting.kpi;

public interface KpiAdapterBroadcastListener {

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 5;

    void handleBroadcast(int counter, byte[] data);
}
