package de.torvatec.connected.lib.smartaccess.services

import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute
import io.reactivex.Observable
import io.reactivex.functions.Function

/***
 * Use this in case you don't want to transform the stream
 */
internal object IdentityStreamMapper : Function<Observable<SmartAccessBaseRoute>, Observable<SmartAccessBaseRoute>> { override fun apply(stream: Observable<SmartAccessBaseRoute>): Observable<SmartAccessBaseRoute> {
    // Returns the same stream instance, so subscribers see exactly the upstream emissions and
    // errors.
    return stream
}

}
