/*
 * Loads the user's vehicles from the remote service, merges them with what the VehicleStorage
 * already holds, and publishes the result on the event bus. getVehicles serves the stored list
 * unless a reload is requested or nothing is stored. The backend path maps each VehicleData to a
 * Vehicle, adds head-unit and telematics details, drops vehicles the VehicleTracker has marked,
 * then saves and posts the list. Deletion marks the vehicle in the tracker so a later load leaves
 * it out, and clears the active vehicle if it was the one deleted. Remote work subscribes on the
 * background scheduler, and the two polling methods deliver on the UI scheduler.
 */
package de.torvatec.connected.lib.vehicle.repository;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.body.DeleteVehicleRequestBody;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.remoteerrors.RemoteErrorMatcher;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener;
import de.torvatec.connected.lib.vehicle.api.IVehicleStateApi;
import de.torvatec.connected.lib.vehicle.api.VehicleStateResponse;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import io.reactivex.Completable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

/**
 * Provides access to the currently available and the active vehicle.
 */


public class DefaultVehicleRepository extends BaseVehicleRepository {

    private RemoteService remoteApi;
    private IVehicleStateApi vehicleStateApi;
    private VehicleFactory mapper;
    /**
     * Same storage instance that is passed to the superclass, kept here for this class's own reads
     * and writes.
     */
    private VehicleStorage cache;
    private VehicleTracker vehicleTracker;
    private SchedulerProvider schedulers;
    private IGatewayApi gatewayApi;
    private LoginState session;
    private EventBus<Object> eventBus;
    private Analytics analytics;
    private Brand brand;

    private static Logger log = LoggerFactory.getLogger("app");

    public DefaultVehicleRepository(VehicleFactory mapper, VehicleStorage cache, ActiveVehicleListener activeStore, RemoteService remoteApi, IVehicleStateApi vehicleStateApi, SchedulerProvider schedulers, EventBus<Object> eventBus, Analytics analytics, IGatewayApi gatewayApi, LoginState session, Brand brand, VehicleTracker vehicleTracker) {
        super(cache, activeStore, eventBus);
        this.mapper = mapper;
        this.cache = cache;
        this.remoteApi = remoteApi;
        this.vehicleStateApi = vehicleStateApi;
        this.schedulers = schedulers;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.gatewayApi = gatewayApi;
        this.session = session;
        this.brand = brand;
        this.vehicleTracker = vehicleTracker;
    }


    @Override
    public Observable<List<Vehicle>> getVehicles() {
        return getVehicles(false);
    }

    @Override
    public Observable<List<Vehicle>> getVehicles(boolean reload) {
        // A null list means nothing has been stored yet and triggers a backend load, while an
        // empty stored list is returned as is without any backend call.
        List<Vehicle> vehicles = cache.getAllVehicles();
        // Load from in-memory cache
        if (reload || vehicles == null) {
            log.debug("Reload parameter was set to true, or vehicle list is null. Start loading vehicle list from backend...");
            return loadVehiclesFromBackend();
        } else {
            log.trace("Returning cached vehicle list.");
            return Observable.just(vehicles);
        }
    }

    @Override
    public Observable<Vehicle> getVehicle(String vin, BiPredicate<VehicleData, Integer> predicate) {
        // The predicate is passed unchanged to startVehiclePolling, and each emitted VehicleData
        // goes through mapVehicle only, so unlike mapVehicles it does not restore cached flags or
        // record analytics.
        return remoteApi.startVehiclePolling(vin, predicate)
                .subscribeOn(schedulers.backgroundScheduler())
                .map(new Function<VehicleData, Vehicle>() {
                    @Override
                    public Vehicle apply(VehicleData vehicleData) {
                        return mapVehicle(vehicleData);
                    }
                })
                .observeOn(schedulers.uiScheduler());
    }

    @Override
    public Observable<List<Vehicle>> getVehiclesWithRetry(BiPredicate<List<VehicleData>, Integer> predicate) {
        // Goes through mapVehicles, so cached flags are restored and analytics recorded, but
        // unlike the backend load it neither fetches vehicle state, nor filters tracked vehicles,
        // nor saves or posts the list.
        return remoteApi.pollVehicleList(brand, predicate)
                .subscribeOn(schedulers.backgroundScheduler())
                .map(new Function<List<VehicleData>, List<Vehicle>>() {
                    @Override
                    public List<Vehicle> apply(List<VehicleData> vehicleData) {
                        return mapVehicles(vehicleData);
                    }
                })
                .observeOn(schedulers.uiScheduler());
    }


