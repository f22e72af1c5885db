package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.ContextWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * [Action1] that sets the new image of the context widget.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure10(private val activity: BCOActiveTripCarActivity) : Action1<ByteArray> {

    /**
     * @param input The new dynamic context widget image as byte array to set.
     */
    override fun call(input: ByteArray) {
        activity.logger.debug("Received a context widget update with size: ${input.size} bytes")
        CarActivityUtils.runOnCarThread(activity) {
            // This assumes the context widget adapter holds at least one item; index 0 is the only
            // item updated.
            val adapter = activity.getWidgetCustomListAdapter(activity.contextWidget)
            val item = adapter.getItem(0)
            // The byte array is stored as the graphic asset as is, with no size check; an empty
            // array is passed through unchanged.
            item.setAsset(ContextWidgetId.GRAPHIC.identifier, input)
            // The item is written back explicitly so the car side sees the change.
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
