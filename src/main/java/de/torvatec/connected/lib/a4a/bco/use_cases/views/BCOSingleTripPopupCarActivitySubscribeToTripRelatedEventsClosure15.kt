/*
 * Shows an arrival-time update on the trip widget's first item on the car thread, setting both the
 * arrival text and one of two icon assets depending on whether a time is given.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.updateItem
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure15(val activity: BCOSingleTripPopupCarActivity) : Action1<String?> {

	override fun call(arrivalTime: String?) {
		activity.logger.debug("Received an arrival time update: $arrivalTime")
		activity.runOnCarThread {
			val widgetListAdapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
			widgetListAdapter.getItem(0).run {
				// A null time sets the arrival text to an empty string and selects asset 150; any
				// non-null value is shown as-is with asset 167.
				if (arrivalTime == null) {
					setString(TripWidgetId.TEXT_ARRIVAL.identifier, "")
					setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 150)
				} else {
					setString(TripWidgetId.TEXT_ARRIVAL.identifier, arrivalTime)
					setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 167)
				}

				// Both branches reach this call, so the item is written back whichever icon was
				// chosen.
				updateItem(widgetListAdapter, 0, this)
			}

		}
	}
}
