/*
 * PICKER and OPTIONS routes, emitted by IBCOSingleTripSharedViewModel.onShareLiveTripIntent.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.route;

public enum BCOShareLiveTripRoute {
    PICKER, OPTIONS
}
