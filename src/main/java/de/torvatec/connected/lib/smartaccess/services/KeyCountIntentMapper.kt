/*
 * Maps a key count to the route it was built with, and mutates the shared intent so it shows the
 * overview only when several keys exist.
 */
package de.torvatec.connected.lib.smartaccess.services

import android.content.Intent
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute
import io.reactivex.functions.Function

internal class KeyCountIntentMapper(private val intent: Intent, private val route: SmartAccessIntentRoute) : Function<Int, SmartAccessIntentRoute> {


    override fun apply(numberOfKeys: Int): SmartAccessIntentRoute {
        // Strictly greater than one: 2 sets the extra to true, while 0 or 1 leave the intent
        // untouched and never clear an earlier flag.
        if (numberOfKeys > 1) {
            intent.putExtra(SmartAccessExtras.showOverviewExtra, true)
        }
        return route
    }
}
