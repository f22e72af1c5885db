/*
 * Builds the sub-services repository from an API client, a Session2, the Object event bus and the
 * active vehicle.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.sub_services.ISubServicesApi;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.subservices.SubServicesRepository;
import de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public final class SubServicesModule {

    public final SubServicesRepositoryApi createSubServicesProvider(ISubServicesApi subServicesApi, Session2 eventsProvider, EventBus<Object> eventBus, VehicleRepository vehicleListService) {
        // getActiveVehicle() is called once, at construction. The repository receives that result,
        // not the VehicleRepository itself.
        return new SubServicesRepository(subServicesApi, eventsProvider, eventBus, vehicleListService.getActiveVehicle());
    }
}
