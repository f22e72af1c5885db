/*
 * Supplies an IA4AVehicleListenerService from four providers: a connected-vehicle service, a
 * vehicle status service, a VehicleRepository and Analytics. It passes them to the static
 * LibraryModule.createVehicleListenerService. No module instance is stored, because that method is
 * called statically. Each get resolves all four providers afresh and does not cache the result.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleService;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleStatusService;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class VehicleListenerProvider implements Factory<IA4AVehicleListenerService> {
    private final Provider<IConnectedVehicleService> vehicleService;

    private final Provider<IConnectedVehicleStatusService> vehicleStatusService;

    /**
     * Passed third, after the two service providers, matching the order of
     * createVehicleListenerService.
     */
    private final Provider<VehicleRepository> vehicleStatusRepository;

    private final Provider<Analytics> analytics;

    public VehicleListenerProvider(
            Provider<IConnectedVehicleService> vehicleService,
            Provider<IConnectedVehicleStatusService> vehicleStatusService,
            Provider<VehicleRepository> vehicleStatusRepository,
            Provider<Analytics> analytics) {
        // Effective only with assertions enabled; otherwise a null provider is stored and fails at
        // the first get.
        assert vehicleService != null;
        this.vehicleService = vehicleService;
        assert vehicleStatusService != null;
        this.vehicleStatusService = vehicleStatusService;
        assert vehicleStatusRepository != null;
        this.vehicleStatusRepository = vehicleStatusRepository;
        assert analytics != null;
        this.analytics = analytics;
    }

    @Override
    public IA4AVehicleListenerService get() {
        return provideVehicleListener();
    }

    public IA4AVehicleListenerService provideVehicleListener() {
        // A null result from LibraryModule becomes a NullPointerException carrying the message
        // below instead of reaching the caller.
        return checkNotNull(
                LibraryModule.createVehicleListenerService(
                        vehicleService.get(),
                        vehicleStatusService.get(),
                        vehicleStatusRepository.get(),
                        analytics.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new provider around the four inputs without resolving them.
     */
    public static Factory<IA4AVehicleListenerService> providerOfVehicleListener(
            Provider<IConnectedVehicleService> vehicleService,
            Provider<IConnectedVehicleStatusService> vehicleStatusService,
            Provider<VehicleRepository> vehicleStatusRepository,
            Provider<Analytics> analytics) {
        return new VehicleListenerProvider(
                vehicleService, vehicleStatusService, vehicleStatusRepository, analytics);
    }
}
