/*
 * Fills the trip widget's first item with the final destination: asset 183 as the icon, the label
 * from the beautification helper on the first row and the raw address on the second, then writes
 * it back at index 0.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.updateItem
import de.torvatec.connected.lib.journey_management.model.Destination

internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure3x1(
	val activity: BCOSingleTripPopupCarActivity,
	val finalDestination: Destination
) : () -> Unit {

	/**
	 * Unlike the Action1 handlers, this function does not call runOnCarThread itself, so the
	 * thread it runs on is up to the caller.
	 */
	override fun invoke() {
		val widgetListAdapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
		widgetListAdapter
			.getItem(0)
			.run {
				setAsset(TripWidgetId.ICON.identifier, 183)
				setString(TripWidgetId.TEXT_1ST_ROW.identifier, activity.beautificationHelper.formatLabel(finalDestination))
				setString(TripWidgetId.TEXT_2ND_ROW.identifier, finalDestination.address)
				updateItem(widgetListAdapter, 0, this)
			}
	}
}
