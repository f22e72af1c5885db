/*
 * Holds two static factory methods for the vehicle finder. One builds a VehicleFinderPresenter
 * exposed as VehicleFinderScreen; the other builds a VehicleFinderViewModel exposed as
 * VehicleFinderView. Both take every collaborator as a parameter and create a new object on each
 * call, so the class keeps no state and needs no instance.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderPresenter;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderScreen;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderViewModel;

public class VehicleFinderModule {
    /**
     * Called from VehicleFinderInteractorFactory.get(). The parameter names differ from that
     * factory's fields, but the types and their order match.
     */
    public static VehicleFinderScreen provideVehicleFinderInteractor(
            EventBus<Object> eventBus,
            VehicleRepository vehicleListService,
            VehicleStatusService vehicleLocator,
            VehicleFinder vehicleStatusProvider,
            LocationSource2 userLocationProvider,
            io.reactivex.disposables.CompositeDisposable scheduler,
            DateTimeFormatter configService,
            LocationAvailability permissionChecker,
            CarCloudHelper carCloudSettings,
            FirstMileProvider carCloudService
    ) {
        // Forwards all ten arguments in the same order they arrive.
        return new VehicleFinderPresenter(eventBus, vehicleListService, vehicleLocator, vehicleStatusProvider, userLocationProvider, scheduler, configService, permissionChecker, carCloudSettings, carCloudService);
    }

    public static VehicleFinderView provideVehicleFinderService(
            VehicleRepository vehicleListService,
            VehicleStatusService vehicleLocator,
            LocationSource2 userLocationProvider,
            SessionController preferences,
            DateTimeFormatter configService) {
        // The order here differs from the parameter list: configService is passed third and
        // userLocationProvider fourth, so a change to either signature means re-checking this
        // call.
        return new VehicleFinderViewModel(vehicleListService, vehicleLocator, configService, userLocationProvider, preferences);
    }
}
