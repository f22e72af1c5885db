/*
 * Serves lists of trips to callers, both as one-shot singles and as long-lived observables, built
 * from the journey repository's trip and destination streams and from point-of-interest searches.
 * The one-shot getters take the repository's first trip list (an empty list if the stream ends
 * first), then filter, sort and truncate it. The subscribe methods rerun those getters, or the
 * destination filter, on every repository emission. On error they resubscribe themselves until the
 * inherited call-stack check reports overflow. POI lookups resolve a search location, query the
 * matching search service, filter by air distance and turn each result into a user trip. All
 * collaborators arrive through field injection, triggered once in the private constructor of the
 * lazily created singleton.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.exceptions.BCOTripProviderException;
import de.torvatec.connected.lib.a4a.common.internal.SafeObservableSupport;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.factory.TripFactory;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Single;
import rx.functions.Func1;

public class TripProviderService extends SafeObservableSupport implements ITripProviderService
{
    /**
     * Sentinel for maxAirDistance: passing exactly this value skips the air-distance filter in
     * filterByAirDistance, so any real distance limit must be smaller.
     */
    private static final int NO_FILTER = Integer.MAX_VALUE;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    /* Injected objects. */
    JourneyRepository journeyRepository;
    /**
     * Like the other injected fields, package-private so TripProviderService_MembersInjector in
     * this package can assign it; it stays null until inject() has run.
     */
    DateProvider dateFactory;
    PoiService pointsOfInterestSearchService;
    IVehicleUserLocationProvider vehicleUserLocationProvider;
    /**
     * Supplies the io thread used by every subscribe method and by the POI searches, and the main
     * thread on which POI results are observed.
     */
    SchedulerProvider schedulerProvider;
    TripFactory tripFactory;
    /**
     * Used only by filterByAirDistance.
     */
    INavigationHelper navigationHelper;
    /* Members. */
    private Comparator<Destination> interactionTimeComparator = new Comparator<Destination>()
    {
        // Orders destinations by interaction time, newest first, because it compares second to
        // first; a missing time counts as the epoch and so sorts last. Example: first at 10:00 and
        // second at 12:00 give a positive result, so second comes before first.
        @Override public int compare(Destination first, Destination second)
        {
            Date secondDate = second.getInteractionTime();
            Date firstDate = first.getInteractionTime();
            secondDate = secondDate == null ? new Date(0) : secondDate;
            firstDate = firstDate == null ? new Date(0) : firstDate;
            return secondDate.compareTo(firstDate);
        }
    };

    /**
     * Initializes the Singleton-based objects for later injection.
     */
    private TripProviderService()
    {
        // Runs before getInstance hands the object out, so every injected field is set before any
        // public method can run. AppComponentHolder must therefore already hold a component at the
        // first getInstance call.
        inject();
    }

    /**
     * Get the singleton instance of this service.
     *
     * @return The single instance of this service.
     */
    public static TripProviderService getInstance()
    {
        // The JVM initializes the holder class on this first access, which builds the single
        // instance lazily and under class-initialization locking.
        return InstanceLoader.INSTANCE;
    }

    /**
     * {@link java.io.Serializable} enhancement to enforce the Singleton pattern using an {@link
     * InstanceLoader} as a RIGHT inner class.
     *
     * @return The read value.
     */
    @SuppressWarnings("unused") private TripProviderService readResolve()
    {
        // Returns the holder's instance instead of the deserialized object, so deserialization
        // cannot leave a second instance in use.
        return InstanceLoader.INSTANCE;
    }

    /**
     * Triggers the injection of all DI-relevant object.
     */
    private void inject()
    {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override public Single<List<Trip>> getUpcoming(final int limit)
    {
        // first(emptyList) takes only the repository's first emission, or an empty list if the
        // stream completes without one, and the result is converted to an RxJava 1 single. The
        // filter therefore runs once per subscription.
        return RxJavaInterop.toV1Single(journeyRepository.observeTrips().first(CollectionsKt.emptyList()))
                .map(new Func1<List<Trip>, List<Trip>>()
                {
                    @Override public List<Trip> call(List<Trip> trips)
                    {
                        return getUpcomingTrips(trips, limit);
                    }
                });
    }

    /**
     * Same single-shot pattern as getUpcoming, but with the tolerance-aware filter.
     */
    @Override public Single<List<Trip>> getUpcomingWithTolerance(final int limit, final long toleranceInMillis)
    {
        return RxJavaInterop.toV1Single(journeyRepository.observeTrips().first(CollectionsKt.emptyList()))
                .map(new Func1<List<Trip>, List<Trip>>()
                {
                    @Override public List<Trip> call(List<Trip> trips)
                    {
                        return getUpcomingTripsWithTolerance(trips, limit, toleranceInMillis);
                    }
                });
    }

    @Override public Single<List<Trip>> getAll(final int limit)
    {
        return RxJavaInterop.toV1Single(journeyRepository.observeTrips().first(CollectionsKt.emptyList()))
                .map(new Func1<List<Trip>, List<Trip>>()
                {
                    @Override public List<Trip> call(List<Trip> trips)
                    {
                        // Keeps repository order and cuts the list to at most limit entries: 5
                        // trips with limit 3 give the first three, and with limit 10 all five. A
                        // negative limit reaches subList with a negative end and throws.
                        return trips.subList(0, trips.size() > limit ? limit : trips.size());
                    }
                });
    }

    @Override public Single<List<Trip>> getAllSortedByScheduledAndSaved(final int limit)
    {
        return RxJavaInterop.toV1Single(journeyRepository.observeTrips().first(CollectionsKt.emptyList()))
                .map(new Func1<List<Trip>, List<Trip>>()
                {
                    @Override public List<Trip> call(List<Trip> trips)
                    {
                        // Sorts by arrival time with null arrivals last, then truncates to limit
                        // in the same way as getAll.
                        List<Trip> result = getSortedTrips(trips);
                        return result.subList(0, result.size() > limit ? limit : result.size());
                    }
                });
    }

    @Override public io.reactivex.Single<Trip> getNext()
    {
        // Unlike the other getters this returns an RxJava 2 single. It reuses getUpcomingTrips
        // with a limit of one and turns an empty result into a BCOTripProviderException error
        // instead of an empty value.
        return journeyRepository.observeTrips().first(CollectionsKt.emptyList())
                .flatMap(new Function<List<Trip>, SingleSource<Trip>>()
                {
                    @Override public SingleSource<Trip> apply(List<Trip> trips) throws Exception
                    {
                        List<Trip> upcoming = getUpcomingTrips(trips, 1);
                        if (!upcoming.isEmpty())
                        {
                            return io.reactivex.Single.just(upcoming.get(0));
                        }
                        else
                        {
                            return io.reactivex.Single.error(new BCOTripProviderException("No upcoming trip found"));
                        }
                    }
                });
    }

    @Override public rx.Observable<List<Trip>> subscribeToRecentLocations(final int limit)
    {
        // Including limit in the identifier keeps the call-stack tracking of subscriptions with
        // different limits apart.
        final String methodIdentifier = "subscribeToRecentLocations-" + limit;
        // Registered before the chain is built; each resubscribe from the error handler calls this
        // method again and so registers again.
        notifyCallStackFor(methodIdentifier);

        // LATEST backpressure keeps only the newest destination list when the consumer lags. Both
        // the subscription and the downstream mapping run on the io thread.
        return RxJavaInterop.toV1Observable(journeyRepository.observeDestinations(), BackpressureStrategy.LATEST)
                .observeOn(schedulerProvider.ioThread())
                .subscribeOn(schedulerProvider.ioThread())
                .flatMap(new Func1<List<Destination>, rx.Observable<List<Trip>>>()
                {
                    @Override public rx.Observable<List<Trip>> call(List<Destination> destinations)
                    {
                        LOGGER.debug("Location collection update: Recent. Size: " + destinations.size());

                        // getListOfType returns an already completed single, so converting it
                        // yields exactly one list per repository emission.
                        rx.Observable<List<Trip>> result = getListOfType(Destination.DestinationSourceType.RECENT, destinations, limit).toObservable();

                        // Reached only when an emission was mapped without throwing, and clears
                        // this identifier's tracking.
                        resetCallStackFor(methodIdentifier);

                        return result;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends List<Trip>>>()
                {
                    @Override public rx.Observable<? extends List<Trip>> call(Throwable throwable)
                    {
                        // Checked before each resubscribe, so a source that keeps failing ends in
                        // an error instead of resubscribing without end.
                        if (isCallStackOverflowing(methodIdentifier))
                        {
                            return rx.Observable.error(new RuntimeException("Recent locations - Possible infinite loop detected. Abandoning subscription" +
                                    " for runtime safety reasons."));
                        }

                        LOGGER.warn("WARNING! Recent locations - Will resubscribe.", throwable);
                        // Builds a fresh chain, which registers the identifier again just as the
                        // first call did.
                        return subscribeToRecentLocations(limit);
                    }
                });
    }

    @Override public rx.Observable<List<Trip>> subscribeToFrequentLocations(final int limit)
    {
        final String methodIdentifier = "subscribeToFrequentLocations-" + limit;
        notifyCallStackFor(methodIdentifier);

        return RxJavaInterop.toV1Observable(journeyRepository.observeDestinations(), BackpressureStrategy.LATEST)
                .observeOn(schedulerProvider.ioThread())
                .subscribeOn(schedulerProvider.ioThread())
                .flatMap(new Func1<List<Destination>, rx.Observable<List<Trip>>>()
                {
                    @Override public rx.Observable<List<Trip>> call(List<Destination> destinations)
                    {
                        LOGGER.debug("Location collection update: Frequent. Size: " + destinations.size());

                        // Selects only destinations whose source type is exactly LEARNED, kept in
                        // repository order, since getListOfType sorts only the RECENT case.
                        rx.Observable<List<Trip>> result = getListOfType(Destination.DestinationSourceType.LEARNED,
                                destinations, limit).toObservable();

                        resetCallStackFor(methodIdentifier);

                        return result;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends List<Trip>>>()
                {
                    @Override public rx.Observable<? extends List<Trip>> call(Throwable throwable)
                    {
                        if (isCallStackOverflowing(methodIdentifier))
                        {
                            return rx.Observable.error(new RuntimeException("Frequent locations - Possible infinite loop detected. Abandoning subscription " +
                                    "for runtime safety reasons."));
                        }

                        LOGGER.warn("WARNING! Frequent locations - Will resubscribe.", throwable);
                        return subscribeToFrequentLocations(limit);
                    }
                });
    }

    @Override public rx.Observable<List<Trip>> subscribeToUpcomingTrips(final int limit)
    {
        final String methodIdentifier = "subscribeToUpcomingTrips-" + limit;
        notifyCallStackFor(methodIdentifier);

        // Observes trips rather than destinations.
        return RxJavaInterop.toV1Observable(journeyRepository.observeTrips(), BackpressureStrategy.LATEST)
                .observeOn(schedulerProvider.ioThread())
                .subscribeOn(schedulerProvider.ioThread())
                .flatMap(new Func1<List<Trip>, rx.Observable<List<Trip>>>()
                {
                    @Override public rx.Observable<List<Trip>> call(List<Trip> trips)
                    {
                        // The emitted list only serves as a trigger: getUpcoming reads the
                        // repository's first emission again and filters that, so each repository
                        // change yields a freshly computed list.
                        rx.Observable<List<Trip>> result = getUpcoming(limit).toObservable();

                        resetCallStackFor(methodIdentifier);

                        return result;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends List<Trip>>>()
                {
                    @Override
                    public rx.Observable<? extends List<Trip>> call(Throwable throwable)
                    {
                        if (isCallStackOverflowing(methodIdentifier))
                        {
                            return rx.Observable.error(new RuntimeException("Upcoming trips - Possible infinite loop detected. Abandoning subscription for " +
                                    "runtime safety reasons."));
                        }

                        LOGGER.warn("WARNING! Upcoming trips - Will resubscribe.", throwable);
                        return subscribeToUpcomingTrips(limit);
                    }
                });
    }

    @Override public rx.Observable<List<Trip>> subscribeToAllTrips(final int limit)
    {
        final String methodIdentifier = "subscribeToAllTrips-" + limit;
        notifyCallStackFor(methodIdentifier);

        return RxJavaInterop.toV1Observable(journeyRepository.observeTrips(), BackpressureStrategy.LATEST)
                .observeOn(schedulerProvider.ioThread())
                .subscribeOn(schedulerProvider.ioThread())
                .flatMap(new Func1<List<Trip>, rx.Observable<List<Trip>>>()
                {
                    @Override public rx.Observable<List<Trip>> call(List<Trip> trips)
                    {
                        // Same trigger pattern as subscribeToUpcomingTrips, mapping each emission
                        // to getAll.
                        rx.Observable<List<Trip>> result = getAll(limit).toObservable();

                        resetCallStackFor(methodIdentifier);

                        return result;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends List<Trip>>>()
                {
                    @Override
                    public rx.Observable<? extends List<Trip>> call(Throwable throwable)
                    {
                        if (isCallStackOverflowing(methodIdentifier))
                        {
                            return rx.Observable.error(new RuntimeException("Scheduled and non scheduled trips - Possible infinite loop detected. Abandoning " +
                                    "subscription for runtime safety reasons."));
                        }

                        LOGGER.warn("WARNING! Scheduled and non scheduled trips - Will resubscribe.", throwable);
                        return subscribeToAllTrips(limit);
                    }
                });
    }

    @Override public rx.Observable<List<Trip>> subscribeToAllTripsSortedByScheduledAndSaved(final int limit)
    {
        final String methodIdentifier = "subscribeToAllTripsSortedByScheduledAndSaved-" + limit;
        notifyCallStackFor(methodIdentifier);

        return RxJavaInterop.toV1Observable(journeyRepository.observeTrips(), BackpressureStrategy.LATEST)
                .observeOn(schedulerProvider.ioThread())
                .subscribeOn(schedulerProvider.ioThread())
                .flatMap(new Func1<List<Trip>, rx.Observable<List<Trip>>>()
                {
                    @Override
                    public rx.Observable<List<Trip>> call(List<Trip> trips)
                    {
                        // Same trigger pattern, mapping each emission to the arrival-sorted
                        // getter.
                        rx.Observable<List<Trip>> result = getAllSortedByScheduledAndSaved(limit).toObservable();

                        resetCallStackFor(methodIdentifier);

                        return result;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends List<Trip>>>()
                {
                    @Override
                    public rx.Observable<? extends List<Trip>> call(Throwable throwable)
                    {
                        if (isCallStackOverflowing(methodIdentifier))
                        {
                            return rx.Observable.error(new RuntimeException("Scheduled and non scheduled trips - Possible infinite loop detected. Abandoning " +
                                    "subscription for runtime safety reasons."));
                        }

                        LOGGER.warn("WARNING! Scheduled and non scheduled trips - Will resubscribe.", throwable);
                        return subscribeToAllTripsSortedByScheduledAndSaved(limit);
                    }
                });
    }

    @Override
    public Single<List<Trip>> getTripsByPOIType(
            final PointOfInterestType poiType,
            final int limit,
            LatLng searchAt,
            final int maxAirDistance)
    {
        // A null searchAt falls back to the last known location. Only if that is also null does
        // the single fail, without any search being made.
        if (searchAt == null)
        {
            searchAt = vehicleUserLocationProvider.lastKnownLocation();

            if (searchAt == null)
            {
                return Single.error(new BCOTripProviderException("Unable to get any location to look for POIs"));
            }
        }

        // This effectively final copy is needed so the anonymous function can read the resolved
        // location.
        final LatLng finalSearchAt = searchAt;
        return getPOISearchService(poiType, searchAt)
                .flatMap(new Func1<List<PointOfInterest>, Single<? extends List<Trip>>>()
                {
                    @Override public Single<? extends List<Trip>> call(List<PointOfInterest> pointsOfInterest)
                    {
                        // A null or empty search result is an error. A list that becomes empty
                        // only after the distance filter below succeeds with an empty trip list.
                        if (pointsOfInterest == null || pointsOfInterest.size() == 0)
                        {
                            return Single.error(new BCOTripProviderException("No destinations found"));
                        }

                        // Filtering comes before truncation, so limit counts only POIs inside
                        // maxAirDistance. Example: 10 results, 4 of them in range, and limit 3
                        // give the first three of those four.
                        pointsOfInterest = filterByAirDistance(pointsOfInterest, finalSearchAt, maxAirDistance);

                        if (pointsOfInterest.size() > limit)
                        {
                            pointsOfInterest = pointsOfInterest.subList(0, limit);
                        }

                        List<Trip> trips = new ArrayList<>();
                        for (PointOfInterest pointOfInterest : pointsOfInterest)
                        {
                            // Each POI becomes a USER trip built from its journey destination,
                            // keeping the search service's order.
                            trips.add(tripFactory.createTrip(pointOfInterest.toJourneyDestination(), Trip.TripSourceType.USER, null));
                        }

                        return Single.just(trips);
                    }
                });
    }

    private Single<List<PointOfInterest>> getPOISearchService(PointOfInterestType poiType, LatLng searchAt)
    {
        Single<List<PointOfInterest>> result;
        // Only FUEL and PARKING have a search. Any other type yields an error single, which
        // getTripsByPOIType passes on unchanged because its flatMap is never reached.
        switch (poiType)
        {
            case FUEL:
                result = RxJavaInterop.toV1Single(pointsOfInterestSearchService.searchGasStations(searchAt));
                break;
            case PARKING:
                result = RxJavaInterop.toV1Single(pointsOfInterestSearchService.searchParkingSpaces(searchAt));
                break;
            default:
                result = Single.error(new BCOTripProviderException("Unable to search at the given POI type"));
        }

        // The search runs on the io thread, while results are delivered on the main thread, so the
        // flatMap in getTripsByPOIType also runs there.
        return result
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.mainThread());
    }

    private List<PointOfInterest> filterByAirDistance(List<PointOfInterest> pointsOfInterest,
                                                      LatLng point, int maxAirDistance)
    {
        // An identity check against the sentinel returns the input list itself, unfiltered and in
        // its original order.
        if (maxAirDistance == NO_FILTER)
        {
            return pointsOfInterest;
        }

        List<PointOfInterest> filteredPois = new ArrayList<>();

        for (PointOfInterest pointOfInterest : pointsOfInterest)
        {
            // Keeps a POI when navigationHelper reports its coordinates within maxAirDistance of
            // the search point; the input order is preserved.
            if (navigationHelper.isWithinProvidedDistance(pointOfInterest.getPoiCoordinates(), point, maxAirDistance))
            {
                filteredPois.add(pointOfInterest);
            }
        }

        return filteredPois;
    }

    /**
     * Retrieves all {@link Trip}s which {@link Destination.DestinationSourceType} is as given.
     *
     * @param sourceType  The given source type.
     * @param destinations The {@link Destination}s to filter.
     * @param maxCount     The maximum number of {@link Trip}s to return.
     *
     * @return A {@link Single} containing the subset of a given {@link List}
     * of {@link Trip}s which source type matches the given one.
     */
    private Single<List<Trip>> getListOfType(final Destination.DestinationSourceType sourceType, List<Destination> destinations, int maxCount)
    {
        // CollectionsKt.filter returns a new list, so the sort and subList below work on that list
        // and not on the repository's list.
        List<Destination> list = CollectionsKt.filter(destinations, new Function1<Destination, Boolean>()
        {
            @Override public Boolean invoke(Destination object)
            {
                // RECENT is inclusive: any destination that is not LEARNED passes, whatever its
                // source type. Every other requested type needs an exact match.
                if (sourceType == Destination.DestinationSourceType.RECENT)
                {
                    return object.getSourceType() != Destination.DestinationSourceType.LEARNED;
                }

                return (object.getSourceType() == sourceType);
            }
        });

        if (sourceType == Destination.DestinationSourceType.RECENT)
        {
            // Only RECENT results are ordered newest interaction first; LEARNED results keep the
            // repository's order.
            Collections.sort(list, interactionTimeComparator);
        }

        // Truncating after the sort keeps the maxCount most recent destinations.
        if (list.size() > maxCount)
        {
            list = list.subList(0, maxCount);
        }


        List<Trip> trips = new ArrayList<>();
        for (Destination f : list)
        {
            // Every destination becomes a USER trip, whichever source type selected it.
            trips.add(tripFactory.createTrip(f, Trip.TripSourceType.USER, null));
        }

        return Single.just(trips);
    }

    /**
     * Internally helper method to retrieve only the upcoming {@link List} of {@link Trip}s.
     *
     * @param trips    The {@link List} of {@link Trip}s to use.
     * @param maxCount The maximum number of {@link Trip}s to return.
     *
     * @return A {@link List} of arrival-time based sorted {@link Trip}s.
     */
    private List<Trip> getUpcomingTrips(List<Trip> trips, int maxCount)
    {
        List<Trip> list = CollectionsKt.filter(trips, new Function1<Trip, Boolean>()
        {
            @Override public Boolean invoke(Trip object)
            {
                // now is read again for each trip, and a trip must arrive strictly after it. Trips
                // without an arrival time are dropped.
                Date now = dateFactory.getNow();
                return (object.getArrivalTime() != null && object.getArrivalTime().after(now));
            }
        });

        if (!list.isEmpty())
        {
            // Sorts ascending by arrival time so the soonest trip comes first, which getNext
            // relies on when it asks for a single trip.
            CollectionsKt.sortBy(list, new Function1<Trip, Comparable>()
            {
                @Override public Comparable invoke(Trip object)
                {
                    return object.getArrivalTime();
                }
            });
        }

        // Example: arrivals at now+1h, now-1h, now+30m and one with no arrival, with maxCount 2,
        // leave now+30m then now+1h. An empty filter result returns a new empty list.
        if (list.size() > 0)
        {
            if (list.size() > maxCount)
            {
                return list.subList(0, maxCount);
            }
            else
            {
                return list;
            }
        }
        else
        {
            return new ArrayList<>();
        }
    }

    /**
     * Internally helper method to retrieve only the upcoming {@link List} of {@link Trip}s.
     *
     * @param trips             The {@link List} of {@link Trip}s to use.
     * @param maxCount          The maximum number of {@link Trip}s to return.
     * @param toleranceInMillis How far in the past an arrival time may lie and still count as upcoming.
     *
     * @return A {@link List} of arrival-time based sorted {@link Trip}s.
     */
    private List<Trip> getUpcomingTripsWithTolerance(List<Trip> trips, int maxCount, final long toleranceInMillis)
    {
        List<Trip> list = CollectionsKt.filter(trips, new Function1<Trip, Boolean>()
        {
            @Override public Boolean invoke(Trip object)
            {
                // Same filter as getUpcomingTrips, except that the cutoff comes from
                // dateFactory.minusMillis(toleranceInMillis) instead of getNow, recomputed for
                // each trip.
                Date now = dateFactory.minusMillis(toleranceInMillis);
                return (object.getArrivalTime() != null && object.getArrivalTime().after(now));
            }
        });

        if (!list.isEmpty())
        {
            CollectionsKt.sortBy(list, new Function1<Trip, Comparable>()
            {
                @Override public Comparable invoke(Trip object)
                {
                    return object.getArrivalTime();
                }
            });
        }

        // Sorting and truncation work exactly as in getUpcomingTrips.
        if (list.size() > 0)
        {
            if (list.size() > maxCount)
            {
                return list.subList(0, maxCount);
            }
            else
            {
                return list;
            }
        }
        else
        {
            return new ArrayList<>();
        }
    }

    /**
     * @param trips The {@link List} of {@link Trip}s to use.
     *
     * @return A {@link List} of arrival-time based sorted {@link Trip}s.
     */
    private List<Trip> getSortedTrips(List<Trip> trips)
    {
        // An empty list is returned as it is.
        if (trips.isEmpty())
        {
            return trips;
        }


        // Collections.sort reorders the given list itself, ascending by arrival time, and that
        // same list is returned.
        Collections.sort(trips, new Comparator<Trip>()
        {
            @Override public int compare(Trip lhs, Trip rhs)
            {
                // A missing arrival time maps to Long.MAX_VALUE, so undated trips sort after every
                // dated one, and Long.compare orders the two values without subtraction
                // overflowing. Example: arrivals at 500 and none give 500 first, then the undated
                // trip.
                long lhTimeMillis = (lhs.getArrivalTime() == null) ? Long.MAX_VALUE : lhs.getArrivalTime().getTime();
                long rhTimeMillis = (rhs.getArrivalTime() != null) ? rhs.getArrivalTime().getTime() : Long.MAX_VALUE;

                return Long.compare(lhTimeMillis, rhTimeMillis);
            }
        });

        return trips;
    }

    /**
     * Singleton: Private static inner class to ensure that the {@link TripProviderService}
     * singleton is only allocated when needed.
     */
    private static class InstanceLoader
    {
        /* Constant members. */
        private static final TripProviderService INSTANCE = new TripProviderService();
    }
}
