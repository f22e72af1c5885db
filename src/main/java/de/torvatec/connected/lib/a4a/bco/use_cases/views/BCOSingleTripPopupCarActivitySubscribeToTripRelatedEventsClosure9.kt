package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.ContextWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Rx subscriber for context widget images; the byte array is set unchanged as the graphic asset.
 */
internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure9(val activity: BCOSingleTripPopupCarActivity) : Action1<ByteArray> {

    override fun call(image: ByteArray) {

        // Log data
        activity.logger.debug("Received a context widget update with size: ${image.size} bytes")

        // Execute in car activity context
        CarActivityUtils.runOnCarThread(activity) {

            // Get list adapter from context widget
            val adapter = activity.getWidgetCustomListAdapter(activity.contextWidget)

            // Get item from list adapter
            val item = adapter.getItem(0)

            // Update item
            item.setAsset(ContextWidgetId.GRAPHIC.identifier, image)

            // Re-apply item to list adapter
            CarListAdapterUtils.updateItem(adapter, 0, item)

        }

    }

}
