/*
 * Turns device locations, vehicle statuses and user actions such as reload, navigation and
 * activation into notifications and coordinates, which reach a screen through relays.
 * processVehicleStatus and applyPositionStatus reduce each vehicle status to one notification, and
 * setIntent drops repeats so the screen sees each change once. reloadVehicle starts a vehicle
 * finder run, and init reattaches one through resumeVehicleFinder; both feed results back through
 * handleVehicleStatus into the same classification. Subscriptions go into the composite disposable
 * given to the base class, and most observe methods deliver on the main thread.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.RemoteEventType;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.actions.VehicleFinderNotification;
import de.torvatec.connected.lib.car_cloud.model.LegType;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.extensions.ObjectUtils;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.finder.VehicleFinder;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link BaseVehicleFinderPresenter} that forwards notifications about the vehicle position
 * and the execution of the vehicle finder to the view.
 */

public final class VehicleFinderPresenter extends BaseVehicleFinderPresenter implements VehicleFinderScreen
{
    /**
     * Logs failures of finder runs started by reloadVehicle or reattached by resumeVehicleFinder.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    private final VehicleFinder vehicleFinderService;

    private final LocationAvailability locationProviderService;

    private final CarCloudHelper carCloudHelper;

    private final FirstMileProvider firstMileHelper;

    /**
     * Carries notifications to the screen; setIntent feeds it after deduplication, and activate
     * feeds it directly, bypassing that check and leaving currentIntent unchanged.
     */
    private final PublishRelay<VehicleFinderNotification> nextIntentRelay = PublishRelay.create();

    /**
     * Receives vehicle coordinates from startNavigation; observeDeviceLocation exposes it with 0/0
     * filtered out.
     */
    private final PublishRelay<LatLng> locateVehicleRelay = PublishRelay.create();

    /**
     * Emitted by onSwitchMap and exposed through observeErrors.
     */
    private final PublishRelay<Singleton> switchMapRelay = PublishRelay.create();

    /**
     * Receives coordinates from activate and deactivate; observePosition exposes it as is.
     */
    private final PublishRelay<LatLng> startNavigationRelay = PublishRelay.create();

    /**
     * Republished by publishFinderAllowed with the result of canUseVehicleFinder.
     */
    private final PublishRelay<Boolean> isVehicleFinderAllowedRelay = PublishRelay.create();

    /**
     * True only for a position status of OK; missing, moving and driver-disabled cases publish
     * false.
     */
    private final PublishRelay<Boolean> isVehiclePositionKnownRelay = PublishRelay.create();

    /**
     * Last notification sent by setIntent; it starts null, so the first call to setIntent emits.
     */
    private VehicleFinderNotification currentIntent;

    public VehicleFinderPresenter(@NonNull final EventBus<Object> remoteEventBus,
        @NonNull final VehicleRepository vehicleService,
        @NonNull final VehicleStatusService vehicleStatusService,
        @NonNull final VehicleFinder vehicleFinderService,
        @NonNull final LocationSource2 userLocationProvider,
        @NonNull final CompositeDisposable compositeDisposable,
        @NonNull final DateTimeFormatter dateFormatter,
        @NonNull final LocationAvailability locationProviderService,
        @NonNull final CarCloudHelper carCloudHelper,
        @NonNull final FirstMileProvider firstMileHelper)
    {
        super(remoteEventBus, vehicleService, vehicleStatusService, userLocationProvider, compositeDisposable, dateFormatter);
        this.vehicleFinderService = vehicleFinderService;
        this.locationProviderService = locationProviderService;
        this.carCloudHelper = carCloudHelper;
        this.firstMileHelper = firstMileHelper;
    }

    @Override
    public Observable<Boolean> observeNavigationAvailable()
    {
        return RxUtilsKt.observeOnMain(isVehicleFinderAllowedRelay);
    }

    @Override
    public Observable<Boolean> observeShareEnabled()
    {
        return RxUtilsKt.observeOnMain(isVehiclePositionKnownRelay);
    }

    @Override
    public boolean isTrackingEnabled()
    {
        // observeStatus branches on the same activation check.
        return carCloudHelper.isActivated();
    }

    @Override
    public void init()
    {
        // Base initialization runs first, then a finder run still active for the active vehicle is
        // reattached so its result reaches this screen.
        super.init();
        resumeVehicleFinder();
    }

