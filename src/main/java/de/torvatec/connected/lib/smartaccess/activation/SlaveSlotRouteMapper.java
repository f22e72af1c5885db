/*
 * Stateless RxJava function that maps a user slot to the emergency-period screen route. It passes
 * the slot's VIN and always sets the slot type to SLAVE, whatever type the slot itself has.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.functions.Function;

final class SlaveSlotRouteMapper<T, R> implements Function<UserSlot, SmartAccessState> {

    public static final SlaveSlotRouteMapper INSTANCE = new SlaveSlotRouteMapper();

    private SlaveSlotRouteMapper() {
    }

    @Override
    public SmartAccessState apply(UserSlot vehicle) {
        return new SmartAccessRoute.ShowEmergencyPeriodScreenRoute(vehicle.getVin(), UserSlot.SlotType.SLAVE);
    }
}
