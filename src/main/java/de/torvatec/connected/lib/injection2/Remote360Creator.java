/*
 * Builds a TransmissionViewModel, exposed as RemoteServicesViewModel, from seven collaborators
 * forwarded in the order received. It holds no state, and each call constructs a new view model.
 * Whether view models share a CompositeDisposable or an ExecutionManager depends only on what the
 * caller passes.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.remote360.viewmodel.RemoteServicesViewModel;
import de.torvatec.connected.lib.remote360.viewmodel.TransmissionViewModel;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class Remote360Creator {
    public Remote360Creator() {
    }

    public RemoteServicesViewModel createRemote360Engine(ExecutionManager executionManager, VehicleRepository vehicleRepository, NetworkMonitor networkMonitor, io.reactivex.disposables.CompositeDisposable disposable, Logger logger, SchedulerProvider schedulerProvider, Analytics analytics) {
        return new TransmissionViewModel(executionManager, vehicleRepository, networkMonitor, disposable, logger, schedulerProvider, analytics);
    }
}
