/*
 * Writes each ETA string into the meeting text of the trip widget adapter's first item, then hands
 * the item back with updateItem, all on the car thread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.updateItem
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure11(val activity: BCOSingleTripPopupCarActivity) : Action1<String> {
	override fun call(eta: String) {
		activity.logger.trace("Received an ETA update: $eta")
		activity.runOnCarThread {
			val widgetListAdapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
			widgetListAdapter
				.getItem(0)
				.run {
					setString(TripWidgetId.TEXT_MEETING.identifier, eta)
					// The same index 0 used by getItem is passed here, so the edited item is
					// written back to the slot it was read from.
					updateItem(widgetListAdapter, 0, this)
				}
		}
	}
}
