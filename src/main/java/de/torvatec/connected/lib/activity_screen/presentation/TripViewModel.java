/*
 * Presents one trip on the activity screen. The constructor copies the trip's id, destination,
 * name, arrival time and climatizing state into fields. When an arrival time exists, it also
 * starts a single vehicle status request, and an OK position from that request is pushed into
 * locationRelay. Travel time, distance and traffic color are all mapped from the injected commute
 * data observable, each starting with a placeholder value. Send-to-vehicle clicks pass through a
 * publish relay, and refresh hands the trip back to the journey manager.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import android.annotation.SuppressLint;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.commute.format.TrafficColor;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.common.extensions.VehicleValidityKt;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TripViewModel extends ActivityScreenModel {

    private final Trip trip;
    private final JourneyManager journeyUpdateCoordinator;
    private final CommuteFormatterContract commuteDataPresentationHelper;
    /**
     * This is the single source for getCommuteText, traffic color and travel distance; each of
     * them maps it separately, so they share no mapped stream.
     */
    private final Observable<CommuteData> commuteDataObservable;
    private final VehicleRepository vehicleListService;
    private final VehicleStatusService vehicleStatusService;

    /**
     * The title is the trip id, not the trip name.
     */
    @Override public String getTitle() {
        return tripId;
    }

    public final String getDestinationName() {
        return destinationName;
    }

    public final String getTripName() {
        return tripName;
    }

    public final Date getDate() {
        return arrivalDate;
    }

    public final boolean hasDate() {
        return hasArrivalDate;
    }

    /**
     * True only for the CLIMATIZING state; any other state, or a null state, reads as false.
     */
    public final boolean isClimatizing() {
        return isClimatizing;
    }

    /**
     * Reads the active vehicle on every call, so the answer follows vehicle switches made after
     * this model was built.
     */
    public final boolean isVehicleAvailable() {
        return VehicleValidityKt.isNotA4aOnly(vehicleListService.getActiveVehicle());
    }

    @Override
    public int hashCode() {
        // The services, relays, climatizing flag and destination address are left out, so two
        // models built from the same trip values compare equal even with different dependencies.
        return Objects.hash(getTitle(), destinationName, tripName, arrivalDate);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof TripViewModel &&
                Objects.equals(this.getTitle(), ((TripViewModel) other).getTitle()) &&
                Objects.equals(this.destinationName, ((TripViewModel) other).destinationName) &&
                Objects.equals(this.tripName, ((TripViewModel) other).tripName) &&
                Objects.equals(this.arrivalDate, ((TripViewModel) other).arrivalDate);
    }

    public final Trip getTrip() {
        return trip;
    }

    private Vehicle getVehicle() {
        return vehicleListService.getActiveVehicle();
    }

    /**
     * Called only from the constructor, and only when the trip has an arrival time.
     */
    @SuppressLint("RxLeakedSubscription")
    private void requestVehicleStatus() {
        final Vehicle vehicle = getVehicle();
        // Without an active vehicle no request is made and locationRelay never gets a value.
        if (vehicle != null) {
            // A failed request is replaced by a bare status for the same VIN, so the failure ends
            // the stream with that item instead of reaching the error consumer; the item still has
            // to pass the OK filter below.
            vehicleStatusService.requestStatus(vehicle.getVin(), false)
                    .onErrorReturnItem(new VehicleStatus(vehicle.getVin()))
                    .filter(StatusOkPredicate.INSTANCE)
                    .subscribe(new Consumer<VehicleStatus>() {
                        @Override
                        public void accept(final VehicleStatus vehicleStatus) throws Exception {
                            updateLocation(vehicleStatus);
                        }

                        private void updateLocation(final VehicleStatus vehicleStatus) {
                            Position position = vehicleStatus.getPosition();
                            // Rechecks the position although the filter already required it; a
                            // point is emitted only when both coordinates are present, so lat 48.1
                            // with lon null emits nothing.
                            if (position != null) {
                                Double lat = position.getLat();
                                Double lon = position.getLon();
                                if (lat != null && lon != null) {
                                    // BehaviorRelay keeps this latest point and replays it to
                                    // anyone subscribing later.
                                    locationRelay.accept(new LatLng(lat, lon));
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(final Throwable throwable) throws Exception {
                            // Only logs at warn level; locationRelay gets no value in this case.
                            onError(throwable);
                        }

                        private void onError(final Throwable throwable) {
                            logger.warn("something went wrong when trying to get vehicle status", throwable);
                        }
                    });
        }
    }

    /**
     * Maps every commute data item to a formatted driving time, passing isTravelTime through to
     * the formatter. The returned stream completes, errors or stays open as commuteDataObservable
     * does, and each call builds a new stream.
     */
    public final Observable<String> getCommuteText(final boolean isTravelTime) {
        return commuteDataObservable
                .map(new Function<CommuteData, String>() {
                    @Override
                    public String apply(final CommuteData commuteData) throws Exception {
                        return formatCommuteText(commuteData);
                    }

                    private String formatCommuteText(final CommuteData commuteData) {
                        return CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingTime$default(
                                commuteDataPresentationHelper, commuteData, isTravelTime, null, 4, null);
                    }
                })
                .startWith(commuteDataPresentationHelper.getUnknownTime());
    }

    /**
     * PublishRelay does not replay, so a click sent before anyone subscribes to
     * getSendToVehicleClicked is lost.
     */
    public final void sendToVehicle() {
        sendToVehicleRelay.accept(Unit.INSTANCE);
    }

    public final Observable<Unit> getSendToVehicleClicked() {
        return sendToVehicleRelay;
    }

    @Override
    public void refresh() {
        // Passes the original trip; the fields copied from it in the constructor are not refreshed
        // here.
        journeyUpdateCoordinator.updateJourney(trip);
    }

    /**
     * hashCode and equals combine the title, destination name, trip name and arrival date.
     */
    private final String tripId;
    private final String destinationName;
    private final String tripName;
    private final String destinationAddress;
    private final Date arrivalDate;
    private final boolean hasArrivalDate;
    private final boolean isClimatizing;
    /**
     * Holds the vehicle position found by requestVehicleStatus. It stays empty when there is no
     * arrival date, no active vehicle or no OK position.
     */
    private final BehaviorRelay<LatLng> locationRelay;

    /**
     * Emits Unit once per sendToVehicle call, to current subscribers only.
     */
    private final PublishRelay<Unit> sendToVehicleRelay;

    private final Logger logger;

    public TripViewModel(final Trip trip,
            final DateTimeFormatter dateFormatter,
            final JourneyManager journeyUpdateCoordinator,
            final CommuteFormatterContract commuteDataPresentationHelper,
            final Observable<CommuteData> commuteDataObservable,
            final VehicleRepository vehicleListService,
            final VehicleStatusService vehicleStatusService
    ) {

        this.trip = trip;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.commuteDataObservable = commuteDataObservable;
        this.vehicleListService = vehicleListService;
        this.vehicleStatusService = vehicleStatusService;

        tripId = trip.getId();
        // Both destination lookups need a final destination; if getFinalDestination returns null,
        // the constructor throws NullPointerException.
        destinationName = trip.getFinalDestination().getName();
        tripName = trip.getName();
        destinationAddress = trip.getFinalDestination().getAddress(); // Full address
        arrivalDate = trip.getArrivalTime();
        hasArrivalDate = arrivalDate != null;
        final Trip.ClimatizingState preconditioningStatus = trip.getPreconditioningStatus();
        // Enum identity comparison; a null preconditioning status gives false rather than
        // throwing.
        isClimatizing = preconditioningStatus == Trip.ClimatizingState.CLIMATIZING;

        logger = LoggerFactory.getLogger("app");
        // Both relays must exist before requestVehicleStatus runs below. If the status service
        // emits synchronously, its consumer writes to locationRelay straight away.
        sendToVehicleRelay = PublishRelay.create();
        locationRelay = BehaviorRelay.create();
        if (hasArrivalDate) {
            requestVehicleStatus();
        }

        // Formatted once, on the first getFormattedArrivalTime call, then cached. Without an
        // arrival date it is the empty string and dateFormatter is never used.
        formattedArrivalTime = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                return formatArrivalTime();
            }

            private String formatArrivalTime() {
                return getDate()
                       == null ? "" : dateFormatter.formatDate(getDate());
            }
        });
        // Built once, so every getTrafficLevelColor call returns the same Observable; subscribers
        // see DEFAULT_COLOR before the first commute data item.
        trafficLevelColor = LazyKt.lazy(new Function0<Observable<TrafficColor>>() {
            @Override
            public Observable<TrafficColor> invoke() {
                return createTrafficColorStream();
            }

            private Observable<TrafficColor> createTrafficColorStream() {
                return commuteDataObservable.map(new Function<CommuteData, TrafficColor>() {
                    @Override
                    public TrafficColor apply(final CommuteData commuteData) throws Exception {
                        return toTrafficColor(commuteData);
                    }

                    private TrafficColor toTrafficColor(final CommuteData commuteData) {
                        return commuteDataPresentationHelper.getTrafficLevelColor(commuteData);
                    }
                })
                        .startWith(TrafficColor.DEFAULT_COLOR);
            }
        });
        // Same pattern as the traffic color: one cached Observable, starting with the formatter's
        // uninitialized-distance text.
        travelDistance = LazyKt.lazy(new Function0<Observable<String>>() {
            @Override
            public Observable<String> invoke() {
                return createTravelDistance();
            }

            private Observable<String> createTravelDistance() {
                return commuteDataObservable.map(new Function<CommuteData, String>() {
                    @Override
                    public String apply(final CommuteData commuteData) throws Exception {
                        return formatDistance(commuteData);
                    }

                    private String formatDistance(final CommuteData commuteData) {
                        return CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingDistance$default(
                                commuteDataPresentationHelper, commuteData, null, 2, null);
                    }
                })
                        .startWith(commuteDataPresentationHelper.getUninitializedDistance());
            }
        });
        // Caches the result of getCommuteText(false), so getTravelTime always returns one
        // instance, unlike direct getCommuteText calls.
        travelTime = LazyKt.lazy(new Function0<Observable<String>>() {
            @Override
            public Observable<String> invoke() {
                return createTravelTime();
            }

            private Observable<String> createTravelTime() {
                return getCommuteText(false);
            }
        });
    }


    public final String getFormattedArrivalTime() {
        return (String) formattedArrivalTime.getValue();
    }

    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still compute
     * the value only once.
     */
    private final Lazy formattedArrivalTime;

    public final Observable<TrafficColor> getTrafficLevelColor() {
        return (Observable<TrafficColor>) trafficLevelColor.getValue();
    }

    private final Lazy trafficLevelColor;

    public final Observable<String> getTravelDistance() {
        return (Observable<String>) travelDistance.getValue();
    }

    private final Lazy travelDistance;

    public final Observable<String> getTravelTime() {
        return (Observable<String>) travelTime.getValue();
    }

    private final Lazy travelTime;
}
