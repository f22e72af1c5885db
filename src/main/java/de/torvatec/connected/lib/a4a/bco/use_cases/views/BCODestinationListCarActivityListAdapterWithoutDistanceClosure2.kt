/*
 * A stateless zero-argument function object that builds and returns a new
 * BCODestinationsListAdapter on every invoke call.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsListAdapter
import kotlin.jvm.internal.Lambda

internal object BCODestinationListCarActivityListAdapterWithoutDistanceClosure2
    : Lambda<BCODestinationsListAdapter>(0), Function0<BCODestinationsListAdapter> {
    override fun invoke() = BCODestinationsListAdapter()

}