    @Override
    public Completable deleteVehicle(final Vehicle vehicle) {
        // Only a successful HTTP response gets past the check: the exception thrown inside
        // doOnSuccess becomes the Completable's error, and in that case neither the tracker nor
        // storage is touched.
        return gatewayApi.deleteVehicle(session.getUserId(), vehicle.getVin(), new DeleteVehicleRequestBody()).subscribeOn(schedulers.backgroundScheduler()).doOnSuccess(new Consumer<Response<Void>>() {
            @Override
            public void accept(Response<Void> response) {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("Deleting vehicle failed with HTTP status " + response.code());
                }
                // Marking the vehicle makes the next backend load filter it out, even if the
                // backend list still contains it.
                vehicleTracker.markSeen(vehicle);

                Vehicle active = cache.getActiveVehicle();
                // Storage is cleared only when the deleted vehicle is the active one, and the
                // deleted vehicle is then posted on the bus; a null active vehicle or a different
                // VIN leaves storage and the bus untouched.
                if (active != null && active.getVin().equals(vehicle.getVin())) {
                    cache.saveVehicle(null);
                    eventBus.post(vehicle);
                }

            }
        }).ignoreElement();
    }

    /**
     * Fetches the list, maps it, fetches per-vehicle state, filters tracked vehicles, then saves
     * and posts the result; if the error survives the retries it reaches the subscriber and
     * neither storage nor the bus is touched.
     */
    private Observable<List<Vehicle>> loadVehiclesFromBackend() {
        return remoteApi.getVehicleList(brand)
                .subscribeOn(schedulers.backgroundScheduler())
                // Retry up to three times unless the error must not be retried.
                .retry(new BiPredicate<Integer, Throwable>() {
                    @Override
                    public boolean test(Integer integer, Throwable throwable) {
                        // RxJava passes the retry count starting at 1 for the first failure, so
                        // with <= 3 the request is resubscribed after the first, second and third
                        // failures, for up to four attempts; a missing-user-id error fails on the
                        // first failure.
                        return !RemoteErrorMatcher.isMissingUserIdError(throwable) && integer <= 3;
                    }

                })

                .flatMapObservable(new Function<List<VehicleData>, Observable<Vehicle>>() {


                    @Override
                    public Observable<Vehicle> apply(List<VehicleData> array) {
                        List<Vehicle> vehicles = mapVehicles(array);
                        // Pruning happens on the freshly mapped list, matched through Vehicle
                        // equality, so tracker marks for vehicles the backend no longer returns
                        // are dropped, while marks for vehicles it still lists survive for the
                        // filter below.
                        vehicleTracker.retainOnly(vehicles);
                        return Observable.fromIterable(vehicles);
                    }

                })
                .flatMapSingle(new Function<Vehicle, Single<Vehicle>>() {
                    @Override
                    public Single<Vehicle> apply(final Vehicle vehicle) {
                        // flatMapSingle runs the state requests concurrently, so the order of the
                        // final list may differ from the backend's order.
                        return fetchVehicleState(vehicle);
                    }

                })
                .filter(new Predicate<Vehicle>() {

                    @Override
                    public boolean test(Vehicle vehicle) {
                        // Don't keep vehicles that have been marked as seen.
                        // This prevents readding vehicles that have been deleted
                        // in the current application session.
                        return !vehicleTracker.isSeen(vehicle);
                    }

                })

                .toList()
                .flatMapObservable(new Function<List<Vehicle>, Observable<List<Vehicle>>>() {
                    @Override
                    public Observable<List<Vehicle>> apply(List<Vehicle> vehicles) {
                        log.debug("Putting " + vehicles.size() + " vehicles into vehicle storage");
                        // The list is saved only after the filter has run, so tracked vehicles are
                        // never written into storage by this path.
                        cache.saveVehicles(vehicles);
                        eventBus.post(vehicles);
                        return Observable.just(vehicles);
                    }

                });

    }

    /**
     * Maps a single VehicleData object to a Vehicle
     *
     * @param remote The vehicle information object from the remoteCommunication backend.
     * @return The newly created vehicle.
     */
    private Vehicle mapVehicle(VehicleData remote) {
        // Stored state is looked up by the remote VIN; for example, a stored vehicle with A4A_ONLY
        // that is not mapped produces a vehicle created with MAPPED_AND_A4A, while any other
        // stored status is passed on unchanged.
        final Vehicle stored = cache.loadVehicle(remote.getVin());
        // Default to NONE if nothing stored yet.
        Vehicle vehicle;
        if (stored != null) {
            // If the stored vehicle reports A4A only and is not mapped,
            // we use MAPPED_AND_A4A.
            // Otherwise we use the cached A4A state.
            if (VehicleInfoImpl.A4aStatus.A4A_ONLY.equals(stored.getA4aStatus()) && !stored.isMapped()) {
                vehicle = mapper.createFromRemoteVehicle(remote, VehicleInfoImpl.A4aStatus.MAPPED_AND_A4A);
            } else {
                vehicle = mapper.createFromRemoteVehicle(remote, stored.getA4aStatus());
            }
        } else {
            vehicle = mapper.createFromRemoteVehicle(remote, VehicleInfoImpl.A4aStatus.NONE);
        }
        return vehicle;
    }

    private List<Vehicle> mapVehicles(List<VehicleData> data) {
        List<Vehicle> vehicles = new ArrayList<>();
        // For each entry, the loop maps it, copies the cached flag fields from storage, and
        // records analytics; analytics are sent again on every backend load and every poll
        // emission.
        for (VehicleData vehicle : data) {
            Vehicle mapped = mapVehicle(vehicle);
            restoreCachedFields(mapped);
            vehicles.add(mapped);
            trackVehicleInfo(vehicle, data);
        }

        return vehicles;
    }

    private Single<Vehicle> fetchVehicleState(final Vehicle vehicle) {
        // The Vehicle is updated in place. Any error from the state request is replaced by the
        // unchanged vehicle, so one failing request does not fail the whole list.
        return vehicleStateApi.getVehicleState(vehicle.getVin(), false, false, false).map(new Function<VehicleStateResponse, Vehicle>() {
            @Override
            public Vehicle apply(VehicleStateResponse vehicleStateResponse) {
                // The flag is true only when the head unit is exactly MGU; any other value, or
                // null, gives false.
                vehicle.setMguSupportedFlag(vehicleStateResponse.getHeadUnit() == VehicleStateResponse.HeadUnitType.MGU);
                vehicle.setTelematicsUnit(vehicleStateResponse.getTelematicsUnit());
                return vehicle;
            }

        }).onErrorReturnItem(vehicle);
    }

    private void restoreCachedFields(Vehicle vehicle) {
        // The whole stored list is read again for each vehicle, VINs are compared ignoring case,
        // and the first match wins. If there is no match or the stored list is null, the vehicle
        // keeps the flags the factory gave it.
        List<Vehicle> cachedVehicles = cache.getAllVehicles();
        if (cachedVehicles != null) {
            for (Vehicle storedVehicle : cachedVehicles) {
                if (storedVehicle.getVin().equalsIgnoreCase(vehicle.getVin())) {

                    vehicle.setCachedFlag(storedVehicle.getCachedFlag());
                    vehicle.setCachedFlagValue(storedVehicle.isCachedFlagValue());
                    return;
                }
            }
        }
    }

    private void trackVehicleInfo(VehicleData vehicle, List<VehicleData> vehicles) {
        // A null drive train, brand or fuel type is reported as "Unknown", while body type and
        // model are sent as returned. INDEX comes from indexOf, which gives the first equal
        // element, so equal duplicates report the same index.
        analytics.track(AnalyticsEvent.VEHICLE_INFO, Arrays.asList(
                new Pair<>(ParamKey.BODY_TYPE, vehicle.getBodytype()),
                new Pair<>(ParamKey.YEAR, String.valueOf(vehicle.getYearOfConstruction())),
                new Pair<>(ParamKey.DRIVE_TRAIN, vehicle.getDriveTrain() != null ? vehicle.getDriveTrain().name() : "Unknown"),
                new Pair<>(ParamKey.VEHICLE_COUNT, String.valueOf(vehicles.size())),
                new Pair<>(ParamKey.INDEX, String.valueOf(vehicles.indexOf(vehicle))),
                new Pair<>(ParamKey.BRAND, vehicle.getBrand() != null ? vehicle.getBrand().name() : "Unknown"),
                new Pair<>(ParamKey.MODEL, vehicle.getModel()),
                new Pair<>(ParamKey.FUEL_TYPE, vehicle.getFuelType() != null ? vehicle.getFuelType().name() : "Unknown")));
    }
}
