/*
 * Background job kinds, each bound to a fixed integer read through getValue; all seven numbers
 * differ, so each kind has its own id.
 */
package de.torvatec.connected.lib.common.service;

public enum ServiceJob {
    A4A_APP_DISCOVERY(220986),
    DELETE_APPLET(220988),
    TOKEN_REFRESH(123456),
    VEHICLE_DATA_PACKAGE(220987),
    TELEMETRY_DATA(30001),
    PRECON_JOB_SERVICE(40001),
    LAVOKO_JOB_SERVICE(50001);

    private final int value;

    ServiceJob(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
