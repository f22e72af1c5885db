/*
 * Combines the trip's commute data with the walking time from lastMileHelper into a list of action
 * rows, and emits a new list whenever either input changes. The share row is always present; a tap
 * formats an arrival message from the commute data of that emission and pushes a ShareEta action.
 * The walking row appears only for a non-empty duration string, and a tap pushes StartNavigation
 * to the final destination's location. getRoutes supplies the rows and getEvents the tap actions,
 * and all actions pass through one relay.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The action rows of the active trip sheet: share the arrival time (with the current ETA) and,
 * once the walk from the parked car is known, walk on to the destination.
 */
public final class ActiveTripItemProvider implements TripRouteSource {

    private final Trip trip;
    private final JourneyManager journeyUpdateCoordinator;
    private final CommuteDataSource commuteDataService;
    private final CommuteFormatterContract commuteDataPresentationHelper;
    private final Analytics analyticsSender;
    private final FirstMileProvider firstMileHelper;
    private final FirstMileSource lastMileHelper;
    private final ShareMessages shareArrivalTimeService;
    private final VehicleRepository vehicleListService;
    private final VehicleStatusService vehicleStatusService;
    private final DateTimeFormatter dateFormatter;
    /**
     * A PublishRelay never terminates and delivers only to current subscribers, so a tap made
     * while nobody subscribes to getEvents is dropped.
     */
    private final PublishRelay<ActiveTripAction> events = PublishRelay.create();

    public ActiveTripItemProvider(Trip trip, JourneyManager journeyUpdateCoordinator, CommuteDataSource commuteDataService,
                                  CommuteFormatterContract commuteDataPresentationHelper, Analytics analyticsSender,
                                  FirstMileProvider firstMileHelper, FirstMileSource lastMileHelper,
                                  ShareMessages shareArrivalTimeService, VehicleRepository vehicleListService,
                                  VehicleStatusService vehicleStatusService, DateTimeFormatter dateFormatter) {
        this.trip = trip;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.commuteDataService = commuteDataService;
        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.analyticsSender = analyticsSender;
        this.firstMileHelper = firstMileHelper;
        this.lastMileHelper = lastMileHelper;
        this.shareArrivalTimeService = shareArrivalTimeService;
        this.vehicleListService = vehicleListService;
        this.vehicleStatusService = vehicleStatusService;
        this.dateFormatter = dateFormatter;
    }

    /**
     * Both inputs start with a default value, so combineLatest emits a first list at once, holding
     * only the share row, without waiting for any data.
     */
    @Override
    public Observable<List<ListItem>> getRoutes() {
        // The walking row appears only while the last mile is available, with its walking time.
        Observable<String> walkingDuration = lastMileHelper.isFirstMileAvailable()
                .switchMap(available -> available
                        ? lastMileHelper.getWalkingSegment()
                                .map(segment -> dateFormatter.formatDuration(segment.getTravelTimeSeconds()))
                        : Observable.just(""));
        return Observable.combineLatest(
                commuteDataService.observeCommuteDataForTrip(trip).startWith(CommuteData.EMPTY),
                walkingDuration.startWith(""),
                this::items);
    }

    @Override
    public Observable<ActiveTripAction> getEvents() {
        return events;
    }

    /**
     * A fresh list is built for each emission. The share callback captures that emission's
     * commuteData, so a tap uses the ETA of the list on screen.
     */
    private List<ListItem> items(CommuteData commuteData, String walkingDuration) {
        List<ListItem> items = new ArrayList<>();
        items.add(new ListItem.ShareArrivalTimeButton(trip, () -> {
            events.accept(new ActiveTripAction.ShareEta(shareArrivalTimeService.formatArrivalMessage(
                    trip.getName(),
                    trip.getFinalDestination().getName(),
                    commuteDataPresentationHelper.getFormattedEta(commuteData, true, commuteDataPresentationHelper.getEmptyValue()))));
            return Unit.INSTANCE;
        }));
        // An empty string, whether from startWith or from an unavailable last mile, leaves out the
        // walking row.
        if (!walkingDuration.isEmpty()) {
            items.add(new ListItem.WalkToDestinationButton(trip.getFinalDestination().getId(), walkingDuration, () -> {
                // The destination location is read from trip when the row is tapped, not when the
                // list is built.
                events.accept(new ActiveTripAction.StartNavigation(trip.getFinalDestination().getLocation()));
                return Unit.INSTANCE;
            }));
        }
        return items;
    }
}
