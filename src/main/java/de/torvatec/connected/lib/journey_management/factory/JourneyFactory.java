/*
 * Turns various location sources into the journey-management Destination model: an address, a
 * vehicle position, a calendar event, a saved destination, a validated place or a preferred
 * dealer.
 */
package de.torvatec.connected.lib.journey_management.factory;

import android.location.Address;

import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.common.extensions.ValidatedPlace;
import de.torvatec.connected.lib.dealers.GetPreferredDealerResult;
import de.torvatec.connected.lib.journey_management.model.Destination;

public interface JourneyFactory {

    Destination journeyFromAddress(Address address,
                                   Destination.DestinationSourceType sourceType);

    Destination journeyFromVehicle(VehicleLocationInfo vehicleLocationInfo);

    Destination journeyFromCalendarEvent(CalendarEvent calendarEvent);

    /**
     * The parameter is the destinations module's Destination, written fully qualified because the
     * return type is the journey-management Destination with the same simple name.
     */
    Destination journeyFromDestination(de.torvatec.connected.lib.destinations.model.Destination destination,
                                       Address address);

    Destination journeyFromLocation(ValidatedPlace validatedPlace,
                                    Destination.DestinationSourceType sourceType);

    Destination journeyFromDealer(GetPreferredDealerResult.Success dealer);

}
