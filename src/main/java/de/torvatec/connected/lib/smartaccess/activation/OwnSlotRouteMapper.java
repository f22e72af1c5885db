/*
 * Stateless RxJava function that maps a user slot to the device-swapping screen route, using only
 * the slot's id. The view model applies it to the current slot once the device is found
 * compatible.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.functions.Function;

final class OwnSlotRouteMapper<T, R> implements Function<UserSlot, SmartAccessState> {

    public static final OwnSlotRouteMapper INSTANCE = new OwnSlotRouteMapper();

    private OwnSlotRouteMapper() {
    }

    @Override
    public SmartAccessState apply(UserSlot userSlot) {
        return new SmartAccessRoute.ShowDeviceSwappingScreenRoute(userSlot.getUserSlotId());
    }
}
