/*
 * Wraps a loading-indicator visibility flag in a ShowInvitationLoadingIndicatorRoute; as an RxJava
 * Function it can be passed straight to map on a Boolean stream.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.ScreenEvent
import io.reactivex.functions.Function

internal object LoadingRouteMapper : Function<Boolean, ScreenEvent.ShowInvitationLoadingIndicatorRoute> {

    /**
     * Delegates to toLoadingRoute: true yields a route that shows the indicator, false one that
     * hides it.
     */
    override fun apply(t: Boolean): ScreenEvent.ShowInvitationLoadingIndicatorRoute {
        return toLoadingRoute(t)
    }

    fun toLoadingRoute(isVisible: Boolean): ScreenEvent.ShowInvitationLoadingIndicatorRoute {
        return ScreenEvent.ShowInvitationLoadingIndicatorRoute(isVisible)
    }
}
