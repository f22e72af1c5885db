/*
 * Takes context widget content as raw bytes, logs its size, and stores it as the GRAPHIC asset of
 * the first list item in the context widget's adapter.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.ContextWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure7(private val activity: BCODetailTripCarActivity) : Action1<ByteArray> {
    override fun call(contextWidgetContent: ByteArray) {
        this.activity.logger.debug("Received a context widget update with size: " + contextWidgetContent.size + " bytes")
        // Reading the item, setting the asset and calling updateItem all happen inside the one
        // runOnCarThread block, and index 0 assumes the adapter already holds at least one item.
        CarActivityUtils.runOnCarThread(activity) { val adapter = this.activity.getWidgetCustomListAdapter(this.activity.contextWidget)
            val item = adapter.getItem(0)
            item.setAsset(ContextWidgetId.GRAPHIC.identifier, contextWidgetContent)
            CarListAdapterUtils.updateItem(adapter, 0, item) }
    }
}
