/*
 * Turns the journey repository's destination list into a stream of list items for one destination
 * group. It adds vehicle reachability to each item and, for favorites, a trailing last-sync entry.
 * The constructor builds shared streams: sorted, group-filtered destinations feed both the item
 * list and a reachability fetch, and getDestinations joins these with the sync info through
 * combineLatest. getUpdates signals when a failed-to-sync favorite appears. Ids passed to
 * selectDestination go through a relay that getSelectedDestination resolves to destinations, and
 * selections and removals also send analytics events.
 */
package de.torvatec.connected.lib.destinations.filter;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.destinations.model.DestinationGroup;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.repository.LastSyncStorage;
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityStatus;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DestinationsPresenterImpl implements DestinationsSource {

    /**
     * The group decides the filter applied, the analytics section name, whether sync info is
     * loaded and whether sync failures are flagged on items.
     */
    private final DestinationGroup listType;
    private final JourneyRepository journeyRepository;
    private final JourneyManager journeyUpdateCoordinator;
    private final LastSyncStorage lastSyncStorage;
    private final DateTimeFormatter dateFormatter;
    private final Analytics analyticsSender;
    private final ReachabilityStatusFormatter reachabilityPresentionHelper;
    private final ReachabilityDataSource reachabilityService;
    private final VehicleRepository vehicleListService;
    private final ToggleRepository featureToggle;

    /**
     * Receives ids from selectDestination; a publish relay replays nothing, so ids sent before
     * getSelectedDestination is subscribed are lost.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<String> destinationSelectedEmitter;
    private final Observable<List<Destination>> destinations;
    private final Observable<List<DestinationsState.Loaded>> destinationItems;
    private final Observable<Map<String, ReachabilityStatus>> reachabilityMap;
    private final Observable<DestinationsState.LastSynced> lastSyncInfo;

    public DestinationsPresenterImpl(DestinationGroup listType,
                                     JourneyRepository journeyRepository,
                                     JourneyManager journeyUpdateCoordinator,
                                     LastSyncStorage lastSyncStorage,
                                     DateTimeFormatter dateFormatter,
                                     Analytics analyticsSender,
                                     ReachabilityStatusFormatter reachabilityPresentionHelper,
                                     ReachabilityDataSource reachabilityService,
                                     VehicleRepository vehicleListService,
                                     ToggleRepository featureToggle) {
        this.listType = listType;
        this.journeyRepository = journeyRepository;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.lastSyncStorage = lastSyncStorage;
        this.dateFormatter = dateFormatter;
        this.analyticsSender = analyticsSender;
        this.reachabilityPresentionHelper = reachabilityPresentionHelper;
        this.reachabilityService = reachabilityService;
        this.vehicleListService = vehicleListService;
        this.featureToggle = featureToggle;

        destinationSelectedEmitter = com.jakewharton.rxrelay2.PublishRelay.create();

        destinations = journeyRepository.observeDestinations()
                .map(allDestinations -> {
                    // Most frequent destinations first
                    List<Destination> sorted = new ArrayList<>(allDestinations);
                    // The arguments are swapped to sort by interaction time in descending order;
                    // compareValues puts null first, so after the swap destinations with no
                    // interaction time end up last, e.g. times 5, null, 9 become 9, 5, null.
                    Collections.sort(sorted,
                            (first, second) -> compareValues(second.getInteractionTime(), first.getInteractionTime()));
                    return DestinationFilter.filter(sorted, listType);
                });

        // Starts with an empty list and is shared through replay(1).refCount(), so getDestinations
        // and getUpdates reuse one upstream mapping and a late subscriber gets the latest list at
        // once.
        destinationItems = destinations
                .map(dests -> {
                    // Each partition keeps the sorted order, e.g. A, B (failed), C becomes B, A,
                    // C.
                    List<DestinationsState.Loaded> failedToSync = new ArrayList<>();
                    List<DestinationsState.Loaded> others = new ArrayList<>();
                    for (Destination destination : dests) {
                        DestinationsState.Loaded item = toDestinationItem(destination);
                        if (item.isShowFailedToSyncAsFavorite()) {
                            failedToSync.add(item);
                        } else {
                            others.add(item);
                        }
                    }
                    // Items that failed to sync as favorite are listed first
                    List<DestinationsState.Loaded> items = new ArrayList<>(failedToSync);
                    items.addAll(others);
                    return items;
                })
                .startWith(Collections.<DestinationsState.Loaded>emptyList())
                .replay(1)
                .refCount();

        // switchMap drops a running fetch when a newer destination list arrives, and the empty
        // start map lets combineLatest emit before any fetch, with every item read as UNKNOWN. If
        // no vin is available, the inner stream completes without a value, so the last emitted map
        // stays in effect.
        reachabilityMap = destinations
                .switchMap(dests -> fetchReachabilitiesFor(dests))
                .startWith(Collections.<String, ReachabilityStatus>emptyMap());

        // Non-favorite groups get an empty stream, so the null-dated start item is their only
        // value; combineLatest needs one value from each source, which the start item supplies.
        lastSyncInfo = lastSyncDate()
                .map(ToLastSyncInfoFunction.INSTANCE)
                .startWith(new DestinationsState.LastSynced(null));
    }

    @Override
    public Observable<List<DestinationsState>> getDestinations() {
        // Recombines whenever any of the three sources emits; the first emission pairs the three
        // start values and yields an empty list.
        Observable<List<DestinationsState>> states = Observable.combineLatest(reachabilityMap,
                destinationItems,
                lastSyncInfo,
                (reachabilityMap, destinations, lastSync) -> {
                    List<DestinationsState> result;
                    // An empty group shows nothing, not even the sync entry.
                    if (destinations.isEmpty()) {
                        result = Collections.emptyList();
                    } else {
                        // One extra slot is reserved for the optional sync entry.
                        result = new ArrayList<>(destinations.size() + 1);
                        for (DestinationsState.Loaded item : destinations) {
                            result.add(withReachability(item, lookupReachabilityOf(reachabilityMap, item.getId())));
                        }
                        // The sync info is shown after the destinations once a sync date is known
                        if (lastSync.getFormattedDate() != null) {
                            result.add(lastSync);
                        }
                    }
                    return result;
                });
        return RxUtilsKt.observeOnMain(states);
    }

    @Override
    public Observable<Unit> getUpdates() {
        // Emits Unit only when the list changes from having no failed-to-sync favorite to having
        // one, so flags false, true, true, false, true give two emissions. The empty start list
        // yields false, so nothing fires on subscription.
        Observable<Unit> updates = destinationItems
                .map(HasFavoriteFunction.INSTANCE)
                .distinctUntilChanged()
                .filter(IdentityBooleanPredicate.INSTANCE)
                .map(ToUnitFunction.INSTANCE);
        return RxUtilsKt.observeOnMain(updates);
    }

    @Override
    public void selectDestination(String destinationId) {
        // The click event carries the section name derived from listType before the id is
        // forwarded.
        analyticsSender.track(AnalyticsEvent.DESTINATION_CARD_CLICKED, getSectionHeader());
        destinationSelectedEmitter.accept(destinationId);
    }

    @Override
    public void removeFavorite(String destinationId) {
        // Removal is tracked before the flag is cleared, while adding sends no event.
        analyticsSender.track(AnalyticsEvent.DESTINATION_REMOVED_FROM_FAVORITES_LIST);
        setFavorite(destinationId, false);
    }

    @Override
    public void addFavorite(String destinationId) {
        setFavorite(destinationId, true);
    }

    @Override
    public Observable<Destination> getSelectedDestination() {
        // throttleFirst keeps the first id in each 300 ms window, so quick repeated taps open one
        // destination; switchMapMaybe drops a pending lookup when a newer id passes and emits
        // nothing for unknown ids.
        Observable<Destination> selected = destinationSelectedEmitter
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .switchMapMaybe(destinationId -> findDestination(destinationId));
        return RxUtilsKt.observeOnMain(selected);
    }

    private Pair<ParamKey, String> getSectionHeader() {
        switch (listType) {
            case FAVORITE:
                return new Pair<>(ParamKey.SECTION_TYPE, "Favorite");
            case RECENT:
                return new Pair<>(ParamKey.SECTION_TYPE, "Recent");
            case FREQUENT:
                return new Pair<>(ParamKey.SECTION_TYPE, "Frequent");
            default:
                // Unreachable for the three known groups; any other value fails at once.
                throw new NoWhenBranchMatchedException();
        }
    }

    private Maybe<Destination> findDestination(String id) {
        // Searches the full first snapshot from the repository, not the sorted and filtered list,
        // so any stored id can be found; the Maybe is empty when no id matches or the source
        // completes without emitting.
        return journeyRepository.observeDestinations().firstElement()
                .flatMap(allDestinations -> {
                    for (Destination destination : allDestinations) {
                        if (Objects.equals(destination.getId(), id)) {
                            return Maybe.just(destination);
                        }
                    }
                    return Maybe.<Destination>empty();
                });
    }

    private void setFavorite(String id, boolean favorite) {
        // publish().connect() runs the lookup at once without any subscriber; the returned
        // Disposable is dropped, so the update cannot be cancelled from here, and an unknown id
        // changes nothing.
        findDestination(id)
                .doOnSuccess(destination -> journeyUpdateCoordinator.setJourneyFlag(destination, favorite))
                .toObservable()
                .publish()
                .connect();
    }

    private Observable<String> lastSyncDate() {
        // Only favorites show sync info; each stored date is formatted for display.
        if (listType == DestinationGroup.FAVORITE) {
            return lastSyncStorage.observeLastSyncDate().map(it -> dateFormatter.formatDate(it));
        }
        return Observable.empty();
    }

    private DestinationsState.Loaded toDestinationItem(Destination destination) {
        // The reachability text starts as null and is filled in by withReachability once the
        // streams combine.
        return new DestinationsState.Loaded(
                destination.getId(),
                destination.getAddress(),
                destination.getName(),
                null,
                listType == DestinationGroup.FAVORITE
                        && destination.getFavoriteInfo().getStatus()
                        == Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED,
                8
        );
    }

    private DestinationsState.Loaded withReachability(DestinationsState.Loaded item,
                                                      ReachabilityStatus reachabilityStatus) {
        // Only the reachability description changes; id, address, name and sync flag are carried
        // over.
        return item.copy(item.getId(), item.getAddress(), item.getName(),
                reachabilityPresentionHelper.describeStatus(reachabilityStatus),
                item.isShowFailedToSyncAsFavorite());
    }

    private ReachabilityStatus lookupReachabilityOf(Map<String, ? extends ReachabilityStatus> map, String id) {
        // Ids missing from the map, as before the first fetch, read as UNKNOWN.
        ReachabilityStatus status = map.get(id);
        return status == null ? ReachabilityStatus.UNKNOWN : status;
    }

    private Observable<Map<String, ReachabilityStatus>> fetchReachabilitiesFor(List<Destination> destinations) {
        // Makes one request per destination list once a vin is loaded; results are keyed by id in
        // list order, and a repeated id keeps the later destination's status.
        return loadVin()
                .toObservable()
                .flatMapSingle(vin -> reachabilityService.fetchReachabilities(vin, destinations)
                        .map(response -> {
                            Map<String, ReachabilityStatus> reachabilities = new LinkedHashMap<>();
                            for (Destination destination : destinations) {
                                reachabilities.put(destination.getId(), findReachabilityOf(response, destination));
                            }
                            return reachabilities;
                        }));
    }

    private ReachabilityStatus findReachabilityOf(ReachabilityResponse response, Destination destination) {
        // The first location whose coordinates equal the destination's wins; a null status or no
        // match gives UNKNOWN.
        for (ReachabilityLocationResponse location : response.getLocations()) {
            if (Objects.equals(location.toLatLng(), destination.getLocation())) {
                ReachabilityStatus status = location.getReachabilityStatus();
                return status != null ? status : ReachabilityStatus.UNKNOWN;
            }
        }
        return ReachabilityStatus.UNKNOWN;
    }

    private Maybe<String> loadVin() {
        // Returning null from the callable makes the Maybe complete empty, so fetching is skipped
        // unless the active vehicle supports the range map, the reachability toggle is on and the
        // vin is not blank. This runs again on each subscription, that is, once per destination
        // list.
        return Maybe.fromCallable(() -> {
            Vehicle vehicle = vehicleListService.getActiveVehicle();
            String vin = vehicle != null ? vehicle.getVin() : null;
            if (!StringUtils.isNotBlank(vin)) {
                vin = null;
            }
            return isConnected(vehicle) && isFeatureEnabled() && vin != null ? vin : null;
        });
    }

    private boolean isConnected(Vehicle vehicle) {
        return vehicle != null && vehicle.isRangeMapSupported();
    }

    private boolean isFeatureEnabled() {
        // The toggle's stored value is read as a Boolean on each call, so changes apply to the
        // next fetch.
        return (Boolean) featureToggle.store(FeatureToggle.DestinationReachabilityToggle.INSTANCE).getValue();
    }

    // Null-safe comparison, nulls ordered first
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static int compareValues(Comparable first, Comparable second) {
        // The same reference, including both null, counts as equal; otherwise (null, 3) gives -1
        // and (3, null) gives 1.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
