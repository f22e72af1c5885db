/*
 * Turns every error into the single NavigateHomeRoute instance; the error value is never
 * inspected.
 */
package de.torvatec.connected.lib.smartaccess.services

import de.torvatec.connected.lib.smartaccess.route.NavigateHomeRoute
import io.reactivex.functions.Function

internal object FallbackErrorMapper : Function<Throwable, NavigateHomeRoute> { override fun apply(error: Throwable): NavigateHomeRoute {
    return NavigateHomeRoute.instance
}

}
