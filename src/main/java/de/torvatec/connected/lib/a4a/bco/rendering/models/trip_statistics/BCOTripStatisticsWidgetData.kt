/*
 * Holds the values a trip statistics widget shows: a required title plus average speed, distance
 * and duration as optional text.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.trip_statistics

data class BCOTripStatisticsWidgetData(val title: String,
                                       val averageSpeed: String?,
                                       val traveledDistance: String?,
                                       val duration: String?)
