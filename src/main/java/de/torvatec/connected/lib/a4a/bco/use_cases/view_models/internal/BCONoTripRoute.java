/*
 * Enumerates two routes, WELCOME and TRIP_FINISHED, for the no-trip case.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

public enum BCONoTripRoute {
    WELCOME, TRIP_FINISHED
}
