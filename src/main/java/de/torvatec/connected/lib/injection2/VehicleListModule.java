/*
 * Instance module with two factory methods for the vehicle list. One wraps the repository, a
 * CompositeDisposable, analytics and a Boolean into a VehicleListViewModel. The other builds a
 * VehicleItemViewModel from a ToggleRepository and a VehicleImageProvider. Neither keeps state,
 * and each call returns a new object.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleItemViewModel;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListPresenter;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListViewModel;

public class VehicleListModule {

    public VehicleListPresenter provideVehicleListInteractor(
            VehicleRepository vehicleListService,
            io.reactivex.disposables.CompositeDisposable scheduler,
            Analytics analyticsSender,
            Boolean booleanFlag
    ) {
        // The CompositeDisposable arrives under the name scheduler and is passed through unchanged
        // in second position.
        return new VehicleListViewModel(vehicleListService, scheduler, analyticsSender, booleanFlag);
    }

    public VehicleCardPresenter provideVehicleListRepository(ToggleRepository featureToggleManager, VehicleImageProvider vehicleImageService) {
        // Returned as VehicleCardPresenter; VehicleListRepositoryFactory is the caller shown here.
        return new VehicleItemViewModel(featureToggleManager,vehicleImageService);
    }
}
