/*
 * Picks, from a list of trips, the one whose leave time is earliest among those falling inside a
 * thirty-minute window either side of the date provider's reference point.
 * retrieveNextTripToStartNavigation asks the commute data source for travel data on the trips and
 * hands the resulting list to a private method. That method pairs each commute entry with the trip
 * of the same id and derives a leave time as arrival minus total travel seconds. It keeps the
 * pairs whose leave time is inside the window and emits the trip with the earliest one. The date
 * provider is shared by the leave-time arithmetic and the window bounds.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SmartNavService implements ISmartNavService {
    private final CommuteDataSource commuteDataService;
    private final DateProvider dateFactory;
    /**
     * Holds 1,800,000, the half-width of the leave-time window, applied both backward and forward
     * by isWithinTimeInterval.
     */
    private final long THIRTY_MINUTES_IN_MILLISECONDS;

    public SmartNavService(CommuteDataSource commuteDataService, DateProvider dateFactory) {
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
        this.commuteDataService = commuteDataService;
        this.dateFactory = dateFactory;
        this.THIRTY_MINUTES_IN_MILLISECONDS = TimeUnit.MINUTES.toMillis(30);
    }

    @Override
    public Maybe<Trip> retrieveNextTripToStartNavigation(final List<Trip> trips) {
        Intrinsics.checkParameterIsNotNull(trips, "trips");
        // The source's result is assigned to a Maybe here, so it is a Single. flatMapMaybe turns
        // its one list into at most one trip, and an error from the data source passes straight
        // through to the subscriber.
        Maybe tripObservable = this.commuteDataService.observeCommuteDataForTrips((Collection) trips).flatMapMaybe(new Function<List<CommuteData>, Maybe<Trip>>() {
            @Override
            public Maybe<Trip> apply(List<CommuteData> commuteDataList) {
                Intrinsics.checkParameterIsNotNull(commuteDataList, "commuteDataList");
                return SmartNavService.this.getTripWithClosestTimeToLeaveWithinTimeInterval(commuteDataList, trips);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(tripObservable, "commuteDataService.getCo… trips)\n                }");
        return tripObservable;
    }

    /**
     * Works in three passes: join commute entries to trips, filter by window, then pick the
     * minimum. Example: arrival 09:00 with 1,200 travel seconds gives a leave time of 08:40. If
     * the window runs from 08:20 to 09:20 that pair is kept, and it beats another kept pair
     * leaving at 08:55.
     */
    private final Maybe<Trip> getTripWithClosestTimeToLeaveWithinTimeInterval(List<CommuteData> commuteDataList, List<Trip> trips) {
        Object tripAndCommuteData;
        Maybe resultObservable;
        Iterable commuteDataIterable = (Iterable) commuteDataList;
        Collection tripsWithCommuteData = (Collection) new ArrayList();
        Iterator iterator = commuteDataIterable.iterator();
        // Commute entries drive the join. An entry with no trip of equal id is dropped, and a trip
        // with no commute entry never becomes a candidate. Two entries with the same id each yield
        // a pair with that trip.
        while (iterator.hasNext()) {
            CommuteData commuteData = (CommuteData) iterator.next();
            List tripList = trips;
            Iterator tripIterator = tripList.iterator();
            Object foundTrip = null;
            while (true) {
                if (!tripIterator.hasNext()) {
                    break;
                }
                Object next = tripIterator.next();
                // Only the first trip whose id equals the entry's id is used; Intrinsics.areEqual
                // also counts two null ids as equal.
                if (Intrinsics.areEqual((Object) ((Trip) next).getId(), (Object) commuteData.getId())) {
                    foundTrip = next;
                    break;
                }
            }
            Trip matchingTrip = (Trip) foundTrip;
            if (matchingTrip != null) {
                tripAndCommuteData = TuplesKt.to(matchingTrip, commuteData);
            } else {
                tripAndCommuteData = null;
            }
            if (tripAndCommuteData != null) {
                ((Collection) tripsWithCommuteData).add(tripAndCommuteData);
            }
        }
        Iterable iterable = (List) tripsWithCommuteData;
        Collection tripsWithinTimeInterval = (Collection) new ArrayList();
        for (Object element : iterable) {
            Pair pair = (Pair) element;
            Object candidate = element;
            Date timeToLeave = timeToLeave((Trip) pair.getFirst(), (CommuteData) pair.getSecond());
            // A pair whose leave time cannot be computed is excluded rather than treated as in
            // range.
            if (timeToLeave != null ? isWithinTimeInterval(timeToLeave) : false) {
                tripsWithinTimeInterval.add(candidate);
            }
        }
        // Sorts ascending by leave time, recomputing it for every comparison, and takes the first,
        // so the earliest leave time wins. Because sortedWith is stable, ties go to the pair whose
        // commute entry came first. An empty candidate list gives null here.
        Pair tripAndCommuteDataClosestToLeave = (Pair) CollectionsKt.firstOrNull(CollectionsKt.sortedWith((Iterable) (List) tripsWithinTimeInterval, (Comparator) new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                final Pair firstPair = (Pair) o;
                final Pair secondPair = (Pair) o1;
                return ComparisonsKt.compareValues((Comparable) SmartNavService.this.timeToLeave((Trip) firstPair.getFirst(), (CommuteData) firstPair.getSecond()),
                        (Comparable) SmartNavService.this.timeToLeave((Trip) secondPair.getFirst(), (CommuteData) secondPair.getSecond()));
            }
        }));
        Trip resultTrip = tripAndCommuteDataClosestToLeave != null ? (Trip) tripAndCommuteDataClosestToLeave.getFirst() : null;
        // No candidate becomes an empty Maybe rather than an error, so the subscriber just sees
        // completion with no trip.
        if (resultTrip != null) {
            resultObservable = Maybe.just((Object) resultTrip);
            Intrinsics.checkExpressionValueIsNotNull(resultObservable, "Maybe.just(resultTrip)");
        } else {
            resultObservable = Maybe.empty();
            Intrinsics.checkExpressionValueIsNotNull(resultObservable, "Maybe.empty()");
        }
        return resultObservable;
    }

    // The trip's time moved back by the commute's travel time; null when either is missing.
    private final Date timeToLeave(Trip trip, CommuteData commuteData) {
        Date timeToLeave = trip.getArrivalTime();
        if (timeToLeave != null) {
            Integer travelTime = commuteData.getTotalTravelTimeSeconds();
            if (travelTime != null) {
                // Negating the seconds makes plusSeconds step backward in time; intValue unboxes
                // the travel time, which was checked for null just above.
                timeToLeave = this.dateFactory.plusSeconds(timeToLeave, -travelTime.intValue());
            } else {
                timeToLeave = null;
            }
            return timeToLeave;
        }
        return null;
    }

    private final boolean isWithinTimeInterval(Date date) {
        // Both bounds are requested from the date provider afresh on every call, thirty minutes
        // back and thirty minutes forward.
        return DateUtilsKt.isBetween(date, this.dateFactory.minusMillis(this.THIRTY_MINUTES_IN_MILLISECONDS), this.dateFactory.plusMillis(this.THIRTY_MINUTES_IN_MILLISECONDS));
    }
}
