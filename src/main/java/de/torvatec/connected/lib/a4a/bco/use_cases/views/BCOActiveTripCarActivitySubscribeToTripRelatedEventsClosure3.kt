/*
 * Rx filter predicate that lets only non-null trips through; a null Trip gives false.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.journey_management.model.Trip
import rx.functions.Func1

internal object BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure3 : Func1<Trip?, Boolean> {
    override fun call(trip: Trip?): Boolean {
        return trip != null
    }
}
