/*
 * Polls in the background while started. The vehicle list is refetched every two minutes and the
 * active vehicle's status every minute, and both begin immediately at tick zero. Both
 * subscriptions are held in one CompositeDisposable. start is ignored while already running, and
 * stop clears the container so a later start can add fresh streams. Results are only logged here.
 */
package de.torvatec.connected.lib.vehicle.polling;

import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PollingVehicleUpdateScheduler implements VehicleUpdateScheduler {

    private final VehicleRepository vehicleService;
    private final VehicleStatusService vehicleStatusService;
    private final LocationSource2 userLocationProvider;
    private final Logger appLogger = LoggerFactory.getLogger("app");
    private final long vehicleListIntervalMs = TimeUnit.MINUTES.toMillis(2);
    private final long vehicleStatusIntervalMs = TimeUnit.MINUTES.toMillis(1);
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Prevents a second start from adding duplicate polling streams.
     */
    private boolean running = false;

    public PollingVehicleUpdateScheduler(VehicleRepository vehicleService,
            VehicleStatusService vehicleStatusService,
            LocationSource2 userLocationProvider) {
        this.vehicleService = vehicleService;
        this.vehicleStatusService = vehicleStatusService;
        this.userLocationProvider = userLocationProvider;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            subscriptions.addAll(startVehicleListPolling(), startVehicleStatusPolling());
        }
    }

    @Override
    public void stop() {
        running = false;
        // clear, unlike dispose, leaves the CompositeDisposable usable, which a later start relies
        // on.
        subscriptions.clear();
    }

    private Disposable startVehicleListPolling() {
        Observable<List<Vehicle>> vehiclePollingObservable = Observable.interval(0, vehicleListIntervalMs, TimeUnit.MILLISECONDS)
                .switchMapDelayError(i -> vehicleService.getVehicles(true));
        return vehiclePollingObservable.subscribe(vehicles -> appLogger.debug("Vehicle list update. Number of vehicles: " + (vehicles != null ?
                vehicles.size() :
                "0")), throwable -> appLogger.warn("Vehicle list update failed.", throwable));
    }

    private Disposable startVehicleStatusPolling() {
        return Observable.interval(0, vehicleStatusIntervalMs, TimeUnit.MILLISECONDS)
                .switchMapSingleDelayError(i -> {
                    // The active vehicle is read again on every tick, so a change of vehicle is
                    // picked up at the next minute.
                    Vehicle vehicle = vehicleService.getActiveVehicle();

                    // Returning a Single that never emits is harmless, because switchMap disposes
                    // it when the next tick arrives.
                    Single<VehicleStatus> statusRequest = vehicle != null ?
                            vehicleStatusService.requestStatus(vehicle.getVin(), userLocationProvider.getLatLng(), true) :
                            null;
                    // Without an active vehicle (or status request) nothing is emitted for this tick
                    return statusRequest != null ? statusRequest : Single.<VehicleStatus>never();
                })
                .subscribe(vehicleStatus -> {
                    // RxJava never emits null items, so vehicleStatus can be dereferenced without
                    // a check.
                    String statusVin = vehicleStatus.getVin();
                    appLogger.debug("Vehicle status update for VIN: " + statusVin);
                }, throwable -> appLogger.warn("Vehicle status update failed.", throwable));
    }
}
