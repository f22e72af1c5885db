/*
 * Drives the detail map for one selected tag. selectTag looks the tag up, wraps it in
 * selectedTagSubject, emits warnings, then subscribes to tag events and user positions; most other
 * calls do nothing until a tag is selected. Results leave through relays: map and navigation
 * actions on routeSubject, user markers on userLocationSubject, and location-availability flags on
 * locationAvailableSubject. Every subscription goes into the shared CompositeDisposable, which
 * clearMarkers empties. resolveLocationState and the nested LocationState enum turn
 * location-services status and a position into the action to emit.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.actions.TagMapAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagEvent;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tag.alarm.FindMateAlarmResult;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.location.LatLngWrapper;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TagDetailsPresenter extends BaseFindMatePresenter implements FindMateMapView {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Holds every subscription this presenter starts. Clearing it disposes them but leaves the
     * container usable, so selectTag can subscribe again afterwards.
     */
    private final CompositeDisposable disposables;

    private TagRepository tagRepository;
    private TagViewModelFactory tagMapper;
    /**
     * Last user position received. It is null until the first fix, and null again whenever a fix
     * carries no position. observeUserLocation compares against it to spot the first known
     * position, and hideMap reads it.
     */
    private LatLng lastUserLocation = null;
    /**
     * Holds the selected tag; the hasValue guards below turn methods into no-ops until selectTag
     * succeeds.
     */
    private BehaviorRelay<ObservableFindMateTag> selectedTagSubject = BehaviorRelay.create();
    /**
     * A BehaviorRelay, so a view that subscribes to actionStream late is handed only the most
     * recent action, not earlier ones.
     */
    private BehaviorRelay<TagMapAction> routeSubject = BehaviorRelay.create();
    private BehaviorRelay<LatLngWrapper> userLocationSubject = BehaviorRelay.create();
    /**
     * A PublishRelay: values accepted while nothing subscribes to mapReadyStream are lost.
     */
    private PublishRelay<Boolean> locationAvailableSubject = PublishRelay.create();
    private LocationSource2 locationProvider;
    private LocationAvailability locationServicesChecker;
    /**
     * The same object passed to the base class as baseFindMateFacade.
     */
    private TagDataSource findMateFacade;
    private Analytics analyticsTracker;

    public TagDetailsPresenter(CompositeDisposable disposables,
                               SchedulerProvider schedulerProvider,
                               TagDataSource findMateFacade,
                               TagRepository tagRepository,
                               TagViewModelFactory tagMapper,
                               LocationSource2 locationProvider,
                               LocationAvailability locationServicesChecker,
                               Analytics analyticsTracker) {
        super(schedulerProvider, findMateFacade);
        this.disposables = disposables;
        this.tagRepository = tagRepository;
        this.tagMapper = tagMapper;
        this.locationProvider = locationProvider;
        this.findMateFacade = findMateFacade;
        this.locationServicesChecker = locationServicesChecker;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Stops early for an unknown id, since selectTagById has already emitted FINISH.
     * updateRoute(false) only emits notices, never zoom actions. Each successful call adds another
     * tag subscription and another location subscription, so selecting again without clearMarkers
     * leaves the earlier ones running.
     */
    @Override
    public void selectTag(String tagId) {
        if (!selectTagById(tagId)) return;

        updateRoute(false);
        observeTags();
        observeUserLocation();
        analyticsTracker.track(AnalyticsEvent.FINDMATE_TAG_DETAILS_SHOW);
    }

    @Override
    public void clearMarkers() {
        disposables.clear();
    }

    @Override
    public Observable<ObservableFindMateTag> tagsStream() {
        return selectedTagSubject;
    }

    @Override
    public Observable<TagMapAction> actionStream() {
        return routeSubject;
    }

    /**
     * Takes a one-time snapshot of the provider's current position rather than following updates;
     * a null position becomes an error Single instead of a null value.
     */
    @Override
    public Single<LatLng> locationStream() {
        final LatLng latLng = locationProvider.getLatLng();
        if (latLng == null) {
            return Single.error(new Exception("User location not available"));
        }
        return Single.just(latLng);
    }

    @Override
    public Observable<Boolean> mapReadyStream() {
        return locationAvailableSubject;
    }

    /**
     * Reports through mapReadyStream, as true or false, whether the provider currently has a
     * position.
     */
    @Override
    public void zoomToTags() {
        final boolean isAvailable = locationProvider.getLatLng() != null;
        locationAvailableSubject.accept(isAvailable);
    }

    /**
     * Picks actions from the last user position. Services off with a known position emits
     * NOTIFY_LOCATION_SERVICES_DEACTIVATED, then ZOOM_TO_USER_POSITION. Services on with no
     * position emits only NOTIFY_USER_POSITION_UNAVAILABLE. Services on with a position emits only
     * ZOOM_TO_USER_POSITION.
     */
    @Override
    public void hideMap() {

        final LocationState locationState = resolveLocationState(lastUserLocation);
        final TagMapAction route = locationState.getCorrespondingRouteForUser();

        if (route != null) {
            routeSubject.accept(route);
            if (LocationState.LOCATION_SERVICES_DEACTIVATED == locationState && lastUserLocation != null) {
                routeSubject.accept(TagMapAction.ZOOM_TO_USER_POSITION);
            }
        }
    }

    /**
     * Runs the same checks as selection but with zoom enabled, so a stored tag position also
     * yields ZOOM_TO_TAG_POSITION.
     */
    @Override
    public void refreshMap() {
        updateRoute(true);
    }


    @Override
    public Observable<LatLngWrapper> markerStream() {
        return userLocationSubject;
    }

    @Override
    public void centerOnUser() {
        // Does nothing until a tag is selected.
        if (selectedTagSubject.hasValue()) {
            // A tag whose alarm is not triggered gets startAlarm; otherwise it goes to requestLocation.
            if (!selectedTagSubject.getValue().isAlarmTriggered()) {
                startAlarm();
            } else {
                requestLocation();
            }
        }
    }

    /**
     * Acts only for a selected tag whose state is in connection state; otherwise the call is
     * dropped without notice. The facade call runs on the background scheduler and its outcome
     * returns on the UI scheduler, where results and errors are only logged.
     */
    @Override
    public void requestLocation() {
        if (selectedTagSubject.hasValue() && selectedTagSubject.getValue().getState().isInConnectionState()) {
            disposables.add(findMateFacade
                    .observeBattery(selectedTagSubject.getValue().getTagId())
                    .subscribeOn(schedulerProvider.backgroundScheduler())
                    .observeOn(schedulerProvider.uiScheduler())
                    .subscribe(
                            new Consumer<FindMateAlarmResult>() {
                                @Override
                                public void accept(FindMateAlarmResult o) throws Exception {
                                    onAlarmStopped(o);
                                }

                                private void onAlarmStopped(FindMateAlarmResult result) {
                                    logger.debug("Alarm stopped!", result);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable o) throws Exception {
                                    onError(o);
                                }

                                private void onError(Throwable throwable) {
                                    logger.error("Bluetooth Tag stop Alarm went into an error!", throwable);
                                }
                            }
                    )
            );
        }
    }

    /**
     * Logs a delete request and unregisters the selected tag; FINISH follows only once the facade
     * confirms the same id.
     */
    @Override
    public void showTagList() {
        logger.info("User wants to DELETE a tag, which is paired to another phone.");
        unregisterTag();
    }

    /**
     * Asks the view to start reconnection through the action stream; no subscription is disposed
     * here.
     */
    @Override
    public void hideTagList() {
        logger.info("User wants to RECONNECT a tag, which is paired to another phone.");
        routeSubject.accept(TagMapAction.START_RECONNECTION);
    }

    /**
     * Acts only for a selected tag that is not in connection state, judged by the tag's stored
     * location. Services off, a stored location and zoom true give
     * NOTIFY_LOCATION_SERVICES_DEACTIVATED, then ZOOM_TO_TAG_POSITION. Services on with a stored
     * location and zoom false emit nothing.
     */
    private void updateRoute(boolean zoom) {
        if (selectedTagSubject.hasValue() &&
                !selectedTagSubject.getValue().getState().isInConnectionState()) {

            final LocationState locationState = resolveLocationState(selectedTagSubject.getValue().getLocation());

            if (!locationState.isLocationAvailable()) {
                final TagMapAction route = locationState.getCorrespondingRouteForTag();
                if (route != null) {
                    routeSubject.accept(route);
                }

                // A stored position in this unavailable branch can only occur with services off,
                // because the other unavailable state means the position is null.
                if (zoom && (selectedTagSubject.getValue().getLocation() != null)) {
                    routeSubject.accept(TagMapAction.ZOOM_TO_TAG_POSITION);
                }

            } else if (zoom && locationState.isLocationAvailable()) {
                routeSubject.accept(TagMapAction.ZOOM_TO_TAG_POSITION);
            }
        }
    }

    /**
     * Forwards each repository event to onTagStateChanged on the UI scheduler. An error is logged
     * and, as with any Rx stream, ends this subscription, so later tag changes are no longer
     * applied.
     */
    private void observeTags() {
        disposables.add(tagRepository.observeTags()
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(
                        new Consumer<Pair<Tag, TagEvent>>() {
                            @Override
                            public void accept(Pair<Tag, TagEvent> tagTagEventPair) throws Exception {
                                onTagChanged(tagTagEventPair);
                            }

                            private void onTagChanged(Pair<Tag, TagEvent> change) {
                                onTagStateChanged(change.getLeft(), change.getRight());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable o) throws Exception {
                                onError(o);
                            }

                            private void onError(Throwable throwable) {
                                logger.error("Unable to get find mate tags", throwable);
                            }
                        }
                )
        );
    }

    /**
     * Warns only when the battery is NOT_OK and the repository still contains the tag; the event
     * path in onTagStateChanged warns without the containment check.
     */
    private void checkLowBattery(Tag tag) {
        if (BatteryState.NOT_OK == tag.getBatteryState() && tagRepository.containsTag(tag)) {
            routeSubject.accept(TagMapAction.DISPLAY_LOW_BATTERY_WARNING);
        }
    }

    /**
     * Emits the reconnect notice for a tag paired to another phone, the case that showTagList and
     * hideTagList log their choices for.
     */
    private void checkPairedToOtherPhone(Tag tag) {
        if (Tag.ReconnectionState.PAIRED_TO_OTHER_PHONE == tag.getReconnectionState()) {
            routeSubject.accept(TagMapAction.DISPLAY_RECONNECT_NOTIFICATION);
        }
    }

    /**
     * Ignores events when no tag is selected or the event names another id. Updates are written
     * into the held item, so the relay itself does not emit again; views see changes only through
     * that item.
     */
    private void onTagStateChanged(Tag tag, TagEvent event) {
        if (!selectedTagSubject.hasValue() ||
                !tag.getIdentifier().equals(selectedTagSubject.getValue().getTagId())) {
            return;
        }

        final ObservableFindMateTag selected = selectedTagSubject.getValue();

        switch (event) {
            case ALARM_TRIGGER_CHANGED:
                selected.setAlarmTriggered(tag.isAlarmTriggered());
                break;
            case BATTERY_STATE_CHANGED:
                final BatteryState batteryState = tag.getBatteryState();
                selected.setBatteryState(batteryState);
                if (BatteryState.NOT_OK == batteryState) {
                    routeSubject.accept(TagMapAction.DISPLAY_LOW_BATTERY_WARNING);
                }
                break;
            case CONNECTION_STATE_CHANGED:
                selected.setState(tag.getState());
                // When the tag leaves connection state, its last location is copied only if
                // services are on and the position is non-null, so a known position is never
                // replaced by null. The last-seen date is copied either way.
                if (!tag.getState().isInConnectionState()) {
                    final LocationState state = resolveLocationState(tag.getLastAvailableLocation());
                    if (state.isLocationAvailable()) {
                        selected.setLocation(tag.getLastAvailableLocation());
                    }
                    selected.setLastSeen(tag.getLastSeenDate());
                }
                break;
            default:
                break;
        }
    }

    /**
     * No subscribeOn or observeOn is applied, so these callbacks run on whatever thread the
     * location provider emits on, unlike the other subscriptions here.
     */
    private void observeUserLocation() {
        disposables.add(
                locationProvider.observeLatLng()
                        .subscribe(
                                new Consumer<LatLngWrapper>() {
                                    @Override
                                    public void accept(LatLngWrapper o) throws Exception {
                                        onUserLocation(o);
                                    }

                                    private void onUserLocation(LatLngWrapper wrapper) {
                                        // This must be read before lastUserLocation is
                                        // overwritten. A first fix A gives a marker, true on
                                        // mapReadyStream and ZOOM_TO_USER_POSITION. A next fix B
                                        // gives only the marker. A fix without a position resets
                                        // the value, so the following fix C zooms again.
                                        final boolean alreadyKnown = lastUserLocation != null;
                                        lastUserLocation = wrapper.getLatLng();

                                        final LocationState locationState = resolveLocationState(lastUserLocation);

                                        final TagMapAction route = locationState.getCorrespondingRouteForUser();
                                        // Notices are emitted only for unavailable states; the
                                        // zoom for an available position is handled below, once
                                        // per first position.
                                        if (route != null && !locationState.isLocationAvailable()) {
                                            routeSubject.accept(route);
                                        }

                                        if (locationState.isLocationAvailable()) {
                                            userLocationSubject.accept(wrapper);

                                            if (!alreadyKnown) {
                                                locationAvailableSubject.accept(true);
                                                routeSubject.accept(TagMapAction.ZOOM_TO_USER_POSITION);
                                            }
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable o) throws Exception {
                                        onError(o);
                                    }

                                    private void onError(Throwable throwable) {
                                        logger.error("Unable to get user location", throwable);
                                    }
                                }
                        )
        );
    }

    /**
     * Services status is checked before the position, so services off wins even when a position
     * exists. Services off with a position gives LOCATION_SERVICES_DEACTIVATED; services on with
     * no position gives LOCATION_UNAVAILABLE.
     */
    private LocationState resolveLocationState(LatLng latLng) {
        LocationState result = LocationState.LOCATION_AVAILABLE;
        if (!locationServicesChecker.isAvailable()) {
            result = LocationState.LOCATION_SERVICES_DEACTIVATED;
        } else if (latLng == null) {
            result = LocationState.LOCATION_UNAVAILABLE;
        }
        return result;
    }

    /**
     * Unlike requestLocation, this needs only a selected tag, not a connection state; the facade
     * result and errors are only logged.
     */
    private void startAlarm() {
        if (selectedTagSubject.hasValue()) {
            disposables.add(findMateFacade
                    .observeState(selectedTagSubject.getValue().getTagId())
                    .subscribeOn(schedulerProvider.backgroundScheduler())
                    .observeOn(schedulerProvider.uiScheduler())
                    .subscribe(new Consumer<FindMateAlarmResult>() {
                                   @Override
                                   public void accept(FindMateAlarmResult o) throws Exception {
                                       onAlarmStarted(o);
                                   }

                                   private void onAlarmStarted(FindMateAlarmResult result) {
                                       logger.debug("Alarm started!", result);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable o) throws Exception {
                                    onError(o);
                                }

                                private void onError(Throwable throwable) {
                                    logger.error("Bluetooth Tag start Alarm went into an error!", throwable);
                                }
                            }
                    ));
        }
    }

    /**
     * The id is captured at call time, so a confirmation is matched against the tag selected when
     * the request was made, not a later selection. Only a matching id reaches FINISH; other ids
     * pass without effect.
     */
    private void unregisterTag() {
        if (!selectedTagSubject.hasValue()) {
            logger.warn("Cannot unregister");
            return;
        }
        final String tagId = selectedTagSubject.getValue().getTagId();

        disposables.add(findMateFacade.unregisterTag(tagId)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String o) throws Exception {
                        return isSameTag(o);
                    }

                    private boolean isSameTag(String id) {
                        return id.equals(tagId);
                    }
                })
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String o) throws Exception {
                                onTagFiltered(o);
                            }

                            private void onTagFiltered(String id) {
                                routeSubject.accept(TagMapAction.FINISH);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable o) throws Exception {
                                onError(o);
                            }

                            private void onError(Throwable throwable) {
                                logger.error("Unable to deregister tag", throwable);
                            }
                        }
                )
        );
    }

    /**
     * Looks the id up in the repository's tag collection; an unknown id logs, emits FINISH and
     * returns false. On success the item is stored before the warnings. Because routeSubject
     * replays only its latest value, a late subscriber sees the reconnect notice but not a
     * low-battery warning emitted just before it.
     */
    private boolean selectTagById(String tagId) {
        final Tag tag = tagRepository.getTagCollection().findTag(tagId);

        if (tag == null) {
            final String error = "Could not find tag with id " + tagId + " in tag collection";
            logger.error(error);
            routeSubject.accept(TagMapAction.FINISH);
            return false;
        }

        final ObservableFindMateTag item = tagMapper.createTagItem(tag);
        selectedTagSubject.accept(item);

        checkLowBattery(tag);
        checkPairedToOtherPhone(tag);

        return true;
    }

    /**
     * The three outcomes of resolveLocationState, each mapped to an action for the user or the
     * tag. Deactivated services give NOTIFY_LOCATION_SERVICES_DEACTIVATED for both. Available
     * gives ZOOM_TO_USER_POSITION or ZOOM_TO_TAG_POSITION. Unavailable gives
     * NOTIFY_USER_POSITION_UNAVAILABLE or NOTIFY_TAG_POSITION_UNAVAILABLE.
     */
    private enum LocationState {

        LOCATION_AVAILABLE,
        LOCATION_SERVICES_DEACTIVATED,
        LOCATION_UNAVAILABLE;

        public boolean isLocationAvailable() {
            return this == LOCATION_AVAILABLE;
        }

        public TagMapAction getCorrespondingRouteForUser() {
            return getCorrespondingRoute(true);
        }

        public TagMapAction getCorrespondingRouteForTag() {
            return getCorrespondingRoute(false);
        }

        private TagMapAction getCorrespondingRoute(boolean forUser) {
            TagMapAction result;
            switch (this) {
                case LOCATION_SERVICES_DEACTIVATED:
                    result = TagMapAction.NOTIFY_LOCATION_SERVICES_DEACTIVATED;
                    break;
                case LOCATION_AVAILABLE:
                    result = forUser ? TagMapAction.ZOOM_TO_USER_POSITION : TagMapAction.ZOOM_TO_TAG_POSITION;
                    break;
                case LOCATION_UNAVAILABLE:
                    result = forUser ? TagMapAction.NOTIFY_USER_POSITION_UNAVAILABLE : TagMapAction.NOTIFY_TAG_POSITION_UNAVAILABLE;
                    break;
                // Not reached for the three declared constants; it only makes result definitely
                // assigned.
                default:
                    result = null;
            }
            return result;
        }
    }
}
