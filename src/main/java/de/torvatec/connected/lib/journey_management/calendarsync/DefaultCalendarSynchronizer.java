/*
 * Builds trips from the coming week of calendar events and reconciles them with stored trips,
 * destinations and per-event sync records. synchronize loads destinations, trips and events
 * together through Single.zip. combineJourneys then passes each event to resolveTrip, which adds,
 * updates or keeps a trip with the help of addTripFromCalendar, updateTrip, buildTrip and
 * findDestination. Destinations are matched by a name-and-address DestinationKey, so events at the
 * same place share one Destination object. The combine step writes to calendarStorage as it goes,
 * and the result holds the resolved trips plus the ids of inactive calendar trips that have no
 * matching fetched event.
 */
package de.torvatec.connected.lib.journey_management.calendarsync;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;
import de.torvatec.connected.lib.journey_management.calendarsync2.CalendarSync;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class DefaultCalendarSynchronizer implements CalendarSynchronizer {
    private final CalendarRepository                queryService;
    /**
     * Per-event sync records. They are read for the edited and deleted flags and written when an
     * event is saved, its location is updated or it is deleted.
     */
    private final CalendarEventRepository           calendarStorage;
    private final JourneyFactory                    destinationFactory;
    /**
     * Source of the stored trips and destinations, which are mapped to domain objects through the
     * converter below.
     */
    private final JourneyDataSource                 journeyManagementQuery;
    private final DatabaseConverter journeyDatabaseModelFactory;

    private final Analytics analyticsSender;

    public DefaultCalendarSynchronizer(CalendarRepository queryService,
                                       CalendarEventRepository calendarStorage,
                                       JourneyFactory destinationFactory,
                                       JourneyDataSource journeyManagementQuery,
                                       DatabaseConverter journeyDatabaseModelFactory,
                                       Analytics analyticsSender) {
        // Each dependency is checked for null here, so a null argument fails at construction
        // rather than during a sync.
        Intrinsics.checkParameterIsNotNull(queryService, "queryService");
        Intrinsics.checkParameterIsNotNull(calendarStorage, "calendarStorage");
        Intrinsics.checkParameterIsNotNull(destinationFactory, "destinationFactory");
        Intrinsics.checkParameterIsNotNull(journeyManagementQuery, "journeyManagementQuery");
        Intrinsics.checkParameterIsNotNull(journeyDatabaseModelFactory, "journeyDatabaseModelFactory");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.queryService = queryService;
        this.calendarStorage = calendarStorage;
        this.destinationFactory = destinationFactory;
        this.journeyManagementQuery = journeyManagementQuery;
        this.journeyDatabaseModelFactory = journeyDatabaseModelFactory;
        this.analyticsSender = analyticsSender;
    }

    @Override public Single<CalendarSync> synchronize() {
        // Deferred so that the time window and the three queries are created afresh on each
        // subscription, not when synchronize() is called.
        Single<CalendarSync> syncSingle = Single.defer(new Callable<Single<CalendarSync>>() {
            @Override public Single<CalendarSync> call() {
                Calendar startCalendar = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(startCalendar, "calendar");
                long startTime = startCalendar.getTimeInMillis();
                // The window runs from now to the same wall-clock time seven days later. That is
                // normally 604,800,000 ms, but it is one hour more or less if a daylight-saving
                // shift falls inside it.
                startCalendar.add(Calendar.DAY_OF_MONTH, 7);
                long endTime = startCalendar.getTimeInMillis();
                // zip waits for all three sources and errors if any one of them errors, so no
                // partial sync is combined.
                return Single.zip(fetchDestinations(),
                        fetchTrips(),
                        fetchCalendarEvents(startTime, endTime), new Function3<List<Destination>, List<Trip>, List<CalendarEvent>, CalendarSync>() {
                            @Override public CalendarSync apply(List<Destination> allDestinations,
                                                                List<Trip> allTrips,
                                                                List<CalendarEvent> calendarEvents) {
                                Intrinsics.checkParameterIsNotNull(allDestinations, "allDestinations");
                                Intrinsics.checkParameterIsNotNull(allTrips, "allTrips");
                                Intrinsics.checkParameterIsNotNull(calendarEvents, "calendarEvents");
                                // combineJourneys writes to calendarStorage and analytics, so
                                // these side effects run on whatever thread zip emits from.
                                return combineJourneys(allDestinations, allTrips, calendarEvents);
                            }
                        });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(syncSingle, "Single.defer<CalendarSyn\u2026}\n            )\n        }");
        return syncSingle;
    }

    @Override public Completable deleteTrip(final Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        Completable deleteTransaction = Completable
                .fromRunnable(new Runnable() {
                    @Override public final void run() {
                        // A calendar trip's id is its event's id (see buildTrip), so the trip id
                        // selects the stored event record. Nothing runs until the Completable is
                        // subscribed.
                        calendarStorage.deleteEvent(trip.getId());
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(deleteTransaction, "Completable.fromRunnable\u2026eleted(trip.id)\n        }");
        return RxUtilsKt.subscribeOnIO(deleteTransaction);
    }

    private CalendarSync combineJourneys(List<Destination> destinations,
                                         List<Trip> trips,
                                         List<CalendarEvent> events) {
        // Despite its name, this list collects the id of every fetched event. It is handed to
        // deleteEventsNotIn once the loop is done. Both lists are sized to the event count.
        final ArrayList deletedIds = new ArrayList(events.size());
        ArrayList resultTrips = new ArrayList(events.size());

        // Only trips that were created from calendar events take part in the sync
        Collection<Trip> filteredTrips = new ArrayList<>();
        for (Trip trip : trips) {
            if (trip.getSourceType() == Trip.TripSourceType.CALENDAR) {
                filteredTrips.add(trip);
            }
        }
        List<Trip> calendarTrips = (List<Trip>) filteredTrips;

        // Keyed by trip id, which equals the event id for calendar trips. If two trips share an
        // id, the later one wins. The capacity is derived from the trip count and is never below
        // 16.
        Map<String, Trip> tripsByEventId = new LinkedHashMap<>(
                RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(calendarTrips, 10)), 16));
        for (Trip trip : calendarTrips) {
            tripsByEventId.put(trip.getId(), trip);
        }

        // If two stored destinations share a name and address, the later one replaces the earlier.
        Map<DestinationKey, Destination> destinationsByKey = new LinkedHashMap<>(
                RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(destinations, 10)), 16));
        for (Destination destination : destinations) {
            destinationsByKey.put(new DestinationKey(destination.getName(), destination.getAddress()), destination);
        }
        // A mutable copy is needed because the loop below adds each resolved trip's destination to
        // it.
        Map<DestinationKey, Destination> destinationsMap = MapsKt.toMutableMap(destinationsByKey);


        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            CalendarEvent event = (CalendarEvent) iterator.next();
            // The id is recorded before resolveTrip, so an event counts as present even when it
            // yields no trip.
            deletedIds.add(event.getId());
            Trip trip = resolveTrip(event, tripsByEventId, destinationsMap);
            if (trip != null) {
                resultTrips.add(trip);
                // Registering the final destination lets later events at the same name and address
                // reuse this exact Destination object.
                destinationsMap.put(keyOf(trip.getFinalDestination()), trip.getFinalDestination());
            }
        }

        // Called only after the loop, so it receives the complete id list for this window.
        calendarStorage.deleteEventsNotIn(deletedIds);
        List inactiveTripNames = collectInactiveTripNames(calendarTrips, CollectionsKt.toSet(events));
        return new CalendarSync(resultTrips, inactiveTripNames);
    }

    /**
     * Returns a trip for the result, or null when the event should add nothing. A null comes from
     * a deleted event, an event with no resolvable destination, or an unchanged trip.
     */
    private Trip resolveTrip(CalendarEvent event, Map<String, Trip> tripsByEventId, Map<DestinationKey, Destination> destinationsMap) {
        Boolean isEdited;
        String eventId = event.getId();
        Trip tripForEvent = tripsByEventId.get(eventId);
        if (tripForEvent != null) {
            // A null flag means no stored record for this event. In that case the trip is rebuilt
            // with its current status, and the event is saved again through addTripFromCalendar.
            isEdited = this.calendarStorage.isEdited(eventId);
            if (isEdited == null) {
                tripForEvent = addTripFromCalendar(event, tripForEvent.getStatus(), destinationsMap);
            } else if (!isEdited) {
                // updateTrip returns null when nothing changed, which leaves an existing trip out
                // of resultTrips.
                tripForEvent = updateTrip(event, tripForEvent, destinationsMap);
            }
            // an edited trip is returned as it is
        } else if (!this.calendarStorage.isDeleted(eventId)) {
            // An event with no trip and no deleted flag becomes a new trip that starts as
            // INACTIVE.
            tripForEvent = addTripFromCalendar(event, Trip.TripStatus.INACTIVE, destinationsMap);
        }
        return tripForEvent;
    }

    private Trip addTripFromCalendar(CalendarEvent event, Trip.TripStatus status, Map<DestinationKey, Destination> destinationsMap) {
        // The event is saved and the analytics event is tracked only when a destination was found
        // and a trip was built.
        Trip calendarTrip = buildTrip(event, status, destinationsMap);
        if (calendarTrip != null) {
            this.calendarStorage.saveEvent(event);
            this.analyticsSender.track(AnalyticsEvent.ADD_LOCATION_FROM_CALENDAR);
            return calendarTrip;
        }
        return null;
    }

    private Trip updateTrip(CalendarEvent event, Trip trip, Map<DestinationKey, Destination> destinationsMap) {
        Trip calendarTrip;
        // A changed title or start date rebuilds the whole trip from the event, keeping the trip's
        // status.
        if (!Intrinsics.areEqual(trip.getName(), event.getTitle()) || !Intrinsics.areEqual(trip.getArrivalTime(), event.getStartDate()) ) {
            calendarTrip = buildTrip(event, trip.getStatus(), destinationsMap);
        } else {
            Destination destination = findDestination(event, destinationsMap);
            // Destinations are compared by name and address, not identity, so a reused Destination
            // object with the same key counts as unchanged.
            if (destination != null && !Intrinsics.areEqual(keyOf(destination), keyOf(trip.getFinalDestination()))) {
                // Copies the trip with the newly found destination passed in.
                calendarTrip = Trip.copy$default(trip, null, null, destination, null, null, null, null, null, 251, null);
            } else {
                // Same title, start time and destination: nothing to update.
                return null;
            }
        }
        if (calendarTrip != null) {
            // The stored event record is updated with the address of the trip's final destination,
            // whichever branch produced it.
            this.calendarStorage.updateEventLocation(event.getId(), calendarTrip.getFinalDestination().getAddress());
            return calendarTrip;
        }
        return null;
    }

    // Ids of inactive trips whose calendar event is no longer among the given events
    private List<String> collectInactiveTripNames(List<Trip> trips,
                                                        Set<CalendarEvent> events) {
        // Keeps INACTIVE trips whose id matches no fetched event. Active trips are never reported.
        Collection filteredTrips = new ArrayList();
        for (Trip trip : trips) {
            if (trip.getStatus() == Trip.TripStatus.INACTIVE) {
                boolean hasMatchingEvent = false;
                // This is a linear scan by id over the event set for each inactive trip, so the
                // cost grows as trips × events.
                for (CalendarEvent event : events) {
                    if (Intrinsics.areEqual(event.getId(), trip.getId())) {
                        hasMatchingEvent = true;
                        break;
                    }
                }
                if (!hasMatchingEvent) {
                    filteredTrips.add(trip);
                }
            }
        }

        // Maps each kept trip to its id. An empty input gives an empty list.
        Collection   mapped = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredTrips, 10));

        Iterator     iterator  = filteredTrips.iterator();
        while (iterator.hasNext()) {
            Trip trip  = (Trip) iterator.next();
            Collection item = (Collection) mapped;
            item.add(trip.getId());
        }
        return (List) mapped;
    }

    private Single<List<CalendarEvent>> fetchCalendarEvents(long startTime, long endTime) {
        // distinct keeps the first event for each id and drops later duplicates, then toList
        // collects the stream into one list.
        Single<List<CalendarEvent>> calendarEvents = this.queryService.observeEvents(startTime, endTime, CalendarRepository.LookupMode.LOOKUP_AND_REQUIRE_VALID)
                .distinct(CalendarEventIdFunction.INSTANCE).toList();
        Intrinsics.checkExpressionValueIsNotNull(calendarEvents, "queryService\n           \u2026ent\n            .toList()");
        return calendarEvents;
    }

    private Single<List<Destination>> fetchDestinations() {
        Single<List<Destination>> destinations = this.journeyManagementQuery
                .getDestinations(true).map(new Function<List<? extends DestinationDatabaseModel>, List<Destination>>() {
                    @Override
                    public List<Destination> apply(List<? extends DestinationDatabaseModel> destinationDatabaseModels) {
                        Intrinsics.checkParameterIsNotNull(destinationDatabaseModels, "destinationDatabaseModels");
                        Iterable models = (Iterable)destinationDatabaseModels;

                        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10)));

                        Iterator destinationsIterator = models.iterator();
                        while (destinationsIterator.hasNext()) {
                            Object item = destinationsIterator.next();
                            destination.add(journeyDatabaseModelFactory
                                    .toDestination((DestinationDatabaseModel) item));
                        }
                        return (List<Destination>) destination;
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(destinations, "journeyManagementQuery.s\u2026          }\n            }");
        return destinations;
    }

    private Single<List<Trip>> fetchTrips() {
        Single<List<Trip>> trips = this.journeyManagementQuery
                .getTrips(true).map(new Function<List<? extends TripDatabaseModel>, List<Trip>>() {
                    @Override public List<Trip> apply(List<? extends TripDatabaseModel> tripDatabaseModels) {
                        Intrinsics.checkParameterIsNotNull(tripDatabaseModels, "tripDatabaseModels");

                        Iterable models = (Iterable)tripDatabaseModels;
                        Collection trips = (Collection)new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));

                        Iterator tripIterator  = models.iterator();
                        while (tripIterator.hasNext()) {
                            Object item = tripIterator.next();
                            trips.add(journeyDatabaseModelFactory
                                    .toTrip((TripDatabaseModel) item));
                        }
                        return (List) trips;
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(trips, "journeyManagementQuery.s\u2026          }\n            }");
        return trips;
    }

    /**
     * The trip takes the event id as its id, the title as its name and the start date as its
     * arrival time. It gets an empty list and source type CALENDAR. The result is null when no
     * destination is found.
     */
    private Trip buildTrip(CalendarEvent event, Trip.TripStatus status, Map<DestinationKey, Destination> destinationsMap) {
        Destination destinationResult = findDestination(event, destinationsMap);
        return (Trip) (destinationResult != null
                ? new Trip(event.getId(), event.getTitle(), destinationResult,                                            CollectionsKt.emptyList(), Trip.TripSourceType.CALENDAR, event.getStartDate(), status, null, 128, null)
                : null);
    }

    private Destination findDestination(CalendarEvent event, Map<DestinationKey, Destination> destinationsMap) {
        // The factory derives a candidate destination from the event. A null here means the event
        // yields no trip.
        Destination destinationResult = destinationFactory.journeyFromCalendarEvent(event);

        if (destinationResult != null) {
            // An already known destination with the same name and address is returned in place of
            // the candidate, so trips share one instance.
            Destination found = destinationsMap.get(new DestinationKey(destinationResult.getName(),
                                                                 destinationResult.getAddress()));
            if (found != null) {
                return found;
            }
            return destinationResult;
        }
        return null;
    }

    private DestinationKey keyOf(Destination destination) {
        return new DestinationKey(destination.getName(), destination.getAddress());
    }

    /**
     * Map key that makes two destinations equal when their name and address are equal. Both values
     * must be non-null.
     */
    private static final class DestinationKey {
        private final String name;
        private final String address;

        public DestinationKey(String name, String address) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(address, "address");
            this.name = name;
            this.address = address;
        }

        @Override public boolean equals(Object other) {
            DestinationKey key;
            if (this != other) {
                Object otherCopy2 = other instanceof DestinationKey ? other : null;
                key = (DestinationKey) otherCopy2;
                // Equal only to another DestinationKey with an equal name and an equal address.
                if (key != null && Intrinsics.areEqual(this.name, key.name) && Intrinsics.areEqual(this.address, key.address)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the two string hashes. For example, name "a" (hash 97) and address "b" (hash
         * 98) give 31 × 97 + 98 = 3105.
         */
        @Override public int hashCode() {
            String isNotEmptyString = this.name;
            int result = isNotEmptyString != null ? ((Object) isNotEmptyString).hashCode() : 0;
            int newResult = 31 * result;
            String hasIsNotEmptyString = this.address;
            return newResult + (hasIsNotEmptyString != null ? hasIsNotEmptyString.hashCode() : 0);
        }

        @Override public String toString() {
            return "DestinationKey(name=" + this.name + ", address=" + this.address + ")";
        }
    }
}
