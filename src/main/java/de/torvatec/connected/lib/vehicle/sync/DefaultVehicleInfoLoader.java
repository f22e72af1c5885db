/*
 * Loads vehicle data as one Completable. It fetches the vehicle list, then loads the first
 * vehicle's image and status together. The ego models for all vehicles and the images of the other
 * vehicles are started separately and not awaited. A failed image or status fetch for the first
 * vehicle is logged and absorbed, so the Completable fails only when the list fails. A
 * missing-user-id error is treated as an empty list. Completion and error each send an analytics
 * event.
 */
package de.torvatec.connected.lib.vehicle.sync;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.remoteerrors.RemoteErrorMatcher;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultVehicleInfoLoader implements VehicleInfoLoader {

    private static Logger logger = LoggerFactory.getLogger("app");
    private final SchedulerProvider schedulerProvider;
    private VehicleRepository vehicleService;
    private VehicleImageProvider vehicleImageService;
    private VehicleStatusService vehicleStatusService;
    private Analytics loadStateNotifier;
    private EgoModelManager remote360ModelService;

    public DefaultVehicleInfoLoader(VehicleRepository vehicleService,
            VehicleImageProvider vehicleImageProvider,
            VehicleStatusService vehicleStatusService,
            Analytics loadStateNotifier,
            EgoModelManager remote360ModelService,
            SchedulerProvider schedulerProvider) {
        this.vehicleService = vehicleService;
        this.vehicleImageService = vehicleImageProvider;
        this.vehicleStatusService = vehicleStatusService;
        this.loadStateNotifier = loadStateNotifier;
        this.remote360ModelService = remote360ModelService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public Completable loadVehicleInfo() {
        return vehicleService.getVehicles(true)
                .onErrorResumeNext(throwable -> {
                    // Only the missing-user-id error becomes an empty list, which then completes
                    // without loading anything. Any other error passes on to doOnError.
                    if (RemoteErrorMatcher.isMissingUserIdError(throwable)) {
                        return Observable.just(Collections.emptyList());
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .flatMapCompletable(vehicles -> {
                    if (vehicles!= null && vehicles.size() > 0 ) {
                        // The model download has its own subscription on the background scheduler.
                        // Its outcome never affects the returned Completable, and disposing that
                        // Completable does not cancel it.
                        remote360ModelService.checkAndDownloadEgoModels(vehicles)
                                .subscribeOn(schedulerProvider.backgroundScheduler())
                                .subscribe(egoModelsDownloaded -> logger.debug("Download of Remote360 models successful."),
                                        throwable ->
                                                logger.error("Error while loading latest Egomodels for " + vehicles.size()
                                                        + " vehicles in the" + this.getClass().getSimpleName())
                                );
                        // When the image fetch failed, the image source is empty, so zip completes
                        // without emitting. The completion log in doOnNext is then skipped, but
                        // loading still succeeds.
                        return loadVehicleImage(vehicles).zipWith(loadVehicleStatus(vehicles), (vehicleImage, vehicleStatus) -> Unit.INSTANCE)
                                .doOnNext(vehicleInfoLoaded -> logger.debug("Sync vehicle image / status retrieval for vin: " + vehicles.get(0)
                                        .getVin() + " complete."))
                                .ignoreElements();
                    } else {
                        // A null or empty list leaves nothing to load but still counts as
                        // completed, so LOAD_VEHICLE_INFO_COMPLETED is tracked.
                        return Completable.complete();
                    }
                })
                .doOnComplete(() -> {
                    loadStateNotifier.track(AnalyticsEvent.LOAD_VEHICLE_INFO_COMPLETED);
                    logger.debug("Vehicle info loading completed");
                })
                .doOnError(throwable -> {
                    loadStateNotifier.track(AnalyticsEvent.LOAD_VEHICLE_INFO_ERROR);
                    logger.warn("An error occurred while loading vehicle info", throwable);
                });
    }

    @SuppressLint("RxLeakedSubscription")
    private Observable<File> loadVehicleImage(List<Vehicle> vehicles) {
        return vehicleImageService.getVehicleImage(vehicles.get(0).getVin(), true).toObservable()
                .onErrorResumeNext(throwable -> {
                    logger.warn("Vehicle image could not be retrieved.", throwable);
                    return Observable.empty();
                })
                .doOnComplete(() -> {
                    // doOnComplete also runs after the error fallback, because empty() completes.
                    // The other vehicles' images are therefore requested whether or not the first
                    // image loaded.
                    if (vehicles.size() > 1) {
                        // The loop variable is a list index starting at 1, because index 0 was
                        // loaded above. Each extra image runs on its own subscription and is not
                        // awaited.
                        for (int vin = 1; vin < vehicles.size(); vin++) {
                            vehicleImageService.getVehicleImage(vehicles.get(vin).getVin())
                                    .subscribe((file) -> logger.debug("Async retrieved vehicle at login."),
                                            throwable -> logger.warn("Vehicle image async could not be retrieved.", throwable));
                        }
                    }
                });
    }

    private Observable<VehicleStatus> loadVehicleStatus(List<Vehicle> vehicles) {
        String vin = vehicles.get(0).getVin();
        return vehicleStatusService.requestStatus(vin, false)
                .onErrorResumeNext(throwable -> {
                    logger.warn("Vehicle status could not be retrieved.", throwable);
                    // On failure, a VehicleStatus built from just the VIN is emitted instead, so
                    // zip still gets a value to pair and the load completes.
                    return Single.just(new VehicleStatus(vin));
                })
                .toObservable();
    }

}
