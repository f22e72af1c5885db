/*
 * Each call returns a fresh BCODestinationsWithDistanceListAdapter, so this stateless
 * zero-argument function object never holds or shares an adapter itself.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsWithDistanceListAdapter
import kotlin.jvm.internal.Lambda

internal object BCODestinationListCarActivityListAdapterWithDistanceClosure2
    : Lambda<BCODestinationsWithDistanceListAdapter>(0), Function0<BCODestinationsWithDistanceListAdapter> {
    override fun invoke() = BCODestinationsWithDistanceListAdapter()
}
