package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarButtonUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

/**
 * Rx [Action1] to update the share live trip button.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure18(private val activity: BCOActiveTripCarActivity) : Action1<Pair<Int, Int>> {

    /**
     * @param textAndImageId A [Pair] of button text and image identifier. Left side is the text ID, right side the image resource identifier.
     */
    override fun call(textAndImageId: Pair<Int, Int>) {
        activity.logger.debug("Update share live trip button text and icon")
        // Text and image are both set on the car thread in one block, so the button does not show
        // a new text with the old icon.
        CarActivityUtils.runOnCarThread(activity) {
            CarButtonUtils.setText(activity.shareLiveTripButton, textAndImageId.left)
            CarButtonUtils.setImage(activity.shareLiveTripButton, textAndImageId.right)
        }
    }
}
