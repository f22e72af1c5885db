/*
 * Keeps locally stored trips and destinations in step with a remote journey service and the device
 * calendar. Local edits are written through the repository first; on success a signal on the
 * shared relay asks for a sync. A sync replays stored offline deletes and saves against the remote
 * service, downloads journeys using stored id mappings, saves them, and records the sync time.
 * clearJourneys must run once to start the three long-lived subscriptions. Until it runs, and
 * until an unlock or login event arrives, relay signals have no listener and are dropped. App
 * activation pulls calendar changes, and logout clears the sync date and all trips.
 */
package de.torvatec.connected.lib.journey_management.api;

import android.annotation.SuppressLint;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.calendarsync.CalendarSynchronizer;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationType;
import de.torvatec.connected.lib.journey_management.model.Destination.FavoriteInfo;
import de.torvatec.connected.lib.journey_management.model.Destination.FavoriteSyncStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.model.Trip.ClimatizingState;
import de.torvatec.connected.lib.journey_management.model.Trip.TripSourceType;
import de.torvatec.connected.lib.journey_management.model.Trip.TripStatus;
import de.torvatec.connected.lib.journey_management.repository.JourneyRepository;
import de.torvatec.connected.lib.journey_management.repository.LastSyncStorage;
import de.torvatec.connected.lib.journey_management.api2.JourneyApi;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JourneySyncImpl implements JourneyManager {
    private final JourneyApi journeyService;
    private final JourneyRepository journeyPersistence;
    private final LastSyncStorage lastSyncStorage;
    private final CalendarSynchronizer calendarJourneyHelper;
    /**
     * Supplies the unlock/login, app-active and logout event streams that drive every background
     * subscription here.
     */
    private final Session2 eventsProvider;
    private final DateProvider dateFactory;
    private final Logger logger;
    /**
     * Shared sync trigger: each accepted Unit queues one offline sync run in observeSyncRequests.
     */
    private final Relay<Unit> syncRequests;

    public JourneySyncImpl(JourneyApi journeyService, JourneyRepository journeyPersistence,
                           LastSyncStorage lastSyncStorage,
                           CalendarSynchronizer calendarJourneyHelper, Session2 eventsProvider,
                           DateProvider dateFactory) {
        this.journeyService = journeyService;
        this.journeyPersistence = journeyPersistence;
        this.lastSyncStorage = lastSyncStorage;
        this.calendarJourneyHelper = calendarJourneyHelper;
        this.eventsProvider = eventsProvider;
        this.dateFactory = dateFactory;
        this.logger = LoggerFactory.getLogger("app");
        // Serialized because accepts come from completion callbacks on arbitrary threads, and a
        // relay must not be fed concurrently.
        this.syncRequests = PublishRelay.<Unit>create().toSerialized();
    }

    @Override
    public void clearJourneys() {
        // Call once only: each call subscribes again, so every later event would start duplicate
        // sync runs.
        observeSyncRequests();
        syncCalendarChanges();
        observeLogout();
    }

    @Override
    @SuppressLint({"RxLeakedSubscription"})
    public void stopJourneys() {
        // Requests one sync run. The relay keeps no value, so the request is lost if no
        // unlock/login event has opened the sync loop yet.
        syncRequests.accept(Unit.INSTANCE);
    }

    @Override
    public void addDestination(String name, String address, LatLng coordinates, DestinationSourceType sourceType, DestinationType type) {
        // The id comes from buildDestinationId, so adding a destination with the same name,
        // address and coordinates yields the same id as an existing one.
        saveDestination(new Destination(buildDestinationId(name, address, coordinates), name, address, coordinates.latitude, coordinates.longitude, sourceType, type, this.dateFactory.getNow(), null, new FavoriteInfo(null, null), 256, null));
    }

    @Override
    public void renameJourney(Destination destination, String newName) {
        // Mask 893 is binary 1101111101; only the second and eighth bits are clear, so the copy
        // takes newName and the current time and keeps every other field.
        saveDestination(Destination.copy$default(destination, null, newName, null, 0.0d, 0.0d, null, null, this.dateFactory.getNow(), null, null, 893, null));
    }

    @Override
    public void setJourneyFlag(Destination destination, boolean syncPending) {
        // Mask 511 sets the first nine bits, so only favoriteInfo is replaced. The inner mask 1
        // keeps its first field and sets the status to SYNC_PENDING when true, or null when false.
        saveDestination(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, FavoriteInfo.copy$default(destination.getFavoriteInfo(), null, syncPending ? FavoriteSyncStatus.SYNC_PENDING : null, 1, null), 511, null));
    }

    @Override
    public void removeJourney(Destination destination) {
        removeDestination(destination);
    }

    @Override
    public Trip createTrip(Destination finalDestination, TripSourceType sourceType, Date startDate) {
        // Mask 64 leaves the seventh argument, the status, at its default; the given start date
        // fills the sixth slot.
        Trip trip = new Trip(generateUuid(), finalDestination.getName(), finalDestination, CollectionsKt.emptyList(), sourceType, startDate, null, ClimatizingState.NOT_CLIMATIZING, 64, null);
        saveTripAndSync(trip);
        return trip;
    }

    @Override
    public void updateJourneyDate(Trip trip, Date newStartDate) {
        // Mutates the caller's Trip in place before saving, so the caller sees the new value even
        // if the save fails.
        trip.setArrivalTime(newStartDate);
        saveTripAndSync(trip);
    }

    @Override
    public void deleteJourney(Trip trip) {
        // Mask 191 is binary 10111111; only the seventh bit is clear, so the copy changes just the
        // status to ACTIVE.
        saveTripAndSync(Trip.copy$default(trip, null, null, null, null, null, null, TripStatus.ACTIVE, null, 191, null));
    }

    @Override
    public Trip createTrip(Destination destination, TripSourceType sourceType) {
        Trip trip = buildTrip(destination, sourceType);
        saveTripAndSync(trip);
        return trip;
    }

    @Override
    public Single<Trip> observeJourney(Trip trip) {
        Trip activeTrip = Trip.copy$default(trip, null, null, null, null, null, null, TripStatus.ACTIVE, null, 191, null);
        // Nothing is saved until the caller subscribes. The Single then emits the ACTIVE copy
        // after the local save, and the relay has already been signalled.
        Single<Trip> single = persistTrip(activeTrip).toSingleDefault(activeTrip);
        return single;
    }

    @Override
    public Single<Trip> observeJourneys(Trip trip) {
        // Same as observeJourney, but the copy is stored with PENDING status.
        Trip pendingTrip = Trip.copy$default(trip, null, null, null, null, null, null, TripStatus.PENDING, null, 191, null);
        Single<Trip> single = persistTrip(pendingTrip).toSingleDefault(pendingTrip);
        return single;
    }

    @Override
    public void updateJourney(Trip trip) {
        // Delegates to deleteTripRemotely: the trip is marked deleted locally, removed from the
        // calendar, and then a sync is requested.
        deleteTripRemotely(trip);
    }

    @Override
    public Completable finishJourney(Trip trip) {
        // The remote save runs first; the local save runs only if it succeeds. Unlike persistTrip,
        // this does not signal the relay.
        Completable completable = this.journeyService.saveTrip(trip).andThen(JourneyRepository.JourneyRepositoryDefaults.saveTrip(this.journeyPersistence, trip, true, false, 4, null));
        return completable;
    }

    // Re-runs the offline sync on every unlock/login event and on each explicit sync request.
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void observeSyncRequests() {
        // switchMap drops the running loop on each unlock/login event and opens a new one.
        // startWith makes the new loop sync at once. concatMapSingleDelayError runs queued
        // requests one at a time, and a failing run does not stop later requests.
        this.eventsProvider.unlockOrLoginEvents()
                .switchMap(event -> this.syncRequests.startWith(Unit.INSTANCE)
                        .concatMapSingleDelayError(request -> syncOfflineActions().toSingleDefault(Unit.INSTANCE)))
                .subscribe(result -> this.logger.debug("Successfully fetched trips and destinations"),
                        error -> this.logger.warn("Error fetching trips and destinations", error));
    }

    /**
     * Steps run in order: replay offline actions, read id mappings and the id set together, load
     * journeys, and save each one as it arrives. The sync date is stored only if every step
     * completes; a failed replay skips the download.
     */
    private final Completable syncOfflineActions() {
        Completable completable = buildOfflineActions().andThen(Single.zip(this.journeyPersistence.getPerseusIds(), this.journeyPersistence.getFavoriteDestinationIds(), MappingsZipper.INSTANCE).flatMapCompletable(pair -> {
            Map<String, Long> mappings = pair.getFirst();
            Set<String> perseusSyncErrorIds = pair.getSecond();
            return this.journeyService.loadJourneys(mappings, perseusSyncErrorIds).flatMapCompletable(journey -> {
                this.logger.debug("fetched journey: " + journey);
                return this.journeyPersistence.saveJourney(journey);
            });
        })).doOnComplete(() -> this.lastSyncStorage.saveLastSyncDate(this.dateFactory.getNow()));
        return completable;
    }

    private final Completable buildOfflineActions() {
        // Trip deletes, trip saves and destination work run concurrently. Destination deletes must
        // all finish before destination saves start. The merge fails on the first error and
        // disposes the rest.
        Completable completable = this.journeyPersistence.getOfflineActions().flatMapCompletable(offlineActions -> Completable.mergeArray(
                updateTrips(offlineActions.getDeletedTrips()),
                syncTrips(offlineActions.getSavedTrips()),
                updateDestinations(offlineActions.getDeletedDestinations()).andThen(syncDestinations(offlineActions.getSavedDestinations()))));
        return completable;
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void syncCalendarChanges() {
        // Each app-active event runs one calendar synchronization, one at a time. A result with no
        // trips and no deleted event ids skips both the write and the sync signal.
        this.eventsProvider.appActiveEvents().concatMapCompletableDelayError(event -> this.calendarJourneyHelper.synchronize().flatMapCompletable(calendarSync -> {
            Completable result;
            if (calendarSync.getTrips().isEmpty() && calendarSync.getDeletedCalendarEventIds().isEmpty()) {
                result = Completable.complete();
            } else {
                this.logger.debug("saving calendar changes: " + calendarSync);
                result = this.journeyPersistence.syncCalendar(calendarSync).doOnComplete(() -> this.syncRequests.accept(Unit.INSTANCE));
            }
            return result;
        })).subscribe(() -> this.logger.debug("Successfully synced calendar changes"),
                error -> this.logger.warn("Error syncing calendar changes", error));
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void observeLogout() {
        // The sync date is cleared before trips are deleted. flatMapCompletable lets deletions
        // from successive logout events overlap.
        this.eventsProvider.logoutEvents()
                .doOnNext(event -> this.lastSyncStorage.saveLastSyncDate((Date) null))
                .flatMapCompletable(event -> this.journeyPersistence.deleteAllTrips())
                .subscribe(() -> this.logger.debug("Successfully cleared local storage on logout"),
                        error -> this.logger.warn("Error clearing local storage on logout", error));
    }

    /**
     * For each destination, the remote delete runs before the local delete by id, so a failed
     * remote call leaves the local record in place. An empty list completes immediately.
     */
    private final Completable updateDestinations(List<Destination> deletedDestinations) {
        Iterable<Destination> iterable = deletedDestinations;
        Collection<Completable> completables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Destination destination : iterable) {
            completables.add(this.journeyService.deleteDestination(destination).andThen(this.journeyPersistence.deleteDestination(destination.getId())));
        }
        Completable completable = Completable.merge(completables);
        return completable;
    }

    /**
     * Same pattern for trips: the remote delete runs before the local delete by id, and all
     * deletes are merged concurrently.
     */
    private final Completable updateTrips(List<Trip> deletedTrips) {
        Iterable<Trip> iterable = deletedTrips;
        Collection<Completable> completables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Trip trip : iterable) {
            completables.add(this.journeyService.deleteTrip(trip).andThen(this.journeyPersistence.deleteTrip(trip.getId())));
        }
        Completable completable = Completable.merge(completables);
        return completable;
    }

    /**
     * The destination returned by the remote save, not the input, is stored locally, with the
     * first flag false and mask 4 leaving the second at its default.
     */
    private final Completable syncDestinations(List<Destination> savedDestinations) {
        Iterable<Destination> iterable = savedDestinations;
        Collection<Completable> completables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Destination destination : iterable) {
            completables.add(this.journeyService.saveDestination(destination).flatMapCompletable(syncedDestination ->
                    JourneyRepository.JourneyRepositoryDefaults.saveDestination(this.journeyPersistence, syncedDestination, false, false, 4, null)));
        }
        Completable completable = Completable.merge(completables);
        return completable;
    }

    /**
     * The remote save returns no value, so the input trip itself is stored locally afterwards,
     * with the first flag false.
     */
    private final Completable syncTrips(List<Trip> savedTrips) {
        Iterable<Trip> iterable = savedTrips;
        Collection<Completable> completables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Trip trip : iterable) {
            completables.add(this.journeyService.saveTrip(trip).andThen(JourneyRepository.JourneyRepositoryDefaults.saveTrip(this.journeyPersistence, trip, false, false, 4, null)));
        }
        Completable completable = Completable.merge(completables);
        return completable;
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void saveDestination(Destination destination) {
        // Fire-and-forget: the destination is stored with the first flag true, and a sync is
        // requested only after the save succeeds. Errors are only logged.
        JourneyRepository.JourneyRepositoryDefaults.saveDestination(this.journeyPersistence, destination, true, false, 4, null)
                .doOnComplete(() -> this.syncRequests.accept(Unit.INSTANCE))
                .subscribe(() -> this.logger.debug("Successfully saved " + destination),
                        error -> this.logger.warn("Error while saving " + destination, error));
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void saveTripAndSync(Trip trip) {
        // persistTrip already signals the relay, so the success log follows both the save and the
        // sync request.
        persistTrip(trip).subscribe(() -> this.logger.debug("Successfully saved " + trip + " and synced offline actions"),
                error -> this.logger.warn("Error while saving " + trip, error));
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void removeDestination(Destination destination) {
        // Mask 2 leaves the first flag at its default and passes true for the second. Deletion is
        // stored as a local save, and the remote delete happens in the next sync.
        JourneyRepository.JourneyRepositoryDefaults.saveDestination(this.journeyPersistence, destination, false, true, 2, null)
                .doOnComplete(() -> this.syncRequests.accept(Unit.INSTANCE))
                .subscribe(() -> this.logger.debug("Successfully deleted " + destination),
                        error -> this.logger.warn("Error while deleting " + destination, error));
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private final void deleteTripRemotely(Trip trip) {
        // The calendar entry is deleted only after the local save succeeds, and a sync is
        // requested only after both succeed.
        JourneyRepository.JourneyRepositoryDefaults.saveTrip(this.journeyPersistence, trip, false, true, 2, null)
                .andThen(this.calendarJourneyHelper.deleteTrip(trip))
                .doOnComplete(() -> this.syncRequests.accept(Unit.INSTANCE))
                .subscribe(() -> this.logger.debug("Successfully deleted " + trip),
                        error -> this.logger.warn("Error while deleting " + trip, error));
    }

    private final Completable persistTrip(Trip trip) {
        // Shared by the create, update and observe paths. The returned Completable is cold, so
        // nothing happens until it is subscribed.
        Completable completable = JourneyRepository.JourneyRepositoryDefaults.saveTrip(this.journeyPersistence, trip, true, false, 4, null)
                .doOnComplete(() -> this.syncRequests.accept(Unit.INSTANCE));
        return completable;
    }

    private final Trip buildTrip(Destination destination, TripSourceType sourceType) {
        // Uses a constructor without a start date and sets ACTIVE explicitly, unlike the
        // three-argument createTrip.
        return new Trip(generateUuid(), destination.getName(), destination, CollectionsKt.emptyList(), sourceType, null, TripStatus.ACTIVE, ClimatizingState.NOT_CLIMATIZING);
    }

    // Destination ids are derived from name, address and coordinates.
    private final String buildDestinationId(String name, String address, LatLng coordinates) {
        // Example: "Home", "Main St 1" at 52.5, 13.4 gives "Home_Main St 1_52.5_13.4". A null name
        // or address becomes the text "null".
        return name + '_' + address + '_' + coordinates.latitude + '_' + coordinates.longitude;
    }

    private final String generateUuid() {
        // Each call gives a fresh random type-4 UUID, so every created trip gets a new id.
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }
}
