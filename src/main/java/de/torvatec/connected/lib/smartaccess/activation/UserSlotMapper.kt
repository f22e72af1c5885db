/*
 * Maps a user slot id to the device-swapping screen route and returns it as a SmartAccessState.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object UserSlotMapper : Function<String, SmartAccessState> {

    override fun apply(userSlotId: String): SmartAccessState {
        return toUserSlot(userSlotId)
    }

    internal fun toUserSlot(userSlotId: String): SmartAccessState {
        return Route2.ShowDeviceSwappingScreenRoute(userSlotId)
    }
}
