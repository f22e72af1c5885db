/*
 * Stateless singleton Function that picks a screen route from a triple of string, slot type and
 * string.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

final class SlotRouteMapper<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.SlotRouteMapper INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.SlotRouteMapper();

    @Override
    public Object apply(Object it) {
        return toSlotRoute((Triple) it);
    }

    public final SmartAccessRoute toSlotRoute(Triple<String, ? extends UserSlot.SlotType, String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A SLAVE slot opens the user slot details screen with the triple's third value. Any other
        // slot type, null included, opens the emergency mode screen with true. The first value is
        // never read.
        return (UserSlot.SlotType)it.getSecond() == UserSlot.SlotType.SLAVE?(SmartAccessRoute)(new SmartAccessRoute.UserSlotDetailsScreenRoute(it.getThird())):(SmartAccessRoute)(new SmartAccessRoute.EmergencyModeScreenRoute(true));
    }
}