    @Override
    public void onDeviceLocation(final LatLng latLng)
    {
        // The stored location becomes the finder start point in reloadVehicle and is checked by
        // publishDeviceLocation.
        super.setUserLocation(latLng);
    }

    @Override
    public void onVehicleStatus(final VehicleStatus vehicleStatus)
    {
        // With no active vehicle the status is still classified; canUseVehicleFinder then gets
        // null, so intentForUnavailable picks the plain unavailable notification.
        if (getActiveVehicle() == null)
        {
            //this might be a status message from the current vehicle.
            //so analyze the status and extract positioning information.
            processVehicleStatus(vehicleStatus);
        }
        if (getActiveVehicle() != null)
        {
            // While a finder run is active, handleVehicleStatus reports its result, so here only
            // the allowed flag is refreshed.
            if (vehicleFinderService.isRunning(getActiveVehicle().getVin()))
            {
                //ignore message, information will be provided by finder result.
                publishFinderAllowed();
            }
            else
            {
                //extract positioning information and forward it to the presentation.
                //check if services are available and publish an informative message if necessary.
                processVehicleStatus(vehicleStatus);
            }
        }
    }

    /**
     * The order of checks decides the notification: a missing status or position status first,
     * then a moving update reason, then a driver-disabled finder service, and only then the
     * detailed position status. Example: a status whose position status is OK but whose update
     * reason is VEHICLE_MOVING gives the moving notification and marks the position unknown.
     */
    private void processVehicleStatus(final VehicleStatus vehicleStatus)
    {
        // The marker update and the allowed flag come before the null check, so both also run for
        // a null status.
        super.updateVehicleMarker(vehicleStatus);
        publishFinderAllowed();
        if (vehicleStatus == null || vehicleStatus.getPosition() == null || vehicleStatus.getPosition().getStatus() == null)
        {
            setIntent(intentForUnavailable(getActiveVehicle()));
            isVehiclePositionKnownRelay.accept(false);
        }
        else if (RemoteEventType.VEHICLE_MOVING == vehicleStatus.getUpdateReason())
        {
            setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING);
            isVehiclePositionKnownRelay.accept(false);
        }
        else if (isDriverDisabled(getActiveVehicle()))
        {
            setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED);
            isVehiclePositionKnownRelay.accept(false);
        }
        else
        {
            if (null != vehicleStatus.getPosition())
            {
                applyPositionStatus(vehicleStatus.getPosition());
            }
        }
    }

    /**
     * The known flag is true only for OK. VEHICLE_ACTIVE with both coordinates still gives
     * NOTIFY_POSITION_OK but leaves the flag false, so sharing stays disabled.
     */
    private void applyPositionStatus(@NonNull final Position position)
    {
        isVehiclePositionKnownRelay.accept(PositionStatus.OK == position.getStatus());
        if (position.getStatus() != null)
        {
            switch (position.getStatus())
            {
                case TOO_FAR_AWAY:
                    setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_TOO_FAR_AWAY);
                    break;
                case DRIVER_DISABLED:
                    setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED);
                    break;
                case VEHICLE_ACTIVE:
                    // Motion is read from the stored status's update reason, not from this
                    // position.
                    if (getActiveVehicle() != null && isVehicleMoving())
                    {
                        setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING);
                    }
                    else if (position.getLat() != null && position.getLon() != null)
                    {
                        setIntent(VehicleFinderNotification.NOTIFY_POSITION_OK);
                    }
                    else
                    {
                        setIntent(intentForUnavailable(getActiveVehicle()));
                    }
                    break;
                case UNKNOWN:
                case INVALID:
                    setIntent(intentForUnavailable(getActiveVehicle()));
                    break;
                case OK:
                    setIntent(VehicleFinderNotification.NOTIFY_POSITION_OK);
                    break;
                // Other statuses leave the current notification as it is.
                default:
                    break;
            }
        }
    }

    @NonNull
    private VehicleFinderNotification intentForUnavailable(Vehicle vehicle)
    {
        // Example: a vehicle whose finder service is ACTIVATED and whose last status is not a
        // moving update gets the use-finder variant; a null vehicle gets the plain unavailable
        // notification.
        return canUseVehicleFinder(vehicle) ? VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_USE_FINDER : VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE;
    }

    @Override
    public void onSwitchMap()
    {
        switchMapRelay.accept(Singleton.INSTANCE);
    }

    @Override
    public void reloadVehicle()
    {
        // A second run is not started while one is active for the same VIN.
        if (getActiveVehicle() != null && !vehicleFinderService.isRunning(getActiveVehicle().getVin()))
        {
            // A driver-disabled status in the stored position ends the request before the run
            // starts; a missing status or position compares as null and goes on.
            if (PositionStatus.DRIVER_DISABLED == (getVehicleStatus() != null && getVehicleStatus().getPosition() != null ? getVehicleStatus().getPosition().getStatus() : null))
            {
                setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED);
                return;
            }
            setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_RUNNING);
            // Without a known user location the finder starts from 0/0.
            LatLng latLng = getUserLocation() != null ? getUserLocation() : new LatLng(0.0, 0.0);
            // The subscription joins the shared disposable; results go through
            // handleVehicleStatus, and errors are logged and reported as the execution error
            // notification.
            getCompositeDisposable().add(vehicleFinderService.findVehicle(getActiveVehicle().getVin(), latLng)
                    .subscribe(this::handleVehicleStatus, error -> {
                                logger.warn("Error while executing Vehicle finder.", error);
                                setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR);
                            }
                    ));
        }
    }

    /**
     * Reattaches to a run still active for the active vehicle's VIN through the finder's cached
     * observable; a null cached observable leaves the notification unchanged. Returns Unit when a
     * vehicle is active and null otherwise; init ignores the value.
     */
    private Unit resumeVehicleFinder()
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null)
        {
            if (vehicleFinderService.isRunning(vehicle.getVin()))
            {
                Observable<VehicleStatus> executionObservable = vehicleFinderService.getCachedValue(vehicle.getVin());
                if (executionObservable != null)
                {
                    setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_RUNNING);
                    getCompositeDisposable().add(executionObservable.subscribe(this::handleVehicleStatus, error -> {
                                logger.warn("Error while executing Vehicle finder.", error);
                                setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR);
                            }
                    ));
                }
            }
            return Unit.INSTANCE;
        }
        else
        {
            return null;
        }

    }

    private void handleVehicleStatus(VehicleStatus vehicleStatus)
    {
        // Only an OK position counts as success. The success notification is set first, then
        // processVehicleStatus sets the classified one, for example NOTIFY_POSITION_OK, so both
        // are emitted when they differ.
        if (vehicleStatus.getPosition() != null && vehicleStatus.getPosition().getStatus() == PositionStatus.OK)
        {
            setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_SUCCESS);
            processVehicleStatus(vehicleStatus);
        }
        else
        {
            setIntent(VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR);
        }
    }

    @Override
    public void publishDeviceLocation()
    {
        // Location services are checked before the stored location, so a disabled service is
        // reported even while a location is held.
        if (!locationProviderService.isAvailable())
        {
            setIntent(VehicleFinderNotification.NOTIFY_LOCATION_SERVICES_DEACTIVATED);
        }
        else if (getUserLocation() != null)
        {
            super.publishDeviceLocation();
        }
        else
        {
            setIntent(VehicleFinderNotification.NOTIFY_USER_POSITION_UNAVAILABLE);
        }
    }

    @Override
    public void startNavigation()
    {
        VehicleStatus vehicleStatus = getVehicleStatus();
        if (vehicleStatus != null)
        {
            Position position = vehicleStatus.getPosition();
            if (position != null && position.getLat() != null && position.getLon() != null)
            {
                // A position without coordinates is skipped; both coordinates are checked above.
                double latitude = ObjectUtils.requireNotNull(position.getLat(), "Latitude cannot be null");
                double longitude = ObjectUtils.requireNotNull(position.getLon(), "Longitude cannot be null");
                // A 0/0 pair pushed here is dropped by observeDeviceLocation.
                locateVehicleRelay.accept(new LatLng(latitude, longitude));
            }
        }
    }

    private void publishFinderAllowed()
    {
        // Refreshed on each classified status, so the navigation flag follows changes in service
        // state and motion.
        isVehicleFinderAllowedRelay.accept(canUseVehicleFinder(getActiveVehicle()));
    }

    private void setIntent(@NonNull final VehicleFinderNotification intent)
    {
        // Equal notifications are not re-emitted; two consecutive OK statuses produce one
        // NOTIFY_POSITION_OK.
        if (!Objects.equals(intent, currentIntent))
        {
            this.currentIntent = intent;
            nextIntentRelay.accept(intent);
        }
    }

    private boolean canUseVehicleFinder(Vehicle vehicle)
    {
        VehicleData.ServiceStatus serviceStatus = vehicle != null ? vehicle.getVehicleFinder() : null;
        // Needs an ACTIVATED finder service and a last status that is not a moving update; a null
        // vehicle gives false.
        return serviceStatus == VehicleData.ServiceStatus.ACTIVATED && !isVehicleMoving();
    }

    // The vehicle list data holds no motion flag; the last vehicle status reports a moving vehicle
    // by its update reason.
    private boolean isVehicleMoving()
    {
        VehicleStatus vehicleStatus = getVehicleStatus();
        return vehicleStatus != null && RemoteEventType.VEHICLE_MOVING == vehicleStatus.getUpdateReason();
    }

    private boolean isDriverDisabled(Vehicle vehicle)
    {
        VehicleData.ServiceStatus serviceStatus = vehicle != null ? vehicle.getVehicleFinder() : null;
        // A null vehicle or null service status gives false.
        return serviceStatus == VehicleData.ServiceStatus.DRIVER_DISABLED;
    }

    @Override
    public Observable<LatLng> observeDeviceLocation()
    {
        // positions at 0/0 are treated as unknown
        return RxUtilsKt.observeOnMain(locateVehicleRelay)
                .filter(latLng -> latLng.latitude != .0 || latLng.longitude != .0);
    }

    @Override
    public Observable<Singleton> observeErrors()
    {
        // Emits one signal for each onSwitchMap call.
        return RxUtilsKt.observeOnMain(switchMapRelay);
    }

    @Override
    public Observable<VehicleFinderNotification> observeNavigationTarget()
    {
        // Emits the deduplicated notifications from setIntent and the status error from activate.
        return RxUtilsKt.observeOnMain(nextIntentRelay);
    }

    @Override
    public Observable<LegType> observeStatus()
    {
        // Without car cloud activation the leg is fixed to DESTINATION and delivered on the
        // subscribing thread; otherwise it follows first-mile availability, FIRST_MILE when
        // available and NONE when not.
        if (!carCloudHelper.isActivated())
        {
            return Observable.just(LegType.DESTINATION);
        }
        else
        {
            return RxUtilsKt.observeOnMain(firstMileHelper.isFirstMileAvailable()
                    .map(isAvailable -> isAvailable ? LegType.FIRST_MILE : LegType.NONE));
        }
    }

    @Override
    public Observable<LatLng> observePosition()
    {
        // Not moved to the main thread, so subscribers receive values on the thread that calls
        // activate or deactivate.
        return startNavigationRelay;
    }

    @Override
    public void activate()
    {
        VehicleStatus vehicleStatus = getVehicleStatus();
        // With a status and position present, a missing coordinate is replaced by 0, so a position
        // with neither coordinate emits 0/0. Without them the status error notification goes out
        // directly, outside setIntent's deduplication.
        if ((vehicleStatus != null ? vehicleStatus.getPosition() : null) != null)
        {
            VehicleStatus vehicleStatus1 = getVehicleStatus();
            Position position = vehicleStatus1 != null ? vehicleStatus1.getPosition() : null;
            if (position != null)
            {
                startNavigationRelay.accept(new LatLng(position.getLat() != null ? position.getLat() : 0
                        , position.getLon() != null ? position.getLon() : 0));
            }
        }
        else
        {
            nextIntentRelay.accept(VehicleFinderNotification.NOTIFY_VEHICLE_STATUS_ERROR);
        }
    }

    @Override
    public void deactivate()
    {
        // Emits the same navigation target as activate.
        activate();
    }

    @Override
    public Observable<Integer> getWalkingTime(LegType type)
    {
        switch (type)
        {
            case FIRST_MILE:
            {
                // The walking segment's travel time is loaded on the IO scheduler and delivered on
                // the main thread; the other leg types yield 0.
                return RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(firstMileHelper.getWalkingSegment()
                        .map(CommuteData.Segment::getTravelTimeSeconds)));
            }
            case NONE:
            case DESTINATION:
            default:
                return Observable.just(0);
        }
    }
}
