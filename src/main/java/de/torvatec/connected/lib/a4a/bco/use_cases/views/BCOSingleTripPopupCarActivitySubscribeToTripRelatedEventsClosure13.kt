/*
 * Applies a traffic update to the trip widget's first item on the car thread: the pair's left
 * string becomes the meeting colour, its right integer becomes the meeting icon asset, and
 * updateItem then writes the item back at index 0.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.updateItem
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure13(val activity: BCOSingleTripPopupCarActivity) : Action1<Pair<String, Int>> {
	override fun call(traffic: Pair<String, Int>) {
		// Only the left value is logged; the asset number in right does not appear here.
		activity.logger.debug("Received an traffic level update: ${traffic.left}")
		activity.runOnCarThread {
			val widgetListAdapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
			widgetListAdapter
				.getItem(0)
				.run {
					setString(TripWidgetId.MEETING_COLOR.identifier, traffic.left)
					setAsset(TripWidgetId.ICON_MEETING.identifier, traffic.right)
					updateItem(widgetListAdapter, 0, this)
				}
		}
	}
}
