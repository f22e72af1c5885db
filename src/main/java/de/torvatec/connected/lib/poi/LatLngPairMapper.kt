/*
 * Pairs each incoming LatLng with one fixed Int, which may be null and is given at construction.
 */
package de.torvatec.connected.lib.poi

import com.velmeto.api.maps.model.LatLng
import io.reactivex.functions.Function

internal class LatLngPairMapper(private val value: Int?) : Function<LatLng, Pair<Int?, LatLng>> {

    override fun apply(target: LatLng): Pair<Int?, LatLng> = pairWithValue(target)

    fun pairWithValue(target: LatLng): Pair<Int?, LatLng> = value to target
}
