package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.models.BCOFinishedTripData
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarLabelUtils
import rx.functions.Action1

/**
 * Rx [Action1] implementation to update the welcome headline.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure(private val activity: BCOActiveTripCarActivity) : Action1<BCOFinishedTripData> {

    /**
     * @param data The [BCOFinishedTripData] that should be displayed.
     */
    override fun call(data: BCOFinishedTripData) {
        // This destructures by component order: the first component is the personalized title and
        // the second is the title id passed as the format resource.
        val (personalizedTitle, titleId) = data
        // Car labels are only touched on the car thread; the Rx emission may come from any thread.
        CarActivityUtils.runOnCarThread(activity) {
            CarLabelUtils.setTextWithArgs(activity.welcomeHeadlineLabel, titleId, personalizedTitle)
        }
    }
}
