/*
 * A stateless singleton RxJava Function that wraps any Throwable in a share-screen vehicle error
 * route, so it can be handed directly to map or onErrorReturn; apply only delegates to
 * toErrorRoute.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.ScreenEvent
import io.reactivex.functions.Function

/**
 * Wraps a key history failure into the vehicle error route for the share screen; the throwable is
 * passed through unchanged.
 */
internal object ShareAKeyErrorRouteMapper : Function<Throwable, ScreenEvent.ShareAKeyScreenVehicleErrorRoute> {

    override fun apply(t: Throwable): ScreenEvent.ShareAKeyScreenVehicleErrorRoute {
        return toErrorRoute(t)
    }

    fun toErrorRoute(it: Throwable): ScreenEvent.ShareAKeyScreenVehicleErrorRoute {
        return ScreenEvent.ShareAKeyScreenVehicleErrorRoute(it)
    }

}
