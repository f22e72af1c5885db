/*
 * Replaces any error with the shared NavigateHomeRoute instance; the error is not inspected.
 */
package de.torvatec.connected.lib.smartaccess.services

import de.torvatec.connected.lib.smartaccess.route.NavigateHomeRoute
import io.reactivex.functions.Function

internal object RetryErrorMapper : Function<Throwable, NavigateHomeRoute> { override fun apply(error: Throwable): NavigateHomeRoute {
    return NavigateHomeRoute.instance
}

}
