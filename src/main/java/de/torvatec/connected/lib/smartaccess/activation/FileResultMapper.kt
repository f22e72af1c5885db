/*
 * Maps a loaded image file to a RequestedVehicleImageRoute, returned as the general route type.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import io.reactivex.functions.Function
import java.io.File

internal object FileResultMapper : Function<File, Route2> {
    override fun apply(file: File): Route2 {
        return toFileResult(file)
    }

    fun toFileResult(file: File): Route2 {
        return Route2.RequestedVehicleImageRoute(file)
    }
}
