/*
 * Maps a finished Unit result to the shared SmartAccessRefreshRoute instance, ignoring the value.
 */
package de.torvatec.connected.lib.smartaccess.services

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRefreshRoute
import io.reactivex.functions.Function

internal object ResultMapper : Function<Unit, SmartAccessRefreshRoute> { override fun apply(value: Unit): SmartAccessRefreshRoute {
    return SmartAccessRefreshRoute.instance
}

}
