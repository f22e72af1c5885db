/*
 * Picks one user slot id from a container, preferring the first entry of the container's own slot
 * list and otherwise searching its vehicles. When nothing is found it throws instead of returning
 * a value.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class UserSlotIdExtractor<T, R>implements Function<SmartAccessContainer, String>{static{UserSlotIdExtractor userSlotIdExtractor=new UserSlotIdExtractor()
;instance=userSlotIdExtractor;}
@Override public String apply(SmartAccessContainer container){return extractUserSlotId(container);}public final String extractUserSlotId(SmartAccessContainer container){Intrinsics.checkParameterIsNotNull(container,"container");if(!container.getUserSlotList().isEmpty()){return container.getUserSlotList().get(0).getUserSlotId();}
// Vehicles are visited in list order and the first hit wins. A vehicle's master slot takes
// precedence over its shared slots, and a vehicle with neither is skipped.
for(SmartAccessVehicle smartAccessVehicle:container.getVehicleList()){UserSlot masterSlot=smartAccessVehicle.getMasterSlot();if(masterSlot!=null){return masterSlot.getUserSlotId();}
if(!smartAccessVehicle.getSharedSlots().isEmpty()){return smartAccessVehicle.getSharedSlots().get(0).getUserSlotId();}
}
// Reached when the container's slot list is empty and no vehicle has a master slot or any shared
// slot, including when the vehicle list is empty.
throw rethrow(new Throwable("No userSlotId found!"));}
// Throws a checked throwable without declaring it.
@SuppressWarnings("unchecked")
private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E{throw (E)thrown;}
public static final UserSlotIdExtractor instance;}
