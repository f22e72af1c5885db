/*
 * Pushes received image bytes into the graphic slot of the context widget's list on the car
 * thread. The update always targets item 0, so the context list is used as a single entry. The
 * received byte count is logged before the update runs.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.ContextWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure5(val activity: BCOActivityCarActivity) :
        Action1<ByteArray> {
    override fun call(imageData: ByteArray) {
        activity.logger.debug("Received a context widget update with size: ${imageData.size} bytes")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getContextWidgetCustomListAdapter()
            // Index 0 is fixed here, and no out-of-bounds case is handled as the trip handlers do.
            val item = adapter.getItem(0)
            item.setAsset(ContextWidgetId.GRAPHIC.identifier, imageData)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
