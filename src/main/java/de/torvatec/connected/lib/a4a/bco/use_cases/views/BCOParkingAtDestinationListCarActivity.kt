/*
 * Extends BCODestinationListCarActivity by returning state id 27 and binding title, info and
 * listWithDistance to this screen's own widgets.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.gen.CarR
import com.sysalio.connected.ui.widget.CarLabel
import com.sysalio.connected.ui.widget.CarList
import com.sysalio.connected.ui.widget.CarView
import de.torvatec.connected.lib.a4a.common.annotations.CarThread

class BCOParkingAtDestinationListCarActivity : BCODestinationListCarActivity() {

    @CarThread override fun getStateId(): Int = 27
    @CarThread override fun findCarWidgets() {
        // The title is looked up by the state id itself, 27, not by a CarR.id constant; each as
        // cast throws if the widget found has another type.
        title = findWidgetById(stateId) as CarView
        info = findWidgetById(CarR.id.padl_infoLabel) as CarLabel
        listWithDistance = findWidgetById(CarR.id.padl_destinations_with_distance) as CarList
    }
}
