/*
 * Builds the KML markup for one map point: a Placemark keyed by id, a shared style reference, and
 * coordinates rounded to six decimal places.
 */
package de.torvatec.connected.lib.a4a.bco.map.models

import de.torvatec.connected.lib.common.extensions.formatToDecimalPlaces

/**
 * Representing a single point on the map in KML format.
 */
data class KmlPlacemark(val id: String, val name: String, val address: String, val location: Pair<Double, Double>, val tripRef: String) {

    /**
     * Points by fragment to the same id that KmzFile exposes as kmzStyleMapId.
     */
    private val styleUrl = "#f8cd938bc6f6fa2f39172a8f46c03cfbf26b6a07"
    private val numberOfDecimalPlaces = 6

    fun toKmlString(): String {
        var placemark = ""
        placemark += "<Placemark id=\"$id\">"
        placemark += "<name></name>"

        placemark += "<styleUrl>$styleUrl</styleUrl>"

        val formattedLat = formatToDecimalPlaces(location.first, numberOfDecimalPlaces)
        val formattedLong = formatToDecimalPlaces(location.second, numberOfDecimalPlaces)

        // location.first is written first; KmzFile puts longitude there, giving the
        // longitude,latitude order KML expects.
        placemark += "<Point><coordinates>$formattedLat,$formattedLong</coordinates></Point>"
        placemark += "</Placemark>"

        return placemark
    }
}
