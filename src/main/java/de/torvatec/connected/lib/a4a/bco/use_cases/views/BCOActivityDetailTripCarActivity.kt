/*
 * Detail-trip screen that names its layout as the state id and binds inherited widget fields to
 * that layout's widget ids.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.gen.CarR
import com.sysalio.connected.ui.widget.CarButton
import com.sysalio.connected.ui.widget.CarView
import com.sysalio.connected.ui.widget.custom.CarCustomList
import de.torvatec.connected.lib.a4a.common.annotations.CarThread

class BCOActivityDetailTripCarActivity : BCODetailTripCarActivity() {

    @CarThread
    override fun getStateId(): Int = CarR.layout.BCOActivityDetailTrip

    @CarThread
    override fun findCarWidgets() {
        // Each as cast throws ClassCastException if the widget found under that id is of a
        // different type.
        tripWidget = findWidgetById(CarR.id.adt_addressDetails) as CarCustomList
        contextWidget = findWidgetById(CarR.id.adt_trafficIllustration) as CarCustomList
        sendMessageButton = findWidgetById(CarR.id.adt_sendMessageButton) as CarButton
        startGuidanceButton = findWidgetById(CarR.id.adt_startGuidanceButton) as CarButton
        callButton = findWidgetById(CarR.id.adt_callButton) as CarButton
        // The title is looked up with the same id that getStateId returns, the layout id itself.
        stateTitle = findWidgetById(stateId) as CarView
    }

}
