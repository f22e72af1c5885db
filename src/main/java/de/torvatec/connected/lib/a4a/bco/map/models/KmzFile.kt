package de.torvatec.connected.lib.a4a.bco.map.models

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType
import de.torvatec.connected.lib.journey_management.model.Trip
import java.util.concurrent.ThreadLocalRandom

/**
 * Container for the POIs in KMZ-Format.
 */
data class KmzFile(private val containers: ArrayList<Trip>, private val type: BCODestinationListType) {

    /**
     * All placemarks of this container
     */
    var placemarks: ArrayList<KmlPlacemark> = ArrayList()

    /**
     * Filename for the KMZ-File.
     */
    val filename = "kmz_" + System.currentTimeMillis() + ".kmz"

    /**
     * KmlPlacemark.styleUrl refers to this id with a '#' prefix, so both values must change
     * together.
     */
    val kmzStyleMapId = "f8cd938bc6f6fa2f39172a8f46c03cfbf26b6a07"

    /**
     * This runs after placemarks is initialised above, since initialisers run in declaration
     * order. Moving this block above that property would add to a list that is not yet created.
     */
    init {
        generateKmlPlacemarks()
    }

    /**
     * Get asset file name for the normal icon depending on the type of the KMZ-Container.
     */
    fun getKmzNormalAssetName() = when (type) {
        BCODestinationListType.GAS_STATIONS -> "kmz_poi_fuel_normal.png"
        BCODestinationListType.PARKING      -> "kmz_poi_parking_normal.png"
        else                                -> "kmz_poi_normal.png"
    }

    /**
     * Get asset file name for the highlighted icon depending on the type of the KMZ-Container.
     */
    fun getKmzHighlightAssetName() = when (type) {
        BCODestinationListType.GAS_STATIONS -> "kmz_poi_fuel_highlight.png"
        BCODestinationListType.PARKING      -> "kmz_poi_parking_highlight.png"
        else                                -> "kmz_poi_highlight.png"
    }

    /**
     * Finds the [KmlPlacemark] for the provided [Trip] in this [KmzFile],
     * or null if there is none.
     */
    fun getPlaceMarkFor(trip: Trip): KmlPlacemark? {
        // This is a linear scan. The first placemark whose tripRef equals the trip's final
        // destination id wins, so duplicate destinations resolve to the earliest one.
        for (placemark: KmlPlacemark in placemarks) {
            if (placemark.tripRef == trip.finalDestination.id) {
                return placemark
            }
        }
        return null
    }

    /**
     * Generates placemarks for every container element.
     */
    private fun generateKmlPlacemarks() {
        val destinations = containers.map { container -> container.finalDestination }
        destinations.forEach {
            placemarks.add(KmlPlacemark(getRandomId(), it.name, it.address, Pair(it.location.longitude.toDouble(), it.location.latitude.toDouble()), it.id))
        }
    }

    /**
     * The lower bound of 10^18 and the exclusive Long.MAX_VALUE bound keep every id at exactly 19
     * digits. Ids are random and can collide.
     */
    private fun getRandomId(): String = ThreadLocalRandom.current().nextLong(1000000000000000000, Long.MAX_VALUE).toString()
}
