/*
 * Fills the activity's trip list and wires up its interaction handlers, using a flag to choose
 * between the with-distance and without-distance list. It first hands the type and trips to the
 * activity. It then sets the matching adapter on the chosen list and installs click and selection
 * listeners. Next it hides the info view and stops its waiting indicator, and last it shows only
 * the chosen list. The click handler reads the view model's data, not the trips passed in here.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import com.sysalio.connected.ui.widget.CarList
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.common.safecall.safeHide
import de.torvatec.connected.lib.common.safecall.safeSetAdapter
import de.torvatec.connected.lib.common.safecall.safeSetOnItemClickListener
import de.torvatec.connected.lib.common.safecall.safeSetOnItemSelectedListener
import de.torvatec.connected.lib.common.safecall.safeSetVisible
import de.torvatec.connected.lib.common.safecall.safeStartActivity
import de.torvatec.connected.lib.common.safecall.safeStopWaiting
import de.torvatec.connected.lib.journey_management.model.Trip
import kotlin.jvm.internal.Lambda

internal class BCODestinationListCarActivitySetContentClosure(private val activity: BCODestinationListCarActivity,
                                                              private val type: BCODestinationListType,
                                                              private val trips: List<Trip>,
                                                              private val isWithoutDistance: Boolean) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // This runs before any adapter is attached to the list.
        activity.setListData(type, trips)
        val list = if (isWithoutDistance) activity.listWithoutDistance else activity.listWithDistance
        list.safeSetAdapter(if (isWithoutDistance) activity.listAdapterWithoutDistance else activity.listAdapterWithDistance)
        list.safeSetOnItemClickListener { _: CarList, i: Int ->
            val data = activity.viewModel.data
            // The bounds check ignores taps on rows beyond the view model data. For example, index
            // 5 with 5 items opens nothing.
            if (data != null && data.size > i) {
                activity.safeStartActivity(BCODetailTripCarActivity::class.java,
                        BCODetailTripCarActivity.getBundle(data[i]))
            }

            // Track analytics
            when (type) {
                // Tracking runs even when the bounds check skipped the detail screen. Types not
                // listed send no event.
                BCODestinationListType.RECENT -> activity.analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_RECENT_DESTINATION_RESULT_DETAIL_WATCHED)
                BCODestinationListType.FREQUENT -> activity.analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_FREQUENT_DESTINATION_RESULT_DETAIL_WATCHED)
                BCODestinationListType.PARKING -> activity.analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_PARKING_STATION_SEARCH_RESULT_DETAIL_WATCHED)
                BCODestinationListType.GAS_STATIONS -> activity.analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_FUEL_SEARCH_RESULT_DETAIL_WATCHED)
                else -> {
                    // noop
                }
            }
        }
        list.safeSetOnItemSelectedListener { _: CarList, i: Int -> activity.highlightItem(i) }

        activity.info.safeHide()
        activity.info.safeStopWaiting()
        // Exactly one list ends up visible. When isWithoutDistance is true, the with-distance list
        // is hidden and the other one is shown.
        activity.listWithDistance?.safeSetVisible(!isWithoutDistance)
        activity.listWithoutDistance?.safeSetVisible(isWithoutDistance)
    }
}
