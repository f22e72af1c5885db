package de.torvatec.connected.lib.points_of_interest.presentation

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.points_of_interest.presentation.PoiResult.PoiDetail
import io.reactivex.functions.Function

/**
 * Maps a [PointOfInterest] to [PoiDetail].
 */
internal object PoiDetailMapper : Function<PointOfInterest, PoiDetail> {

    /**
     * Delegates to toDetail so the Rx path and direct calls build an identical PoiDetail around
     * the unchanged POI.
     */
    override fun apply(poi: PointOfInterest): PoiDetail = toDetail(poi)

    /**
     * Maps a [PointOfInterest] to [PoiDetail].
     *
     * @param poi The point of interest to map.
     *
     * @return A [PoiDetail] wrapping the given POI.
     */
    fun toDetail(poi: PointOfInterest): PoiDetail = PoiDetail(pointOfInterest = poi)
}
