/*
 * Stateless stream filter that lets only non-null trips pass, so later steps can treat each trip
 * as present.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.journey_management.model.Trip
import rx.functions.Func1

internal object BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure2 : Func1<Trip?, Boolean> {
	override fun call(trip: Trip?): Boolean {
		return trip != null
	}
}
