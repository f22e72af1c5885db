package de.torvatec.connected.lib.points_of_interest.presentation

import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import de.torvatec.connected.lib.points_of_interest.presentation.PoiResult.PoiSummary
import io.reactivex.functions.Function

/**
 * Maps a [PointOfInterest] to [PoiSummary].
 */
internal object PoiSummaryMapper : Function<PointOfInterest, PoiSummary> {

    /**
     * Delegates to toSummary so RxJava map calls and direct callers produce the same summary; the
     * name comes from the supplementary text, not a title field.
     */
    override fun apply(poi: PointOfInterest): PoiSummary = toSummary(poi)

    /**
     * Maps a [PointOfInterest] to [PoiSummary].
     *
     * @param poi The point of interest to map.
     *
     * @return A [PoiSummary] built from the POI's supplementary text.
     */
    fun toSummary(poi: PointOfInterest): PoiSummary = PoiSummary(name = poi.supplementaryText)
}
