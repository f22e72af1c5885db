/*
 * Drives the detail view of one trip, turning imperative calls into emissions on streams the view
 * subscribes to. The watched trip feeds location and message streams through one shared
 * subscription. Calls such as activate, deactivate, reset, start and stop push a Unit or position
 * into a PublishRelay, and observePosition and getStatus merge those relays into position and
 * status updates. PublishRelay keeps no values, so a call made before the view subscribes to the
 * matching stream is lost. The vehicle position comes from a status request for the connected
 * vehicle, and starting the onboard trip hands its status stream over to TripStatus values.
 */
package de.torvatec.connected.lib.trips.tracking;

import android.content.res.Resources;

import com.velmeto.api.maps.model.LatLng;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.car_cloud.model.LegType;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.VehicleValidityKt;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.arrivaltime.ArrivalTime;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TripPresenter implements TripState {
    private final VehicleStatusService vehicleStatusService;

    private final Vehicle connectedVehicle;

    private final DateProvider dateFactory;

    private final Resources resources;

    private final JourneyManager journeyUpdateCoordinator;

    private final ActiveTripProvider onboardTripStarter;

    private final Analytics analyticsSender;

    private final DateTimeFormatter dateFormatter;

    private final CarCloudHelper carCloudHelper;

    /**
     * Filled by deactivate and merged unchanged into observePosition.
     */
    private final PublishRelay<LatLng> destinationPositions = PublishRelay.create();

    /**
     * Each emission from activate triggers one vehicle position lookup in observePosition.
     */
    private final PublishRelay<Unit> firstMileRequests = PublishRelay.create();

    /**
     * Emitted by stop and mapped to TripStatus.Idle in getStatus.
     */
    private final PublishRelay<Unit> firstMileEvents = PublishRelay.create();

    /**
     * Emitted by reset and mapped to TripStatus.Arrived in getStatus.
     */
    private final PublishRelay<Unit> destinationEvents = PublishRelay.create();

    /**
     * Emitted by start; each one restarts the onboard trip status stream in getStatus.
     */
    private final PublishRelay<Unit> onboardTripRequests = PublishRelay.create();

    private final FirstMileProvider firstMileHelper;

    private final Trip trip;

    private final Logger logger;

    private final Observable<Trip> tripObservable;

    public TripPresenter(@NotNull Trip trip, @NotNull JourneyRepository journeyRepository,
                         @NotNull JourneyManager journeyUpdateCoordinator,
                         @NotNull ActiveTripProvider onboardTripStarter,
                         @NotNull Analytics analyticsSender,
                         @NotNull DateTimeFormatter dateFormatter,
                         @NotNull CarCloudHelper carCloudHelper,
                         @NotNull FirstMileProvider firstMileHelper,
                         @NotNull Resources resources,
                         Vehicle connectedVehicle,
                         @NotNull VehicleStatusService vehicleStatusService,
                         @NotNull DateProvider dateFactory){
        this.trip = trip;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.onboardTripStarter = onboardTripStarter;
        this.analyticsSender = analyticsSender;
        this.dateFormatter = dateFormatter;
        this.carCloudHelper = carCloudHelper;
        this.firstMileHelper = firstMileHelper;
        this.resources = resources;
        this.connectedVehicle = connectedVehicle;
        this.vehicleStatusService = vehicleStatusService;
        this.dateFactory = dateFactory;
        this.logger = LoggerFactory.getLogger("app");

        // replay(1).refCount lets getLocation and getMessages share one repository subscription
        // and hands the latest trip to a late subscriber; the upstream is disposed when the last
        // subscriber leaves.
        tripObservable = journeyRepository.watchTrip(trip).replay(1).refCount();
    }

    @NotNull
    @Override public Date getDate() {
        // Reads the trip passed to the constructor, not the watched stream, and falls back to the
        // current time when no arrival time is set.
        return trip.getArrivalTime() != null ? trip.getArrivalTime() : dateFactory.getNow();
    }

    @Override public boolean isActive() {
        return VehicleValidityKt.isNotA4aOnly(connectedVehicle);
    }

    @Override public Observable<LatLng> getLocation() {
        return RxUtilsKt.observeOnMain(tripObservable.map(it -> it.getFinalDestination().getLocation()));
    }

    @Override public Observable<LegType> observeStatus() {
        // Order of checks matters: an available first mile wins even when car cloud is activated;
        // only without first mile does activation choose NONE over DESTINATION.
        return RxUtilsKt.observeOnMain(firstMileHelper.isFirstMileAvailable().map(isFirstMileAvailable -> {
            if (isFirstMileAvailable) {
                return LegType.FIRST_MILE;
            } else if (carCloudHelper.isActivated()) {
                return LegType.NONE;
            } else {
                return LegType.DESTINATION;
            }
        }));
    }

    @Override public Observable<LatLng> observePosition() {
        // With mergeDelayError, a failed vehicle lookup ends only the first-mile branch and its
        // error is held back until the other sources complete; a PublishRelay never completes, so
        // destination positions keep arriving. The trailing doOnNext activates the onboard trip
        // for every position, including destination ones.
        return Observable.<LatLng>mergeDelayError(Arrays.<ObservableSource<? extends LatLng>>asList(
                destinationPositions,
                firstMileRequests.flatMapMaybe(new Function<Unit, Maybe<LatLng>>() {
                    @Override public Maybe<LatLng> apply(Unit it) {
                        // The error is logged here and still passed on, so it ends the
                        // flatMapMaybe branch.
                        return locateVehicle().doOnError(error -> logger.error(
                                "Something went wrong while fetching the vehicle position", error));
                    }
                }))).doOnNext(lng -> onboardTripStarter.activate(trip));
    }

    @Override public void activate() {
        // Has effect only while something is subscribed to observePosition.
        firstMileRequests.accept(Unit.INSTANCE);
    }

    @Override public void deactivate() {
        //always show the position of the destination
        destinationPositions.accept(trip.getFinalDestination().getLocation());
    }

    /**
     * Only FIRST_MILE asks the helper for a walking segment, giving its travel time in seconds;
     * every other type yields a single 0.
     */
    @Override public Observable<Integer> getWalkingTime(@NotNull LegType type) {
        Observable<Integer> walkingTime;
        switch (type) {
            case FIRST_MILE:
                walkingTime = firstMileHelper.getWalkingSegment().map(it -> {
                    return it.getTravelTimeSeconds();
                });
                break;
            case DESTINATION:
            case NONE:
            default:
                walkingTime = Observable.just(0);
        }
        return RxUtilsKt.observeOnMain(walkingTime);
    }

    @Override public Observable<String> getMessages() {
        return RxUtilsKt.observeOnMain(tripObservable.map(it -> {
            String message;
            // ArrivalTime.EMPTY marks a trip with no scheduled time, which shows a prompt string
            // instead of a formatted date.
            if (it.toCalendarEvent().equals(ArrivalTime.EMPTY)) {
                message = resources.getString(R.string.trip_details_schedule);
            } else {
                message = dateFormatter.formatDate(it.toCalendarEvent().getDate());
            }
            return message;
        }));
    }

    @Override public Observable<TripStatus> getStatus() {
        // The three sources are independent relays, so the latest call among stop, reset and start
        // decides the shown status.
        return RxUtilsKt.observeOnMain(Observable.<TripStatus>mergeArray(
                firstMileEvents.map(it -> TripStatus.Idle.INSTANCE),
                destinationEvents.map(it -> TripStatus.Arrived.INSTANCE),
                onboardTripRequests.switchMap(new Function<Unit, ObservableSource<? extends
                        TripStatus>>() {
                    @Override public ObservableSource<? extends TripStatus> apply(Unit it) {
                        // switchMap disposes the previous onboard status stream on each start, so
                        // only the newest request reports its status.
                        return startRoute();
                    }
                })));
    }

    @Override public void reset() {
        destinationEvents.accept(Unit.INSTANCE);
    }

    @Override public void start() {
        onboardTripRequests.accept(Unit.INSTANCE);
    }

    @Override public void stop() {
        firstMileEvents.accept(Unit.INSTANCE);
    }

    @Override public boolean isRunning() {
        // Any source type other than CALENDAR counts as running, including future types.
        return trip.getSourceType() != Trip.TripSourceType.CALENDAR;
    }

    @Override public void setDate(@NotNull Date arrivalTime) {
        // The analytics event is sent before the update and regardless of its outcome.
        sendTripScheduleEvent();
        journeyUpdateCoordinator.updateJourneyDate(trip, arrivalTime);
    }

    private ObservableSource<? extends TripStatus> startRoute() {
        //start the onboard trip, then follow its status
        onboardTripStarter.activate(trip);
        // The activation runs when switchMap builds the inner stream, before the returned status
        // stream is subscribed.
        return onboardTripStatus();
    }

    private Observable<? extends TripStatus> onboardTripStatus() {
        //update the status according to the overall status of the onboard trip
        return RxUtilsKt.mapNotNull(onboardTripStarter.observe(), status -> {
            TripStatus tripStatus;
            // A retry request means the start did not go through, shown as Cancelled.
            if (status.equals(ActiveTripStatus.RetryRequest.INSTANCE)) {
                tripStatus = TripStatus.Cancelled.INSTANCE;
            } else if (status instanceof ActiveTripStatus.Terminated
                    && ((ActiveTripStatus.Terminated) status).getSyncError()) {
                tripStatus = TripStatus.Failed.INSTANCE;
            } else if (status instanceof ActiveTripStatus.Pending
                    || status instanceof ActiveTripStatus.Active) {
                tripStatus = TripStatus.Active.INSTANCE;
            } else {
                tripStatus = null;
            }
            return tripStatus;
        });
    }

    private Maybe<LatLng> locateVehicle() {
        // Null is allowed here since the constructor does not mark this parameter as not-null.
        Vehicle vehicle = connectedVehicle;
        if (vehicle != null) {
            return RxUtilsKt.mapNotNull(
                    RxUtilsKt.mapNotNull(vehicleStatusService.requestStatus(vehicle.getVin(), false)
                            .onErrorReturnItem(new VehicleStatus(vehicle.getVin()))
                            .filter(it -> it.getPosition() != null
                                    && it.getPosition().getStatus() == PositionStatus.OK),
                            (VehicleStatus vehicleStatus) -> vehicleStatus.getPosition()),
                    (Position position) -> {
                        final Double lat = position.getLat();
                        final Double lon = position.getLon();
                        // Both coordinates are required: lat 52.5 with lon null gives null, which
                        // ends the lookup without a position.
                        return lat != null && lon != null
                                ? new LatLng(lat, lon)
                                : null;
                    });
        }
        // Reached only without a connected vehicle; the error is logged by the caller in
        // observePosition.
        return Maybe.error(
                new Throwable("Cannot get vehicle position because connectedVehicle is null"));

    }

    private void sendTripScheduleEvent() {
        analyticsSender.track(AnalyticsEvent.TRIP_SCHEDULE_TRIP);
    }
}
