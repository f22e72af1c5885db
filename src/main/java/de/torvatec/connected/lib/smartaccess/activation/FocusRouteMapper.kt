/*
 * Turns a Boolean focus flag into an AddConnectedDriveIdChangedListenerRoute; as an RxJava
 * Function it can be passed straight to map on a focus stream.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.ScreenEvent
import io.reactivex.functions.Function

internal object FocusRouteMapper : Function<Boolean, ScreenEvent.AddConnectedDriveIdChangedListenerRoute> {

    /**
     * Delegates to toFocusRoute, so map calls and direct calls build the same route.
     */
    override fun apply(t: Boolean): ScreenEvent.AddConnectedDriveIdChangedListenerRoute {
        return toFocusRoute(t)
    }

    fun toFocusRoute(isFocused: Boolean): ScreenEvent.AddConnectedDriveIdChangedListenerRoute {
        return ScreenEvent.AddConnectedDriveIdChangedListenerRoute(isFocused)
    }
}
