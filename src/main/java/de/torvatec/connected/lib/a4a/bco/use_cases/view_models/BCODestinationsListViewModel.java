/*
 * Loads lists of trips (recent, frequent, fuel stations or parking) from the trip provider and
 * re-publishes them. It also computes a per-row road distance from the vehicle's location to each
 * trip's final destination. The class is itself the Observer of the trip stream: onNext stores the
 * list in data and emits it on listUpdate, and onError replaces the list with an empty one. Every
 * subscription goes into one CompositeSubscription, which startWithType clears before subscribing
 * anew, stop clears and deinit unsubscribes for good. For distances, subscribeToDistanceUpdateFor
 * waits for the first location and unit-settings pair, requests traffic data from the gateway, and
 * formats the metre result as km or mi. It writes that text into the row container and emits
 * (index, container) on distanceUpdate, and on failure it writes "--" instead.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.route.request.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.route.response.TripStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.DistanceRounding;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class BCODestinationsListViewModel extends BCOViewModel
        implements IBCODestinationsListViewModel, Observer<List<Trip>> {

    /**
     * This is the sentinel for "use the default". subscribeForType compares maxEntries against the
     * literal -1, which equals this value.
     */
    public static final int UNSPECIFIED_NUMBER_OF_ENTRIES = -1;

    /**
     * The recent and frequent lists always use this cap. The fuel and parking lists use it only
     * when maxEntries is -1.
     */
    private static final int MAX_ENTRIES = 15;
    /**
     * This value is used only as the timeout, in seconds, for receiving the first usable location
     * and units pair. The shown code does no periodic refresh.
     */
    private static final int DISTANCE_REFRESH_RATE_SECONDS = 30;

    private com.jakewharton.rxrelay.PublishRelay<List<Trip>> listUpdate = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<Pair<Integer, BCOImageIdTextStringTextStringContainer>> distanceUpdate
            = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Holds the last list received from the trip stream. It stays null until the first onNext and
     * becomes an empty list after an error.
     */
    private List<Trip> data;

    /**
     * This one composite holds both the list subscriptions and the distance subscriptions, so stop
     * and deinit cancel all of them together.
     */
    private CompositeSubscription subscription;
    private ITripProviderService tripProviderService;
    private IMapGatewayApi gatewayApi;
    private ICdsMetaService cdsMetaService;
    private IVehicleUserLocationProvider vehicleUserLocationProvider;
    private IBCOTrafficRequestFactory trafficRequestFactory;
    private DistanceFormatter distanceConverter;
    private SchedulerProvider schedulerProvider;

    /**
     * Constructor
     *
     * @param tripProviderService        service to retrieve trips
     * @param mapGatewayApi              service to retrieve traffic information
     * @param cdsMetaService             service to retrieve current car unit settings
     * @param trafficRequestFactory      factory to build traffic trip objects
     * @param vehicleUserLocationProvider service to retrieve latest car location
     * @param distanceConverter          converter to turn distances into other units, depending on
     *                                   car settings
     * @param schedulerProvider          provide the different schedulers
     */
    public BCODestinationsListViewModel(CompositeSubscription subscription,
                                 ITripProviderService tripProviderService,
                                 IMapGatewayApi mapGatewayApi,
                                 ICdsMetaService cdsMetaService,
                                 IBCOTrafficRequestFactory trafficRequestFactory,
                                 IVehicleUserLocationProvider vehicleUserLocationProvider,
                                 DistanceFormatter distanceConverter,
                                 SchedulerProvider schedulerProvider) {
        this.subscription = subscription;
        this.tripProviderService = tripProviderService;
        gatewayApi = mapGatewayApi;
        this.trafficRequestFactory = trafficRequestFactory;
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
        this.cdsMetaService = cdsMetaService;
        this.distanceConverter = distanceConverter;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void init() {
        getLogger().debug("INITIALIZED");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startWithType(BCODestinationListType type,
                              LatLng destination,
                              int maxAirDistance,
                              int maxEntries) {
        getLogger().debug("STARTED");
        getLogger().debug("... with type ("
                + type + "), maxAirDistance ("
                + maxAirDistance + "), maxEntries ("
                + maxEntries + ") at destination "
                + (destination != null ? "(" + destination.latitude + destination.longitude + ")"
                : "(null)"));
        subscribeForType(type, destination, maxAirDistance, maxEntries);
    }

    @Override
    public void stop() {
        getLogger().debug("STOPPED");
        // clear unsubscribes every held subscription but keeps the composite usable, so
        // startWithType can subscribe again later.
        subscription.clear();
    }

    @Override
    public void deinit() {
        getLogger().debug("DE-INITIALIZED");
        // After unsubscribe the composite is terminal, and any subscription added later is
        // unsubscribed immediately, so this instance cannot be restarted after deinit.
        subscription.unsubscribe();
    }

    /**
     * Subscribes to the list of ::Trips for the given destination list type.
     * @param type the information type to request the data for
     * @param currentDestination the location around which points of interest are searched
     * @param maxAirDistance the max distance the destination search is done
     */
    private void subscribeForType(BCODestinationListType type,
                                  LatLng currentDestination,
                                  int maxAirDistance,
                                  int maxEntries) {
        // Clearing first stops the previous type's stream from calling onNext, so only the new
        // type updates data. It also cancels any pending distance requests.
        subscription.clear();
        switch (type) {
            // The recent and frequent types ignore the destination, maxAirDistance and maxEntries,
            // and always request MAX_ENTRIES.
            case RECENT :
                Subscription recentLocations = tripProviderService
                        .subscribeToRecentLocations(MAX_ENTRIES)
                        .subscribe(this);
                subscription.add(recentLocations);
                break;
            case FREQUENT :
                Subscription frequentLocations = tripProviderService
                        .subscribeToFrequentLocations(MAX_ENTRIES)
                        .subscribe(this);
                subscription.add(frequentLocations);
                break;
            case GAS_STATIONS :
                // maxEntries -1 becomes 15, while any other value is passed through unchanged, for
                // example 5 stays 5.
                Subscription gasStations = tripProviderService
                        .getTripsByPOIType(PointOfInterestType.FUEL, (maxEntries == -1 ?
                                BCODestinationsListViewModel.MAX_ENTRIES : maxEntries), currentDestination, maxAirDistance)
                        .subscribe(this);
                subscription.add(gasStations);
                break;
            case PARKING :
                Subscription parkings = tripProviderService
                        .getTripsByPOIType(PointOfInterestType.PARKING, (maxEntries == -1 ?
                                BCODestinationsListViewModel.MAX_ENTRIES : maxEntries), currentDestination, maxAirDistance)
                        .subscribe(this);
                subscription.add(parkings);
                break;
            // An unhandled type only logs. The composite stays empty, so no list update follows.
            default:
                LOGGER.debug(String.format("The destination type %s doesn't have a designated view", type));
                break;
        }
    }

    /**
     * def: {@link IBCODestinationsListViewModel#subscribeToDistanceUpdateFor(int, BCOImageIdTextStringTextStringContainer, Trip)}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void subscribeToDistanceUpdateFor(final int index,
                                             final BCOImageIdTextStringTextStringContainer listData,
                                             final Trip trip) {
        // combineLatest emits once both sources have emitted, and again whenever either one
        // changes. The location stream is an RxJava 2 source converted to v1, keeping only the
        // latest value under backpressure. The units value arrives untyped and is cast here.
        Observable<Pair<LatLng, VehicleUnits>> distanceObservable = Observable.combineLatest(
                RxJavaInterop
                        .toV1Observable(vehicleUserLocationProvider.locationUpdate(),
                                BackpressureStrategy.LATEST),
                cdsMetaService.vehicleUnits(),
                new Func2<LatLng, Object, Pair<LatLng, VehicleUnits>>() {
                    @Override
                    public Pair<LatLng, VehicleUnits> call(LatLng location,
                                                           Object vehicleUnits) {
                        return new Pair<>(location, (VehicleUnits) vehicleUnits);
                    }
                });

        // Pairs that lack a location or units are dropped. first() then takes only the first
        // usable pair, so each call makes at most one route request. If no usable pair arrives
        // within DISTANCE_REFRESH_RATE_SECONDS, the timeout raises an error that reaches the
        // handler at the end of this method.
        subscription.add(distanceObservable.filter(new Func1<Pair<LatLng, VehicleUnits>, Boolean>() {
            @Override
            public Boolean call(Pair<LatLng, VehicleUnits> data) {
                if (data.getLeft() != null && data.getRight() != null) {
                    return true;
                }
                return false;
            }
        }).subscribeOn(schedulerProvider.ioThread()).observeOn(schedulerProvider.ioThread())
                .first()
                .timeout(DISTANCE_REFRESH_RATE_SECONDS, TimeUnit.SECONDS).subscribe(
                        new Action1<Pair<LatLng, VehicleUnits>>() {
                            @Override
                            public void call(final Pair<LatLng, VehicleUnits> data) {
                                // The route runs from the current vehicle location to the trip's
                                // final destination. The first argument is passed to the factory
                                // as 0.
                                RouteRequest routeRequest = trafficRequestFactory.build(0, data
                                                .getLeft().latitude, data.getLeft().longitude,
                                        trip.getFinalDestination().getLocation().latitude, trip
                                                .getFinalDestination().getLocation().longitude);
                                // The traffic subscription joins the same composite, so stop and
                                // deinit cancel an in-flight request as well.
                                subscription.add(gatewayApi.getTraffic(routeRequest)
                                        .subscribe(new Action1<TripStatus>() {
                                            @Override
                                            public void call(TripStatus tripStatus) {
        /* The gateway provides us with values in meters for the transfer protocol, we have to convert to the correct format here*/

                                                Unit.Distance distanceUnit = Unit.Distance
                                                        .KILOMETERS;

                                                // The trip length arrives in metres, so 12345 m
                                                // becomes 12.345 km.
                                                double distanceAsValueNotUnit =
                                                        tripStatus.getTripLength() / 1000.0;

                                                // Only the MILES setting changes the unit and
                                                // converts the value. Every other setting keeps
                                                // kilometres.
                                                switch (data.getRight().distance) {
                                                    case MILES:
                                                        distanceUnit = Unit.Distance.MILES;
                                                        distanceAsValueNotUnit =
                                                                distanceConverter.toMiles(distanceAsValueNotUnit);
                                                        break;
                                                    default:
                                                        break;
                                                }

                                                double roundedDistance =
                                                        DistanceRounding.round(distanceAsValueNotUnit,
                                                                1);

                                                String distanceUnitAsString = "";

                                                // Any unit other than kilometres is labelled "mi".
                                                if (distanceUnit == Unit.Distance.KILOMETERS) {
                                                    distanceUnitAsString = "km";
                                                } else {
                                                    distanceUnitAsString = "mi";
                                                }

                                                // Values above 10 are cast to int, which truncates
                                                // them: a rounded value of 12.3 shows as "12km".
                                                // Values of 10 or less keep their decimal text, so
                                                // 3.4 shows as "3.4km" and exactly 10 shows as
                                                // "10.0km".
                                                if (roundedDistance > 10) {
                                                    listData.setTextRight((int) roundedDistance +
                                                            distanceUnitAsString);
                                                } else {
                                                    listData.setTextRight(
                                                            roundedDistance + distanceUnitAsString);
                                                }
                                                // The container passed in is changed in place and
                                                // sent back with its index, so the view can refresh
                                                // just that row.
                                                distanceUpdate.call(new Pair<>(index, listData));
                                                getLogger().trace(
                                                        "Distance update received for index " +
                                                                index + ": " + roundedDistance);
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // Any error from the traffic request ends here, and
                                                // the row falls back to "--".
                                                getLogger().debug(
                                                        "Distance request for index " + index + "timed out");
                                                setNoDataDistanceValues(index, listData);
                                            }
                                        }));
                            }
                        }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // This handler receives errors from the location and units stream,
                        // including the timeout, and the row shows "--".
                        getLogger().debug("Distance request for index " + index + "failed");
                        setNoDataDistanceValues(index, listData);
                    }
                }));
    }

    private void setNoDataDistanceValues(int index,
                                         BCOImageIdTextStringTextStringContainer listData) {
        // The "--" placeholder is emitted through the same relay as a real distance, so the view
        // handles both results the same way.
        listData.setTextRight("--");
        distanceUpdate.call(new Pair<>(index, listData));
    }

    /**
     * def: {@link IBCODestinationsListViewModel#getData()}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public List<Trip> getData() {
        // This returns null until the first list arrives.
        return data;
    }

    /**
     * def: {@link IBCODestinationsListViewModel#listUpdate()}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public Observable<List<Trip>> listUpdate() {
        return listUpdate.asObservable();
    }

    /**
     * def: {@link IBCODestinationsListViewModel#distanceUpdate()}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public Observable<Pair<Integer, BCOImageIdTextStringTextStringContainer>> distanceUpdate() {
        return distanceUpdate.asObservable();
    }

    /**
     * def: {@link Observer#onNext(Object)}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onNext(List<Trip> trips) {
        // data is assigned before the emit, so a subscriber that calls getData in reaction already
        // sees the new list.
        data = trips;
        listUpdate.call(trips);
    }

    /**
     * def: {@link Observer#onCompleted()}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onCompleted() {
        // don't care
    }

    /**
     * def: {@link Observer#onError(Throwable)}
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onError(Throwable e) {
        getLogger().warn("Unable to update list", e);
        // After an error the trip stream has ended. The list is cleared and the empty list is
        // emitted so the view empties, and no further list updates come until startWithType runs
        // again.
        data = new ArrayList<>();
        listUpdate.call(data);
    }
}
