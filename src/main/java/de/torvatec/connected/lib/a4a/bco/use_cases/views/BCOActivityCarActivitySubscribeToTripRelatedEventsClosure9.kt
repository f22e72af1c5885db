/*
 * Each emitted pair is first logged at debug level, and the real work is handed to the car thread.
 * There, the item at the pair's left index is taken from the trips adapter. Its first-row text is
 * replaced by the pair's right value, and the item is passed back through updateItem. An index the
 * adapter no longer holds only logs a warning.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import com.sysalio.connected.ui.widget.CarListAdapter
import com.sysalio.connected.ui.widget.custom.CustomListItem
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

/**
 * Writes a received trip name (left: list index, right: name) into the trips list on the car thread.
 */
internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure9(private val activity: BCOActivityCarActivity) : Action1<Pair<Int, String>> {

    override fun call(pair: Pair<Int, String>?) {
        activity.logger.debug("Received a new trip name: " + pair)
        CarActivityUtils.runOnCarThread(activity, {
            // The adapter is fetched inside the deferred block, so the lookup uses the list as it
            // stands when the car thread runs.
            val adapter = activity.getTripsWidgetCustomListAdapter()
            val item: CustomListItem
            try {
                item = adapter.getItem(pair!!.left)
            } catch (e: IndexOutOfBoundsException) {
                activity.logger.warn("Adapter index was out of bounds. This might happen with back navigation in the HMI")
                // Returns from the lambda only, skipping both the text change and updateItem.
                return@runOnCarThread
            }

            item.setString(TripWidgetId.TEXT_1ST_ROW.identifier, pair!!.right)

            // Written back at the same index it was read from.
            CarListAdapterUtils.updateItem(adapter, pair!!.left, item)
        })
    }
}
