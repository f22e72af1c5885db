/*
 * Wraps a show/hide flag in a new ShowLoadingDialogRoute, one per emitted value.
 */
package de.torvatec.connected.lib.smartaccess.services

import de.torvatec.connected.lib.smartaccess.route.ShowLoadingDialogRoute
import io.reactivex.functions.Function

internal object ShowStateMapper : Function<Boolean, ShowLoadingDialogRoute> {
    override fun apply(show: Boolean): ShowLoadingDialogRoute {
        return ShowLoadingDialogRoute(show)
    }
}
