/*
 * Base presenter for the vehicle finder map. It keeps one HashMap of markers keyed by
 * LocationTarget: a USER entry comes from setUserLocation and a CAR entry from
 * updateVehicleMarker, and the map is pushed through a BehaviorRelay to map subscribers. init
 * subscribes to the device location stream and to VehicleStatus events on the event bus, each
 * sampled to at most one item per 500 ms. Those items go to the abstract onDeviceLocation and
 * onVehicleStatus hooks that subclasses implement. All subscriptions live in the injected
 * CompositeDisposable, which deinit clears.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.RemoteEventType;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.TimestampFormatter;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.model.LocationTarget;
import de.torvatec.connected.lib.vehicle_finder.model.VehiclePositionInfo;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.jakewharton.rxrelay2.BehaviorRelay;

public abstract class BaseVehicleFinderPresenter implements VehicleFinderMapPresenter {

    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Sampling window for both input streams; if three items arrive inside one 500 ms window, only
     * the last is delivered when the window ends.
     */
    private final int throttleMillis = 500;

    private EventBus<Object> eventBus;
    private VehicleRepository vehicleService;
    private VehicleStatusService vehicleStatusService;
    private LocationSource2 userLocationProvider;
    private CompositeDisposable compositeDisposable;
    private DateTimeFormatter dateFormatter;

    /**
     * Shared marker state; each relay emission passes this same map object rather than a copy, so
     * receivers see its later puts and removes.
     */
    private final HashMap<LocationTarget, VehiclePositionInfo> markers = new HashMap<>();
    /**
     * BehaviorRelay replays its latest value to new subscribers, so a map view that subscribes
     * late still gets the current markers, and likewise the last published device location below.
     */
    private final BehaviorRelay<Map<LocationTarget, VehiclePositionInfo>> reportMapMarkerUpdate = BehaviorRelay.create();
    private final BehaviorRelay<LatLng> reportDeviceLocationUpdate = BehaviorRelay.create();

    /**
     * Assigned only in setUserLocation; it is null until a first location is set.
     */
    private LatLng userLocation;
    /**
     * Holds the last status that produced a CAR marker, or null after a status that removed the
     * marker.
     */
    private VehicleStatus vehicleStatus;

    public BaseVehicleFinderPresenter(EventBus<Object> eventBus,
                                      VehicleRepository vehicleService,
                                      VehicleStatusService vehicleStatusService,
                                      LocationSource2 userLocationProvider,
                                      CompositeDisposable compositeDisposable,
                                      DateTimeFormatter dateFormatter) {
        this.eventBus = eventBus;
        this.vehicleService = vehicleService;
        this.vehicleStatusService = vehicleStatusService;
        this.userLocationProvider = userLocationProvider;
        this.compositeDisposable = compositeDisposable;
        this.dateFormatter = dateFormatter;
    }

    protected final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public final LatLng getUserLocation() {
        return userLocation;
    }

    public final VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public final Vehicle getActiveVehicle() {
        return vehicleService.getActiveVehicle();
    }

    @Override
    public void init() {
        // Both subscriptions are registered before the first status request, and that request
        // sends whatever userLocation holds now, which may still be null.
        observeStatus();
        observePosition();
        fetchVehicleStatus(false);
    }

    @Override
    public void deinit() {
        // clear disposes every subscription but keeps the container usable, so init can subscribe
        // again later.
        compositeDisposable.clear();
    }

    @Override
    public Observable<Map<LocationTarget, VehiclePositionInfo>> getMapMarkerUpdates() {
        return RxUtilsKt.observeOnMain(reportMapMarkerUpdate);
    }

    @Override
    public Observable<LatLng> getDeviceLocationUpdates() {
        // Locations at exactly 0,0 are not forwarded
        Observable<LatLng> deviceLocation = reportDeviceLocationUpdate.filter((Predicate<LatLng>) latLng -> latLng.longitude != .0 || latLng.latitude != .0);
        // The filter drops a point only when both coordinates are 0.0; a point at 0.0, 7.5 still
        // reaches subscribers.
        return RxUtilsKt.observeOnMain(deviceLocation);
    }

    /**
     * Receives each sampled VehicleStatus event, and receives null when the event stream or a
     * status request fails.
     */
    public abstract void onVehicleStatus(VehicleStatus status);

    /**
     * Receives each sampled device location from the location source.
     */
    public abstract void onDeviceLocation(LatLng latLng);

    @Override
    public void publishDeviceLocation() {
        // userLocation may still be null here if no location has been set; nothing is published then.
        if (userLocation != null) {
            reportDeviceLocationUpdate.accept(userLocation);
        }
    }

    public void fetchVehicleStatus(boolean forceRefresh) {
        Vehicle activeVehicle = getActiveVehicle();
        if (activeVehicle == null) {
            logger.warn("No active vehicle. Will not trigger status event.");
            return;
        }
        // The success callback ignores the returned status, while on error the subclass hook gets
        // null.
        compositeDisposable.add(vehicleStatusService.requestStatus(activeVehicle.getVin(),
                userLocation, forceRefresh).subscribe(status -> {
        }, throwable -> onVehicleStatus(null)));
    }

    /**
     * Coordinates are compared with Double.compare, so an unchanged location is skipped, and so is
     * null replacing null. Setting null clears userLocation but leaves the USER marker and the map
     * as they were.
     */
    public final void setUserLocation(LatLng latLng) {
        // Nothing to do when the coordinates did not change
        if (latLng == null ? userLocation == null : userLocation != null
                && Double.compare(latLng.latitude, userLocation.latitude) == 0
                && Double.compare(latLng.longitude, userLocation.longitude) == 0) {
            return;
        }

        this.userLocation = latLng;
        if (latLng != null) {
            // The user position is stored with status OK and no timestamp, and then the whole
            // marker map is emitted again.
            Position position = new Position(PositionStatus.OK, latLng.latitude, latLng.longitude,
                    null);
            VehiclePositionInfo info = new VehiclePositionInfo(position, null);
            markers.put(LocationTarget.USER, info);
            reportMapMarkerUpdate.accept(markers);
        }
    }

    /**
     * A status that is null, has no position, or was sent because the vehicle is moving leaves the
     * markers untouched and emits nothing.
     */
    public final void updateVehicleMarker(VehicleStatus status) {
        if (status == null || status.getPosition() == null
                || RemoteEventType.VEHICLE_MOVING == status.getUpdateReason()) {
            return;
        }

        Position position = status.getPosition();
        if (position != null) {
            // A CAR marker needs a position status, at least one coordinate that is set and not
            // 0.0, and a status other than TOO_FAR_AWAY or DRIVER_DISABLED. For example, lat 0.0
            // with lon 9.2 passes, while lat null with lon 0.0 removes the marker.
            if (position.getStatus() != null
                    && ((position.getLat() != null && position.getLat() != .0)
                    || (position.getLon() != null && position.getLon() != .0))
                    && position.getStatus() != PositionStatus.TOO_FAR_AWAY
                    && position.getStatus() != PositionStatus.DRIVER_DISABLED) {
                String timestamp = TimestampFormatter.formatStatusTimestamp(dateFormatter, status);
                markers.put(LocationTarget.CAR, new VehiclePositionInfo(position, timestamp));
                this.vehicleStatus = status;
            } else {
                markers.remove(LocationTarget.CAR);
                this.vehicleStatus = null;
            }

            // The map is emitted on both branches, so a removed car marker also reaches the map.
            reportMapMarkerUpdate.accept(markers);
        }
    }

    /**
     * Subscribes to device locations: each sampled value from LocationSource2 is unwrapped to a
     * LatLng and passed to onDeviceLocation. An error is only logged and ends this subscription.
     */
    private boolean observeStatus() {
        return compositeDisposable.add(userLocationProvider.observeLatLng()
                .sample(throttleMillis, TimeUnit.MILLISECONDS, true)
                .subscribe(latLng -> onDeviceLocation(latLng.getLatLng()), throwable ->
                        logger.warn("error from device location updates stream", throwable)));
    }

    /**
     * Subscribes to VehicleStatus events, converting the event bus stream from RxJava 1 with
     * RxJavaInterop and sampling it like device locations. An error calls onVehicleStatus(null)
     * and ends the subscription.
     */
    private boolean observePosition() {
        return compositeDisposable.add(
                RxJavaInterop.toV2Observable(eventBus.observeEvents(VehicleStatus.class))
                        .sample(throttleMillis, TimeUnit.MILLISECONDS, true)
                        .subscribe(status -> {
                                    onVehicleStatus(status);

                                    logger.debug("New car status received for " + (status != null
                                            ? status.getVin()
                                            : null));
                                },
                                throwable -> {
                                    onVehicleStatus(null);

                                    logger.warn("Unable to handle vehicle status update", throwable);
                                }));
    }
}
