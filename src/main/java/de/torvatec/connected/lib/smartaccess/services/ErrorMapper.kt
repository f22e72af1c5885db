/*
 * Maps any error to the shared NavigateHomeRoute instance, ignoring the error itself.
 */
package de.torvatec.connected.lib.smartaccess.services

import de.torvatec.connected.lib.smartaccess.route.NavigateHomeRoute
import io.reactivex.functions.Function

internal object ErrorMapper : Function<Throwable, NavigateHomeRoute> { override fun apply(error: Throwable): NavigateHomeRoute {
    return NavigateHomeRoute.instance
}

}
