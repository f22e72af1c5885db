package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.R
import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarView
import com.sysalio.connected.ui.widget.custom.CarCustomList
import de.torvatec.connected.lib.a4a.common.annotations.CarThread

/**
 * Only resolves widget ids for this state; what the widgets show is left to
 * BCODetailTripCarActivity.
 */
class BCOActivityDetailTripCarActivity : BCODetailTripCarActivity() {

    @CarThread
    override fun getStateId(): Int = R.id.state_bco_detail_trip

    @CarThread
    override fun findCarWidgets() {
        // Each cast throws ClassCastException if the layout id maps to another widget type.
        tripWidget = findWidgetById(R.id.bco_detail_trip_widget_on_right_list) as CarCustomList
        contextWidget = findWidgetById(R.id.bco_detail_trip_widget_on_left_list) as CarCustomList
        sendMessageButton = findWidgetById(R.id.bco_detail_trip_button_send_message) as CarButton
        startGuidanceButton = findWidgetById(R.id.bco_detail_trip_button_start_guidance) as CarButton
        callButton = findWidgetById(R.id.bco_detail_trip_button_call) as CarButton
        // The state id itself is looked up as a widget and used as the title view.
        stateTitle = findWidgetById(stateId) as CarView
    }

}
