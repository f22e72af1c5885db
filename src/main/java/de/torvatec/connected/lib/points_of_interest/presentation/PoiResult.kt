/*
 * Wraps a POI result either as the full PointOfInterest or as a summary holding just a name, which
 * may be null.
 */
package de.torvatec.connected.lib.points_of_interest.presentation

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest

/**
 * A POI result as PoiDetailMapper and PoiSummaryMapper hand it on: the whole point of interest,
 * or a summary that carries only its name.
 */
sealed class PoiResult {

    data class PoiDetail(val pointOfInterest: PointOfInterest) : PoiResult()

    data class PoiSummary(val name: String?) : PoiResult()
}
