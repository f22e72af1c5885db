package de.torvatec.connected.lib.a4a.bco.rendering.models.fuel_warning

import com.sysalio.connected.internal.car.Unit

/**
 * The data object for the fuel warning.
 *
 * @property remainingFuelDistance the remaining fuel distance until the tank is empty
 * @property distanceUnit the unit of the [remainingFuelDistance]
 * @property message the message shown in the widget
 */
data class BCOFuelWarningWidgetData(val remainingFuelDistance: Int, val distanceUnit: Unit.Distance, val message: String)
