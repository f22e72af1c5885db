/*
 * Builds the vehicle-finder presenter that ServicesManagerProvider hands out.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehiclefinder.status.VehicleFinderPresenter;
import de.torvatec.connected.lib.vehiclefinder.status.VehicleFinderPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

public class ServicesModule2 {


    /**
     * Passes its eight arguments unchanged and in declared order to a new
     * VehicleFinderPresenterImpl; the result comes from new, so it is never null and each call
     * yields a separate presenter. dataProvider is the EventBus<Object> and rxManager is the
     * CompositeDisposable that the presenter receives.
     */
    public static VehicleFinderPresenter
    createManager(EventBus<Object> dataProvider, VehicleRepository vehicleRepository,
            VehicleStatusService vehicleStatusDataSource, DistanceFormatter distanceFormatter,
            SpeedFormatter speedFormatter, StatisticsFormatter statisticsFormatter,
            Analytics analytics, CompositeDisposable rxManager) {
        VehicleFinderPresenter vehicleFinderPresenter =
                new VehicleFinderPresenterImpl(dataProvider, vehicleRepository,
                        vehicleStatusDataSource, distanceFormatter, speedFormatter,
                        statisticsFormatter, analytics, rxManager
                );
        return vehicleFinderPresenter;
    }

}
