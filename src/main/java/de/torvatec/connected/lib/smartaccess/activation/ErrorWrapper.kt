/*
 * Converts a throwable into a vehicle image error route, which fits onErrorReturn in an
 * image-loading stream.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import io.reactivex.functions.Function

internal object ErrorWrapper : Function<Throwable, Route2.SmartAccessVehicleImageErrorRoute> {
    override fun apply(throwable: Throwable): Route2.SmartAccessVehicleImageErrorRoute {
        return wrapError(throwable)
    }

    /**
     * The throwable is stored as is, with no filtering by exception type.
     */
    fun wrapError(throwable: Throwable): Route2.SmartAccessVehicleImageErrorRoute {
        return Route2.SmartAccessVehicleImageErrorRoute(throwable)
    }
}
