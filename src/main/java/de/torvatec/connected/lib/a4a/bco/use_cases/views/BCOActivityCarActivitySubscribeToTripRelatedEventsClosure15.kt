/*
 * Updates the arrival text and arrival icon of one trip list item on the car thread. The pair's
 * left value selects the row. Its right value is either the arrival text or null, and that choice
 * picks both the text and the icon. Rows that no longer exist are skipped with a warning.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure15(private val activity: BCOActivityCarActivity) : Action1<Pair<Int, String>> {
    override fun call(arrivalTime: Pair<Int, String>) {
        activity.logger.debug("Received a new arrival time: $arrivalTime")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getTripsWidgetCustomListAdapter()
            val item = try {
                adapter.getItem(arrivalTime.left)
            } catch (e: IndexOutOfBoundsException) {
                activity.logger.warn("Adapter index was out of bounds. This might happen with back navigation in the HMI")
                return@runOnCarThread
            }

            // Both branches set text and icon together, so a row never keeps the icon from a
            // previous state.
            if (arrivalTime.right == null) {

                // no arrival time: show an empty text
                item.setString(TripWidgetId.TEXT_ARRIVAL.identifier, "")
                // The null case pairs an empty text with this asset id.
                item.setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 150)
            } else {
                item.setString(TripWidgetId.TEXT_ARRIVAL.identifier, arrivalTime.right)
                // A present arrival time pairs its text with a different asset id than the null
                // case.
                item.setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 167)
            }

            CarListAdapterUtils.updateItem(adapter, arrivalTime.left, item)
        }
    }
}
