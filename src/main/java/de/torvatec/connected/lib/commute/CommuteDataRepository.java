/*
 * Supplies commute data for places, walking destinations, destinations and trips by turning each
 * into an Itinerary of coordinates and asking the motorist trip-data API, measured from either the
 * user's location or the parking location. Observable requests share one polling stream per
 * Itinerary. These streams are kept in one of two LRU caches, chosen by location type, and each is
 * wrapped in RefreshingCache with a 120-second duration. One-shot and batch requests skip the
 * caches and go straight to the API. Every request first resolves a user location, then builds a
 * single TripDataRequest for all of its itineraries and maps each response to CommuteData.
 * Connectivity events, and matching itineraries on the refresh relay, reach the polling streams as
 * refresh triggers.
 */
package de.torvatec.connected.lib.commute;

import android.annotation.SuppressLint;

import androidx.collection.LruCache;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest.LocationType;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest.RequestFactory;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataResponse;
import de.torvatec.connected.lib.common.cache.RefreshingCache;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.location.LatLngWrapper;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.poi.Place;
import de.torvatec.connected.lib.wifi.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommuteDataRepository implements CommuteDataSource {

    private final IMotoristApi motoristApi;
    private final RequestFactory tripDataRequestFactory;
    private final CommuteData.CommuteDataMapper commuteDataFactory;
    private final LoginState userProfile;
    private final LocationSource2 userLocationProvider;
    private final NetworkMonitor networkAvailabilityProvider;
    private final TimeSource clock;
    private final Logger logger;
    /**
     * Maps an Itinerary to its shared polling stream for user-location requests. It holds at most
     * 500 entries and drops the least recently used beyond that, so a later request for a dropped
     * key builds a new stream.
     */
    private final LruCache<Itinerary, Observable<CommuteData>> cache;
    /**
     * Same as cache, but for streams requested relative to the parking location.
     */
    private final LruCache<Itinerary, Observable<CommuteData>> parkingCache;
    /**
     * Itineraries pushed here are forwarded as a refresh signal only to the polling streams whose
     * own Itinerary is equal to the pushed one.
     */
    private final PublishRelay<Itinerary> refreshTrigger;
    /**
     * Carries one Unit per transition to connected and is merged into every polling stream's
     * trigger. Because it is a PublishRelay, it only reaches streams that are already subscribed
     * at that moment.
     */
    private final PublishRelay<Unit> networkAvailable;

    public CommuteDataRepository(final IMotoristApi motoristApi,
            final RequestFactory tripDataRequestFactory, final CommuteData.CommuteDataMapper commuteDataFactory,
            final LoginState userProfile, final LocationSource2 userLocationProvider,
            final NetworkMonitor networkAvailabilityProvider, final TimeSource clock) {
        this.motoristApi = motoristApi;
        this.tripDataRequestFactory = tripDataRequestFactory;
        this.commuteDataFactory = commuteDataFactory;
        this.userProfile = userProfile;
        this.userLocationProvider = userLocationProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.clock = clock;
        logger = LoggerFactory.getLogger("commuteData");
        cache = new LruCache<>(500);
        parkingCache = new LruCache<>(500);
        // The relays are created before subscribeToNetworkAvailability runs, because a connected
        // value delivered synchronously during subscribe would call accept on networkAvailable.
        refreshTrigger = PublishRelay.create();
        networkAvailable = PublishRelay.create();

        subscribeToNetworkAvailability();
    }

    @Override
    public Observable<CommuteData> observeCommuteDataForPoi(final Place poi) {
        logger.debug("commute data updates requested for: " + poi);
        // Points of interest and destinations both build an Itinerary with a null id, so the same
        // coordinates requested through either method share one cached stream.
        return observeCommuteDataPolling(new Itinerary(poi.getCoordinates(), null), LocationType.USER_LOCATION);
    }

    @Override
    public Observable<CommuteData>
            observeCommuteDataForWalkingDestination(final WalkingDestination walkingDestination) {
        logger.debug("commute data updates requested for: " + walkingDestination);
        // Walking destinations are measured from the parking location, so they use parkingCache
        // even when their coordinates match a user-location request.
        return observeCommuteDataPolling(new Itinerary(walkingDestination.getDestination(), null),
                LocationType.PARKING);
    }

    @Override
    public Observable<CommuteData> observeCommuteDataForDestination(final Destination destination) {
        logger.debug("commute data updates requested for: " + destination);
        return observeCommuteDataPolling(new Itinerary(destination.getLocation(), null), LocationType.USER_LOCATION);
    }

    @Override
    public Observable<CommuteData> observeCommuteDataForTrip(final Trip trip) {
        logger.debug("commute data updates requested for: " + trip);
        // The id is left null here, so two trips with the same destinations in the same order
        // share one polling stream.
        return observeCommuteDataPolling(new Itinerary(getDestinationLatLngs(trip), null),
                LocationType.USER_LOCATION);
    }

    @Override
    public Single<CommuteData> getCommuteDataForWalkingDestination(final WalkingDestination
            walkingDestination) {
        return getCommuteDataFromApi(new Itinerary(walkingDestination.getDestination(), null),
                LocationType.PARKING);
    }

    @Override
    public Single<CommuteData> getCommuteDataForTrip(final Trip trip) {
        // Unlike the observable variant, this key carries the trip id; it goes into the request
        // and is never cached.
        return getCommuteDataFromApi(new Itinerary(getDestinationLatLngs(trip), trip.getId()),
                LocationType.USER_LOCATION);
    }

    @Override
    public Single<List<CommuteData>> observeCommuteDataForTrips(final Collection<Trip> trips) {
        // Each trip becomes its own Itinerary, and all of them go into one API request. The
        // returned list has one entry per API response, in response order.
        final List<Itinerary> itineraries = new ArrayList<>(trips.size());
        for (final Trip trip : trips) {
            itineraries.add(new Itinerary(getDestinationLatLngs(trip), trip.getId()));
        }
        return getCommuteDataForItineraries(itineraries, LocationType.USER_LOCATION);
    }

    @Override
    public void clear() {
        // Only drops the cached references; a later observe call for any itinerary builds and
        // caches a fresh stream.
        cache.evictAll();
        parkingCache.evictAll();
    }

    private LruCache<Itinerary, Observable<CommuteData>> cacheFor(final LocationType locationType) {
        return locationType == LocationType.PARKING ? parkingCache : cache;
    }

    /**
     * Synchronized so that the lookup here and the put inside pollCommuteDataFromApi happen
     * together. Without it, two concurrent callers for the same Itinerary could each build and
     * cache their own stream.
     */
    private synchronized Observable<CommuteData> observeCommuteDataPolling(final Itinerary itinerary, final LocationType
            locationType) {
        logger.debug("commute data polling observable requested for: " + itinerary);
        Observable<CommuteData> observable = cacheFor(locationType).get(itinerary);
        if (observable == null) {
            observable = pollCommuteDataFromApi(itinerary, locationType);
        }
        return observable;
    }

    private Observable<CommuteData> pollCommuteDataFromApi(final Itinerary itinerary, final LocationType
        locationType) {
        // The one-shot API call is turned into an Observable, logged, and then composed with
        // RefreshingCache, which receives 120 seconds, the clock, CommuteData.EMPTY and this
        // itinerary's trigger stream.
        final Observable<CommuteData> observable = getCommuteDataFromApi(itinerary, locationType).toObservable()
                .doOnNext(new Consumer<CommuteData>() {
                    @Override
                    public void accept(final CommuteData commuteData) {
                        logPollingSuccess(commuteData);
                    }

                    private void logPollingSuccess(final CommuteData commuteData) {
                        logger.debug("API polling success for " + itinerary + " (type: " + locationType + "): " +
                                commuteData);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) {
                        logPollingError(throwable);
                    }

                    private void logPollingError(final Throwable throwable) {
                        logger.debug("API polling error for " + itinerary + " (type: " + locationType + ")",
                                throwable);
                    }
                })
                .compose(new RefreshingCache<>(120, TimeUnit.SECONDS,
                        clock, CommuteData.EMPTY,
                        getRefreshTriggered(itinerary)));
        // Storing the composed stream means later callers for the same Itinerary and location type
        // receive this same instance.
        cacheFor(locationType).put(itinerary, observable);
        return observable;
    }

    /**
     * A refresh fires either when this Itinerary is pushed on refreshTrigger or on any
     * network-available event; the latter reaches every polling stream at once.
     */
    private Observable<Unit> getRefreshTriggered(final Itinerary itinerary) {
        return refreshCommuteData(itinerary).mergeWith(networkAvailable);
    }

    /**
     * The filter compares with equals, so a freshly built Itinerary with the same coordinates and
     * id still matches. The itinerary value is then dropped because only the signal matters.
     */
    private Observable<Unit> refreshCommuteData(final Itinerary itinerary) {
        return refreshTrigger
            .filter(new Predicate<Itinerary>() {
                @Override public boolean test(final Itinerary itineraryToRefresh) {
                    return itinerary.equals(itineraryToRefresh);
                }
            })
            .map(new ItineraryToUnitMapper())
            .doOnNext(new Consumer<Unit>() {
                @Override public void accept(final Unit unit) {
                    logger.debug("Force refresh triggered");
                }
            });
    }

    /**
     * Runs once from the constructor and lasts for the repository's lifetime. Only true values
     * pass, so losing connectivity triggers nothing. An error from the monitor is logged and ends
     * this subscription.
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeToNetworkAvailability() {
        networkAvailabilityProvider.observeConnected()
            .filter(new TrueFilter())
            .doOnNext(new Consumer<Boolean>() {
                @Override public void accept(final Boolean aBoolean) {
                    logger.debug("Network connection is now available");
                }
            })
            .subscribe(new Consumer<Boolean>() {
                @Override public void accept(final Boolean aBoolean) {
                    networkAvailable.accept(Unit.INSTANCE);
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(final Throwable throwable) {
                    logger.error("Unexpected error from network availability stream", throwable);
                }
            });
    }

    /**
     * Wraps one itinerary in a one-element batch and keeps the first result; an empty response
     * list yields CommuteData.EMPTY instead of an error.
     */
    private Single<CommuteData> getCommuteDataFromApi(final Itinerary itinerary, final LocationType
        locationType) {
        return getCommuteDataForItineraries(CollectionsKt.listOf(itinerary), locationType)
                .map(new FirstCommuteDataMapper());
    }

    private Single<List<CommuteData>> getCommuteDataForItineraries(final List<Itinerary>
            itineraries, final LocationType
            locationType) {
        // The user location is resolved before the request is built because the factory needs it
        // as the origin. Every itinerary in the list shares that origin and the given location
        // type.
        return retrieveUserLocation()
                .map(new Function<LatLng, TripDataRequest>() {
                    @Override
                    public TripDataRequest apply(final LatLng latLng) {
                        // The waypoints are destinations of no particular kind.
                        return tripDataRequestFactory.createRequest(latLng, itineraries,
                                locationType, TripDataRequest.LocationType.OTHER);
                    }
                })
                .flatMap(new Function<TripDataRequest, SingleSource<List<CommuteData>>>() {
                    @Override
                    public SingleSource<List<CommuteData>> apply(final TripDataRequest request) {
                        logger.debug("Making Trip Data API request: " + request);
                        // The user id is read when the request runs, not when the Single is built,
                        // so a request made after an account change uses the new id.
                        return motoristApi
                                .getTripData(userProfile.getUserId(), request)
                                .doOnSuccess(new Consumer<List<TripDataResponse>>() {
                                    @Override
                                    public void accept(final List<TripDataResponse> tripDataResponses) {
                                        logTripDataSuccess(tripDataResponses);
                                    }

                                    private void logTripDataSuccess(final List<TripDataResponse> tripDataResponses) {
                                        logger.debug("Trip Data API success: " + tripDataResponses +
                                                ". Request was: " + request);
                                    }
                                })
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(final Throwable throwable) {
                                        logTripDataError(throwable);
                                    }

                                    private void logTripDataError(final Throwable throwable) {
                                        logger.debug("Trip data API error. Request was: " + request + ".",
                                                throwable);
                                    }
                                })
                                .map(new Function<List<TripDataResponse>, List<CommuteData>>() {
                                    @Override
                                    public List<CommuteData> apply(final List<TripDataResponse>
                                            tripDataResponseCollection) {
                                        // Maps responses one for one in order, e.g. two responses
                                        // give a two-element list; an empty response list gives an
                                        // empty result.
                                        final List<CommuteData> result
                                                = new ArrayList<>(tripDataResponseCollection.size());
                                        for (final TripDataResponse tripDataResponse : tripDataResponseCollection) {
                                            result.add(commuteDataFactory.map(tripDataResponse));
                                        }
                                        return result;
                                    }
                                });
                    }
                });
    }

    private Single<LatLng> retrieveUserLocation() {
        // Single.defer reads the last known location when subscribed, not when this Single is
        // built, so each resubscription of a polling stream sees the current location.
        return RxUtilsKt.subscribeOnIO(Single.defer(new Callable<Single<LatLng>>() {
                @Override
                public Single<LatLng> call() {
                    logger.debug("Retrieving user location...");

                    final LatLng location = userLocationProvider.getLatLng();
                    logger.debug("Last known user location is " + location);

                    // A null last known location is not treated as an error; the Single waits on
                    // the location stream instead.
                    return location != null ? Single.just(location)
                            : waitForValidLocation();
                }

                private Single<LatLng> waitForValidLocation() {
                    logger.debug("Waiting for valid user location...");
                    // mapNotNull skips updates whose LatLng is null, and take(1).singleOrError
                    // emits the first valid one. If the stream completes before that, the Single
                    // fails with NoSuchElementException.
                    return RxUtilsKt.mapNotNull(userLocationProvider
                            .observeLatLng()
                            .observeOn(Schedulers.io()), new LocationToLatLng())
                            .take(1)
                            .singleOrError()
                            .doOnSuccess(new Consumer<LatLng>() {
                                @Override
                                public void accept(final LatLng latLng) {
                                    logObtainedUserLocation(latLng);
                                }

                                private void logObtainedUserLocation(final LatLng latLng) {
                                    logger.debug("Obtained valid user location: " + latLng);
                                }
                            });
                }
            }));
    }

    /**
     * Intermediate destinations come first and the final destination last, e.g. two stops and a
     * final give [stop1, stop2, final]. This order is part of both the Itinerary key and the
     * request.
     */
    private List<LatLng> getDestinationLatLngs(final Trip trip) {
        final List<Destination> destinations = CollectionsKt.plus(
                trip.getIntermediateDestinations(),
                trip.getFinalDestination());
        final List<LatLng> latLngs = new ArrayList<>(destinations.size());
        for (final Destination destination : destinations) {
            latLngs.add(destination.getLocation());
        }
        return latLngs;
    }

    private static class FirstCommuteDataMapper implements Function<List<CommuteData>, CommuteData> {
        @Override
        public CommuteData apply(final List<CommuteData> commuteDataCollection) {
            // Returns EMPTY both for an empty list and for a list whose first element is null.
            return CollectionsKt.firstOrNull(commuteDataCollection) != null ? commuteDataCollection.get(0)
                    : CommuteData.EMPTY;
        }
    }

    /**
     * Used by mapNotNull, which drops any null LatLng this returns.
     */
    private static class LocationToLatLng implements Function1<LatLngWrapper, LatLng> {
        @Override
        public LatLng invoke(final LatLngWrapper location) {
            return location.getLatLng();
        }
    }

    /**
     * The itinerary has already been matched by the filter, so it is replaced by Unit to fit the
     * merged trigger type.
     */
    private static class ItineraryToUnitMapper implements Function<Itinerary, Unit> {
        @Override public Unit apply(final Itinerary itinerary) {
            return Unit.INSTANCE;
        }
    }

    /**
     * Lets only connected states through, so disconnect events never reach the relay.
     */
    private static class TrueFilter implements Predicate<Boolean> {
        @Override public boolean test(final Boolean isAvailable) {
            return isAvailable;
        }
    }
}
