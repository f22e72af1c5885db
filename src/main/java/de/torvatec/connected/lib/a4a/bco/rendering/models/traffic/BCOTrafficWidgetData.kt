package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic

import com.sysalio.connected.internal.car.Unit

/**
 * The data for the traffic widget.
 *
 * @property headline The headline of the widget
 * @property ccpPosition The CCP position
 * @property trafficInfo List of the traffic list info
 * @property distanceToDestination The distance to destination
 * @property distanceToDestinationUnit The unit of [distanceToDestination]
 * @property isTrip Indicates if the data describes a trip
 * @property isTotalRemainingTrip Indicates if the data describes the total remaining trip
 * @property errorMessage The error message
 * @property debugInformation Debug information
 */
data class BCOTrafficWidgetData(val headline: String, val ccpPosition: Double, val trafficInfo: List<BCOTrafficInfo>?,
                                val distanceToDestination: Int,
                                val distanceToDestinationUnit: Unit.Distance, val isTrip: Boolean, val isTotalRemainingTrip: Boolean,
                                val errorMessage: String?,
                                val debugInformation: String?)
