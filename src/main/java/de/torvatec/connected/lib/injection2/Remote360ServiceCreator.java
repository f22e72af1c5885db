/*
 * Builds a Remote360ViewModel, typed as ExecutionDetailViewModel, from fourteen collaborators,
 * among them an external File directory, execution storage, address lookup and locale data. It
 * keeps no state. Each call constructs a new view model, with the arguments forwarded unchanged
 * and in the order received.
 */
package de.torvatec.connected.lib.injection2;

import java.io.File;

import org.slf4j.Logger;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionDetailViewModel;
import de.torvatec.connected.lib.remote360.viewmodel.Remote360ViewModel;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class Remote360ServiceCreator {
    public Remote360ServiceCreator() {
    }

    /**
     * The parameter list and the Remote360ViewModel constructor share one order.
     * Remote360ServiceFactory calls this method by position, so adding or moving a dependency
     * means changing that factory too.
     */
    public ExecutionDetailViewModel createRemote360ServiceEngine(VehicleRepository vehicleRepository, NetworkMonitor networkMonitor, io.reactivex.disposables.CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, RemoteServiceApi remoteServiceApi, ExecutionManager executionManager, Logger logger, File externalFileDir, DateTimeFormatter dateTimeFormatter, EgoModelManager egoModelManager, ExecutionStorage executionStorage, AddressFinder addressFinder, LocaleProvider localeProvider, Analytics analytics) {
        return new Remote360ViewModel(vehicleRepository, networkMonitor, compositeDisposable, schedulerProvider, remoteServiceApi, executionManager, logger, externalFileDir, dateTimeFormatter, egoModelManager, executionStorage, addressFinder, localeProvider, analytics);
    }
}
